/*
 * Shows a category filter, a sort-order chooser and a paged list of organizations, with the filter
 * and sort both feeding the list request. On setup the first-level categories are fetched, an
 * "all" entry with id -1 is put in front of them, and the second-level list for that entry is
 * requested. Choosing "all" or a second-level category sets secondId, closes the category panel
 * and asks xpRefreshLoadUtil to reload. The three sort options set sort and reload the same way.
 * Each page request sends secondId, sort and MainAct's latitude and longitude, and the response
 * goes back to xpRefreshLoadUtil, which fills arrayListNearBy.
 */
package com.jm.jy.ui.main.fgm;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.jm.jy.bean.FirstCategoryFirstListBean;
import com.jm.jy.bean.FirstCategorySecondListBean;
import com.jm.jy.bean.OrganizationBean;
import com.jm.jy.bean.TopNearbyBean;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.homepage.act.SearchAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.AgencyInfoAct;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.xp.XPRefreshLoadUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SortFgm extends MyTitleBarFragment {

    /**
     * Index of the highlighted row in the first-level list. It starts at 0, which is where
     * firstCategoryFirstList puts the "all" entry.
     */
    private int selectSortOne = 0;
    @BindView(R.id.recyclerView_sort_one)
    RecyclerView recyclerViewSortOne;
    @BindView(R.id.recyclerView_sort_second)
    RecyclerView recyclerViewSortSecond;
    private BaseRecyclerAdapter<FirstCategoryFirstListBean.DataBean> recyclerAdapterSortOne;
    private BaseRecyclerAdapter<FirstCategorySecondListBean.DataBean> recyclerAdapterSortSecond;
    @BindView(R.id.recyclerView_nearby)
    RecyclerView recyclerViewNearby;
    private BaseRecyclerAdapter<TopNearbyBean.DataBean.ListBean> recyclerAdapterNearBy;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Built in initViewAndUtil in the order tvOne, tvTwo, tvThree, so the array index matches the
     * sort values 0, 1 and 2 read by showSelectPxView.
     */
    private TextView[] tvSortType;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_px)
    LinearLayout llPx;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_px)
    TextView tvPx;
    /**
     * Sort order sent with every page request; the tv_one, tv_two and tv_three taps set it to 0, 1
     * or 2.
     */
    private int sort = 0;
    /**
     * Created in initRecyclerViewNearBy; its reloadListData leads back to httpListRecord, which
     * calls organizationPage.
     */
    private XPRefreshLoadUtil<TopNearbyBean.DataBean.ListBean> xpRefreshLoadUtil;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Category filter sent with every page request; -1 means the "all" entry. It is set by a
     * second-level tap, by tapping "all", or by a REFRESH_SORT_DATA event.
     */
    private int secondId = -1;
    private boolean first = true;

    /**
     * These lists back the three adapters and are cleared and refilled in place, so each adapter
     * keeps seeing the same list object.
     */
    private List<FirstCategoryFirstListBean.DataBean> arrayListSortOne = new ArrayList<>();
    private List<FirstCategorySecondListBean.DataBean> arrayListSortSecond = new ArrayList<>();
    private List<TopNearbyBean.DataBean.ListBean> arrayListNearBy = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.fragment_sort;
    }

    @Override
    public void initViewAndUtil(View view) {
        // The array must exist before showSelectPxView runs; the list setup must run before any
        // click handler calls xpRefreshLoadUtil.
        tvSortType = new TextView[]{tvOne, tvTwo, tvThree};
        initRecyclerViewSortOne();
        initRecyclerViewSortSecond();
        initRecyclerViewNearBy();
        hideSortView();
    }

    @Override
    public void initNetLink() {
        // Only the category tree is fetched here; the organization list is wired to
        // xpRefreshLoadUtil in initRecyclerViewNearBy.
        firstCategoryFirstList();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerViewSortOne() {
        new LayoutManagerTool.Builder(getActivity(), recyclerViewSortOne).build().linearLayoutMgr();
        recyclerAdapterSortOne = new BaseRecyclerAdapter<FirstCategoryFirstListBean.DataBean>(getActivity(), R.layout.item_sort_one, arrayListSortOne) {

            @Override
            public void convert(ViewHolder holder, FirstCategoryFirstListBean.DataBean bean, int position) {
                RelativeLayout rlBg = holder.getView(R.id.rl_bg);
                TextView tvName = holder.getView(R.id.tv_name);
                View ivView = holder.getView(R.id.iv_view);
                tvName.setText(bean.getName());
                // Each bind sets both the background and the indicator, so a recycled holder never
                // keeps the previous row's highlight.
                if (selectSortOne == position) {
                    rlBg.setBackgroundColor(getResources().getColor(R.color.white));
                    ivView.setVisibility(View.VISIBLE);
                } else {
                    rlBg.setBackgroundColor(Color.parseColor("#F5F7FA"));
                    ivView.setVisibility(View.GONE);
                }
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already highlighted does nothing, so it triggers
                        // no request and no reload, unless it is "all" while a second-level filter
                        // (from a refresh event) is set.
                        if (selectSortOne == position && (bean.getId() != -1 || secondId == -1)) {
                            return;
                        }
                        // The index is updated before notifyDataSetChanged so the rebind moves the
                        // highlight to the tapped row.
                        selectSortOne = position;
                        notifyDataSetChanged();
                        // The "all" entry clears the filter and reloads at once. Any other entry
                        // only fetches its second-level list; the organizations reload later, when
                        // a second-level row is tapped. For example, tapping row 2 with id 5 sets
                        // selectSortOne to 2 and calls firstCategorySecondList(5), while secondId
                        // keeps its old value.
                        if (bean.getId() == -1) {
                            secondId = bean.getId();
                            hideSortView();
                            xpRefreshLoadUtil.reloadListData();
                        } else {
                            firstCategorySecondList(bean.getId());
                        }
                    }
                });
            }
        };
        recyclerViewSortOne.setAdapter(recyclerAdapterSortOne);
    }

    private void initRecyclerViewSortSecond() {
        new LayoutManagerTool.Builder(getActivity(), recyclerViewSortSecond).build().linearLayoutMgr();
        recyclerAdapterSortSecond = new BaseRecyclerAdapter<FirstCategorySecondListBean.DataBean>(getActivity(), R.layout.item_sort_second, arrayListSortSecond) {

            @Override
            public void convert(ViewHolder holder, FirstCategorySecondListBean.DataBean bean, int position) {
                TextView tvName = holder.getView(R.id.tv_name);
                tvName.setText(bean.getName());
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second-level tap is the only path that sets secondId to a real
                        // category. It leaves selectSortOne unchanged.
                        secondId = bean.getId();
                        hideSortView();
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        };
        recyclerViewSortSecond.setAdapter(recyclerAdapterSortSecond);
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.tv_one, R.id.rl_sort, R.id.rl_px, R.id.tv_search,
            R.id.tv_two, R.id.tv_three, R.id.ll_sort, R.id.ll_px})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the container of an open panel closes it.
            case R.id.ll_sort:
                hideSortView();
                break;
            case R.id.ll_px:
                hidePxView();
                break;
            case R.id.rl_sort://分类
                // Colours the category tab as active and the sort tab as inactive, closes the sort
                // panel, then toggles the category panel.
                tvSort.setTextColor(Color.parseColor("#ff54cef5"));
                tvPx.setTextColor(Color.parseColor("#BBC2C8"));
                llPx.setVisibility(View.GONE);
                tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_up), null);
                tvPx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_down), null);
                // When the panel is already open, hideSortView closes it and also turns the arrow
                // set just above back to the down icon.
                if (llSort.getVisibility() == View.VISIBLE) {
                    hideSortView();
                } else {
                    llSort.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_px://排序
                tvSort.setTextColor(Color.parseColor("#BBC2C8"));
                tvPx.setTextColor(Color.parseColor("#ff54cef5"));
                llSort.setVisibility(View.GONE);
                tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_down), null);
                tvPx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_up), null);
                if (llPx.getVisibility() == View.VISIBLE) {
                    hidePxView();
                } else {
                    // The marks are refreshed before the panel appears, so the current sort option
                    // shows as selected.
                    showSelectPxView();
                    llPx.setVisibility(View.VISIBLE);
                }
                break;
            // Each sort option sets sort, updates the marks, closes the panel and reloads. For
            // example, tv_three sets sort to 2, so tvSortType[2] turns bold with the fl_icon_sel
            // drawable and the other two turn plain.
            case R.id.tv_one:
                sort = 0;
                showSelectPxView();
                hidePxView();
                xpRefreshLoadUtil.reloadListData();
                break;
            case R.id.tv_two:
                sort = 1;
                showSelectPxView();
                hidePxView();
                xpRefreshLoadUtil.reloadListData();
                break;
            case R.id.tv_three:
                sort = 2;
                showSelectPxView();
                hidePxView();
                xpRefreshLoadUtil.reloadListData();
                break;
            case R.id.tv_search:
                SearchAct.actionStart(getActivity());
                break;
            // Both rows open AgencyInfoAct with an empty id string.
            case R.id.ll_one:
                AgencyInfoAct.actionStart(getActivity(),"");
                break;
            case R.id.ll_two:
                AgencyInfoAct.actionStart(getActivity(),"");
                break;
        }
    }

    /**
     * Only the arrow and the visibility change here; the tab text colours stay as they were.
     */
    private void hideSortView() {
        tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_down), null);
        llSort.setVisibility(View.GONE);
    }

    private void hidePxView() {
        tvPx.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_down), null);
        llPx.setVisibility(View.GONE);
    }

    /**
     * Only the view whose index equals sort gets bold text and the check drawable; the others get
     * normal text and no drawable. A sort value outside 0 to 2 leaves every option unmarked.
     */
    private void showSelectPxView() {
        for (int i = 0; i < tvSortType.length; i++) {
            if (i == sort) {
                tvSortType[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSortType[i].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.fl_icon_sel), null);
            } else {
                tvSortType[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSortType[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Fetches the first-level categories. If parsing gives null, the list and adapter stay
     * unchanged.
     */
    public void firstCategoryFirstList() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().firstCategoryFirstList(new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                FirstCategoryFirstListBean bean = GsonUtil.gsonToBean(json, FirstCategoryFirstListBean.class);
                if (bean != null) {
                    arrayListSortOne.clear();
                    // The synthetic "all" entry at index 0 matches the default selectSortOne of 0,
                    // so it is highlighted first.
                    FirstCategoryFirstListBean.DataBean dataBeanAll = new FirstCategoryFirstListBean.DataBean();
                    dataBeanAll.setName("全部");
                    dataBeanAll.setId(-1);
                    arrayListSortOne.add(dataBeanAll);
                    arrayListSortOne.addAll(bean.getData());
                    // Guards against the response arriving before the adapter has been created.
                    if (recyclerAdapterSortOne != null) {
                        recyclerAdapterSortOne.notifyDataSetChanged();
                    }
                    // After the insert the list holds at least one entry, so this requests the
                    // second-level list for index 0, which is the "all" id -1.
                    if (arrayListSortOne.size() > 0) {
                        firstCategorySecondList(arrayListSortOne.get(0).getId());
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    /**
     * Replaces the whole second-level list with the response for category id. If parsing gives
     * null, the previous rows stay visible.
     */
    public void firstCategorySecondList(int id) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().firstCategorySecondList(id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                FirstCategorySecondListBean bean = GsonUtil.gsonToBean(json, FirstCategorySecondListBean.class);
                if (bean != null) {
                    arrayListSortSecond.clear();
                    arrayListSortSecond.addAll(bean.getData());
                    if (recyclerAdapterSortSecond != null) {
                        recyclerAdapterSortSecond.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void initRecyclerViewNearBy() {
        // Created before the adapter and the callback below, both of which use it.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);

        new LayoutManagerTool.Builder(getActivity(), recyclerViewNearby).canScroll(true).build().linearLayoutMgr();

        recyclerAdapterNearBy = new BaseRecyclerAdapter<TopNearbyBean.DataBean.ListBean>(getActivity(), R.layout.item_nearby, arrayListNearBy) {

            @Override
            public void convert(ViewHolder holder, TopNearbyBean.DataBean.ListBean bean, int position) {
                ImageView ivImg = holder.getView(R.id.iv_img);
                TextView tvType1 = holder.getView(R.id.tv_type1);
                TextView tvType2 = holder.getView(R.id.tv_type2);
                LinearLayout llOne = holder.getView(R.id.ll_one);
                LinearLayout llTwo = holder.getView(R.id.ll_two);
                TextView tvPrice1 = holder.getView(R.id.tv_price1);
                TextView tvPrice2 = holder.getView(R.id.tv_price2);
                TextView tvName1 = holder.getView(R.id.tv_name1);
                TextView tvName2 = holder.getView(R.id.tv_name2);
                TextView tvNum1 = holder.getView(R.id.tv_num1);
                TextView tvNum2 = holder.getView(R.id.tv_num2);

                // Tags and lesson blocks are hidden on every bind and then shown only as the data
                // needs, so a recycled holder never shows the previous row's content.
                tvType1.setVisibility(View.GONE);
                tvType2.setVisibility(View.GONE);
                llOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);

                holder.getView(R.id.ll_star).setVisibility(View.VISIBLE);
                ImageView ivStar1 = holder.getView(R.id.iv_star1);
                ImageView ivStar2 = holder.getView(R.id.iv_star2);
                ImageView ivStar3 = holder.getView(R.id.iv_star3);
                ImageView ivStar4 = holder.getView(R.id.iv_star4);
                ImageView ivStar5 = holder.getView(R.id.iv_star5);
                TextView tvStarNum = holder.getView(R.id.tv_star_num);
                // StarUtil receives the grade, the five star views and two drawables. tvStarNum is
                // hidden right after the call, so any text it sets there is not shown.
                StarUtil.showStarView(bean.getGrade(), new ImageView[]{ivStar1, ivStar2, ivStar3, ivStar4, ivStar5},
                        tvStarNum, R.drawable.home_list_star_02, R.drawable.home_list_star_01);
                tvStarNum.setVisibility(View.GONE);
                //机构图片
                GlideUtil.loadImage(getActivity(), bean.getImg(), ivImg);
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_num_buy, bean.getSellCount() + "人购买");
                holder.setText(R.id.tv_location, bean.getAddress());
                holder.setText(R.id.tv_distance, DoubleUtil.showDistance(bean.getDistance()));
                // Only the first two parts of the "/"-separated category are shown. For example,
                // "A/B/C" shows A in tvType1 and B in tvType2, while "A" shows only tvType1.
                String category = bean.getCategory();
                if (!TextUtils.isEmpty(category)) {
                    String[] split = category.split("/");
                    for (int i = 0; i < split.length; i++) {
                        if (i == 0) {
                            tvType1.setVisibility(View.VISIBLE);
                            tvType1.setText(split[0]);
                        }
                        if (i == 1) {
                            tvType2.setVisibility(View.VISIBLE);
                            tvType2.setText(split[1]);
                        }
                    }
                }
                // At most two lessons are shown, each with a price formatted by
                // DoubleUtil.toFormatString behind "¥ ". An empty lesson list leaves both blocks
                // hidden.
                for (int i = 0; i < bean.getLessonList().size(); i++) {
                    TopNearbyBean.DataBean.ListBean.LessonListBean lessonListBean = bean.getLessonList().get(i);
                    if (i == 0) {
                        llOne.setVisibility(View.VISIBLE);
                        tvPrice1.setText("¥ " + DoubleUtil.toFormatString(lessonListBean.getPrice()));
                        tvName1.setText(lessonListBean.getName());
                        tvNum1.setText("已售 " + lessonListBean.getSellCount());
                    }
                    if (i == 1) {
                        llTwo.setVisibility(View.VISIBLE);
                        tvPrice2.setText("¥ " + DoubleUtil.toFormatString(lessonListBean.getPrice()));
                        tvName2.setText(lessonListBean.getName());
                        tvNum2.setText("已售 " + lessonListBean.getSellCount());
                    }
                }

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The organization id is passed as a string.
                        AgencyInfoAct.actionStart(getActivity(), bean.getId() + "");
                    }
                });
            }

        };
        recyclerViewNearby.setAdapter(recyclerAdapterNearBy);
        // The callback reads the secondId and sort fields when each page is requested, not when it
        // was created, so changes made before reloadListData take effect. The position comes from
        // MainAct's static latitude and longitude.
        xpRefreshLoadUtil.startRefresh(arrayListNearBy, recyclerAdapterNearBy, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(final int pageNumber, final int pageSize) {
                organizationPage(secondId, sort, MainAct.latitude, MainAct.longitude, pageNumber, pageSize);
            }
        });
    }

    /**
     * Requests one page of organizations. pageNumber and pageSize come from XPRefreshLoadUtil, and
     * the result is handed back to it.
     */
    public void organizationPage(int secondId, int sort, String latitude, String longitude, int pageNumber, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().organizationPage(secondId, sort, latitude, longitude, pageNumber, pageSize, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The refresh or load indicator is stopped before parsing on both the success and
                // error paths, so it ends whatever the response holds.
                xpRefreshLoadUtil.stopRefreshLoad();
                // The OrganizationBean parse serves only as a non-null check; the rows come from
                // the "data" object, parsed by xpRefreshLoadUtil as
                // TopNearbyBean.DataBean.ListBean.
                OrganizationBean bean = GsonUtil.gsonToBean(json.toString(), OrganizationBean.class);
                if (bean != null) {
                    xpRefreshLoadUtil.refreshListData(json.optJSONObject("data"), TopNearbyBean.DataBean.ListBean.class);
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                xpRefreshLoadUtil.stopRefreshLoad();
                super.error(flag, json, tag);
            }
        });
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        if (messageEvent.getId() == MessageEvent.REFRESH_SORT_DATA) {
            secondId = (int) messageEvent.getMessage()[0];
            if (xpRefreshLoadUtil != null) {
                xpRefreshLoadUtil.reloadListData();
            }
        }
    }

}
