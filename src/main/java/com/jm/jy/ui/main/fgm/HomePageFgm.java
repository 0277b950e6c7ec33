/*
 * Fills the home tab from four requests and keeps three lists that the adapters read in place.
 * initViewAndUtil shows the city and attaches adapters to the category grid and both institution
 * lists; initNetLink loads the banner, the categories and, through loadOrgs, the recommended and
 * nearby lists, the last two with MainAct's coordinates. An UPDATE_LOCATION event reruns only
 * showCity and loadOrgs, since banner and categories are requested without coordinates. Each
 * response clears its list, refills it and notifies the adapter.
 */
package com.jm.jy.ui.main.fgm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarFragment;
import com.jm.jy.bean.TopNearbyBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.homepage.act.SearchAct;
import com.jm.jy.ui.homepage.act.SelectCityAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.AgencyInfoAct;
import com.jm.jy.utils.GlideImageLoader;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home tab: city, search box, banner (top/banner: data [{img}]), categories (top/category: data
 * [{id, name, img}], a tap opens the category tab filtered to that id), recommended and nearby
 * institutions (top/organization, top/nearby: data {list}).
 */
public class HomePageFgm extends MyTitleBarFragment {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerView_recommend)
    RecyclerView recyclerViewRecommend;
    @BindView(R.id.recyclerView_nearby)
    RecyclerView recyclerViewNearby;

    /**
     * The adapters keep these list instances, so responses must clear and refill them rather than
     * assign new lists, or the sections would stop updating.
     */
    private List<JSONObject> categoryList = new ArrayList<>();
    /**
     * Recommended and nearby rows share one bean type, so OrgListListener and initOrgList serve
     * both lists.
     */
    private List<TopNearbyBean.DataBean.ListBean> recommendList = new ArrayList<>();
    private List<TopNearbyBean.DataBean.ListBean> nearbyList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil(View view) {
        showCity();
        new LayoutManagerTool.Builder(getActivity(), recyclerViewCategory).size(4).canScroll(false).build().gridLayoutMgr();
        recyclerViewCategory.setAdapter(new BaseRecyclerAdapter<JSONObject>(getActivity(), R.layout.item_home_category, categoryList) {
            @Override
            public void convert(ViewHolder holder, JSONObject bean, int position) {
                holder.setText(R.id.tv_name, bean.optString("name"));
                GlideUtil.loadImage(getActivity(), bean.optString("img"), holder.getView(R.id.iv_img));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab switch is left to the handler of MAIN_TURN, which gets 1 and the
                        // category id as its arguments.
                        postEvent(MessageEvent.MAIN_TURN, 1, bean.optInt("id"));
                    }
                });
            }
        });
        // Both institution lists get the same row binding and differ only in the list instance
        // they show.
        initOrgList(recyclerViewRecommend, recommendList);
        initOrgList(recyclerViewNearby, nearbyList);
    }

    @Override
    public void initNetLink() {
        // A missing "data" array gives an empty image list and the banner is still started; the
        // loader is set on every response because it must be in place before start.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topBanner(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                JSONArray data = json.optJSONArray("data");
                List<Object> images = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    images.add(data.optJSONObject(i).optString("img"));
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.start();
            }
        });
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topCategory(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                JSONArray data = json.optJSONArray("data");
                // The list is cleared only once a response reaches normal, so the previous
                // categories stay on screen until then.
                categoryList.clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    categoryList.add(data.optJSONObject(i));
                }
                recyclerViewCategory.getAdapter().notifyDataSetChanged();
            }
        });
        loadOrgs();
    }

    /**
     * Both requests pass MainAct.longitude and latitude as they are at call time, with 1 and 10
     * for recommended and 1 and 20 for nearby; each has its own listener and list, so the two
     * responses may arrive in either order.
     */
    private void loadOrgs() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topOrganization(MainAct.longitude, MainAct.latitude, 1, 10,
                new OrgListListener(recyclerViewRecommend, recommendList));
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topNearby(MainAct.longitude, MainAct.latitude, 1, 20,
                new OrgListListener(recyclerViewNearby, nearbyList));
    }

    private void showCity() {
        // An empty or null MainAct.city shows the placeholder "定位"; this runs again on each
        // UPDATE_LOCATION.
        tvCity.setText(TextUtils.isEmpty(MainAct.city) ? "定位" : MainAct.city);
    }

    /**
     * Binds one request to one RecyclerView and list pair, so the recommended and nearby responses
     * each refresh only their own section.
     */
    private class OrgListListener extends LoadingErrorResultListener {
        private RecyclerView recyclerView;
        private List<TopNearbyBean.DataBean.ListBean> list;

        OrgListListener(RecyclerView recyclerView, List<TopNearbyBean.DataBean.ListBean> list) {
            super(getActivity());
            this.recyclerView = recyclerView;
            this.list = list;
        }

        @Override
        public void normal(int flag, JSONObject json, Object[] tag) {
            JSONObject data = json.optJSONObject("data");
            // A missing "data" object or "list" array leaves the list empty after clear, which
            // empties that section on screen.
            JSONArray rows = data == null ? null : data.optJSONArray("list");
            list.clear();
            for (int i = 0; rows != null && i < rows.length(); i++) {
                list.add(GsonUtil.gsonToBean(rows.optJSONObject(i), TopNearbyBean.DataBean.ListBean.class));
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void initOrgList(RecyclerView recyclerView, List<TopNearbyBean.DataBean.ListBean> list) {
        new LayoutManagerTool.Builder(getActivity(), recyclerView).canScroll(false).build().linearLayoutMgr();
        recyclerView.setAdapter(new BaseRecyclerAdapter<TopNearbyBean.DataBean.ListBean>(getActivity(), R.layout.item_nearby, list) {
            @Override
            public void convert(ViewHolder holder, TopNearbyBean.DataBean.ListBean bean, int position) {
                GlideUtil.loadImage(getActivity(), bean.getImg(), holder.getView(R.id.iv_img));
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_num_buy, bean.getSellCount() + "人购买");
                holder.setText(R.id.tv_location, bean.getAddress());
                holder.setText(R.id.tv_distance, DoubleUtil.showDistance(bean.getDistance()));
                StarUtil.showStarView(bean.getGrade(), new ImageView[]{holder.getView(R.id.iv_star1), holder.getView(R.id.iv_star2),
                                holder.getView(R.id.iv_star3), holder.getView(R.id.iv_star4), holder.getView(R.id.iv_star5)},
                        null, R.drawable.home_list_star_02, R.drawable.home_list_star_01);
                // tv_star_num is hidden on every row, so a row shows only the star images for its
                // grade.
                holder.getView(R.id.tv_star_num).setVisibility(View.GONE);
                // The category is split on "/" and only the first two parts are shown: "a/b/c"
                // fills both tags and drops "c", "a" shows one tag and hides the second, and an
                // empty or null category hides both. Visibility and text are set for both slots on
                // every bind because rows are recycled and would otherwise keep an earlier bean's
                // tags.
                String[] types = TextUtils.isEmpty(bean.getCategory()) ? new String[0] : bean.getCategory().split("/");
                TextView[] tvTypes = {holder.getView(R.id.tv_type1), holder.getView(R.id.tv_type2)};
                for (int i = 0; i < tvTypes.length; i++) {
                    tvTypes[i].setVisibility(i < types.length ? View.VISIBLE : View.GONE);
                    tvTypes[i].setText(i < types.length ? types[i] : "");
                }
                // ll_one and ll_two are hidden on every row of these two lists.
                holder.getView(R.id.ll_one).setVisibility(View.GONE);
                holder.getView(R.id.ll_two).setVisibility(View.GONE);
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The institution id is passed to AgencyInfoAct as a string.
                        AgencyInfoAct.actionStart(getActivity(), bean.getId() + "");
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                SelectCityAct.actionStart(getActivity());
                break;
            case R.id.tv_search:
                SearchAct.actionStart(getActivity());
                break;
        }
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only location changes are handled here; other events get just the superclass handling.
        if (event.getId() == MessageEvent.UPDATE_LOCATION) {
            showCity();
            loadOrgs();
        }
    }
}
