/*
 * Shows one lesson's detail page for the lesson id passed in the launch bundle. initNetLink starts
 * two independent requests: lessonConsult stores a phone string in phone for the consult dialog,
 * and lessonDetail parses the lesson into infoBean and hands it to fillData. fillData refills the
 * shared images and arrayList lists in place, builds the dot indicator before starting the banner,
 * writes the text fields, loads two HTML bodies into WebViews and refreshes the comment adapter
 * built by initRecyclerView. The click handler reads infoBean, so every action except back waits
 * for the detail response.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.GuideIndexUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.LessonDetailBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.act.EvaluationInfoAct;
import com.jm.jy.utils.GlideImageLoader;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.UserUtil;
import com.jm.jy.widget.dialog.RangDialog;
import com.jm.jy.widget.dialog.ShareDialog;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeachInfoAct extends MyTitleBarActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_buy_info)
    TextView tvBuyInfo;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.rl_all_evaluation)
    RelativeLayout rlAllEvaluation;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.web_buy_info)
    WebView webBuyInfo;
    /**
     * Rebuilt on each fillData call with one dot per image; the banner's page listener calls
     * selectIndex on it, so it must exist before initBanner runs.
     */
    private GuideIndexUtil guideIndexUtil;
    private final int INDEX_WIDTH = 8;
    /**
     * Passed to setIndexMargin as the spacing between indicator dots.
     */
    private final int INDEX_MARGIN = 5;

    private LessonDetailBean infoBean;
    private BaseRecyclerAdapter<LessonDetailBean.DataBean.CommentListBean> recyclerAdapter;
    /**
     * Starts empty and stays empty until lessonConsult succeeds; the message dialog receives
     * whatever value it holds at click time.
     */
    private String phone = "";
    private String id;
    /**
     * The same list instance is handed to the banner, so fillData clears and refills it instead of
     * replacing it.
     */
    private List<Object> images = new ArrayList<>();
    /**
     * Backing list of recyclerAdapter; it is refilled in place so notifyDataSetChanged makes the
     * adapter show the new rows.
     */
    private List<LessonDetailBean.DataBean.CommentListBean> arrayList = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the key written by actionStart.
        id = bundle.getString("id");
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    /**
     * count is the number of banner images, so there is one dot per page, for example three images
     * give three dots.
     */
    private void initGuideIndex(int count) {
        guideIndexUtil = new GuideIndexUtil(getActivity(), llIndex
                , R.drawable.shopping_slider_01, R.drawable.shopping_slider_02, count);
        guideIndexUtil.setIndexMargin(INDEX_MARGIN);
        // Applied after setIndexMargin so the margin is in effect when the dots are created.
        guideIndexUtil.initGuideIndex();
    }

    private void initBanner() {
        // The view can be null if binding has not happened or was cleared; in that case no banner
        // is set up.
        if (banner == null) {
            return;
        }
        banner.setImageLoader(new GlideImageLoader());
        // The banner takes the shared images list, which fillData has already refilled.
        banner.setImages(images);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the page the banner reports as selected.
                guideIndexUtil.selectIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.start();
    }

    @Override
    public void initNetLink() {
        // The two requests are not ordered against each other, so the phone may still be empty
        // when the detail arrives.
        lessonConsult(id);
        lessonDetail(getSessionIdStr(), id);
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    public static void actionStart(Context context, String id) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putString("id", id);
        IntentUtil.intentToActivity(context, TeachInfoAct.class, bundle);
    }

    /**
     * Every branch except back reads infoBean, which holds a value only after lessonDetail has
     * succeeded, so until then only back responds.
     */
    @OnClick({R.id.iv_back, R.id.rl_all_evaluation, R.id.tv_collect, R.id.tv_msg, R.id.ll_buy, R.id.tv_share})
    public void onViewClicked(View view) {
        if (infoBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all_evaluation:
                // Passing false to haveLoginShowDialog gates the action on a logged-in user; the
                // same check guards collect and buy, while message and share have no login check.
                if (haveLoginShowDialog(false)) {
                    // The numeric lesson id is turned into a String by concatenation.
                    EvaluationInfoAct.actionStart(getActivity(), "" + infoBean.getData().getId());
                }
                break;
            case R.id.tv_collect:
                if (haveLoginShowDialog(false)) {
                    UserUtil.interactionSave(getActivity(), getSessionId(), 0, 0, infoBean.getData().getId() + ""
                            , new RequestCallBack() {
                                @Override
                                public void success(Object result) {
                                    // The toast is chosen from the value before the toggle: a
                                    // current 1 means the request removed the favourite.
                                    if (infoBean.getData().getIsCollect() == 1) {
                                        showToast("取消收藏成功");
                                    } else {
                                        showToast("收藏成功");
                                    }
                                    // The local flag flips only after the server call succeeds,
                                    // for example 1 becomes 0 and the view then shows the
                                    // uncollected state.
                                    infoBean.getData().setIsCollect(infoBean.getData().getIsCollect() == 1 ? 0 : 1);
                                    showCollectView(tvCollect, infoBean.getData().getIsCollect() == 1);
                                }
                            });
                }

                break;
            case R.id.tv_msg:
                RangDialog rangDialog = new RangDialog(getActivity());
                // Uses phone as it stands now, which is empty if lessonConsult has not returned or
                // failed.
                rangDialog.setPhone(phone);
                rangDialog.setId("" + infoBean.getData().getOrganizationId());
                rangDialog.show();
                break;
            case R.id.ll_buy:
                if (haveLoginShowDialog(false)) {
                    SubmitOrderAct.actionStart(getActivity(), infoBean.getData().getId()
                            , infoBean.getData().getOrganizationName()
                            , infoBean.getData().getName()
                            , infoBean.getData().getPrice()
                            , infoBean.getData().getContent());
                }

                break;
            case R.id.tv_share:
                ShareDialog shareDialog = new ShareDialog(getActivity());
                shareDialog.setData("lesson", infoBean.getData().getName()
                        , infoBean.getData().getIntro(), infoBean.getData().getId() + "", 3);
                shareDialog.show();
                break;
        }
    }

    public void lessonConsult(String id) {
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool().lessonConsult(id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // optString returns an empty string when the data key is missing, so phone never
                // becomes null here.
                phone = json.optString("data");
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                // Only the base handling runs; phone keeps its previous value.
                super.error(flag, json, tag);


            }
        });
    }

    public void lessonDetail(String sessionId, String id) {
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool().lessonDetail(sessionId, id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // infoBean is assigned even when parsing yields null, and in that case clicks
                // other than back remain ignored.
                infoBean = GsonUtil.gsonToBean(json.toString(), LessonDetailBean.class);
                if (infoBean != null) {
                    fillData(infoBean);
                }

            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
                // A failed detail load shows the server message and closes the screen, since
                // nothing on it works without infoBean.
                showDesc(json);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Gives the list a linear layout manager before the adapter is attached.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .build().linearLayoutMgr();
        // The adapter holds arrayList itself, so later changes to that list reach the rows once
        // notifyDataSetChanged is called.
        recyclerAdapter = new BaseRecyclerAdapter<LessonDetailBean.DataBean.CommentListBean>(getActivity()
                , R.layout.item_good_star, arrayList) {
            @Override
            public void convert(ViewHolder holder, LessonDetailBean.DataBean.CommentListBean item, int position) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);
                ImageView ivOne = holder.getView(R.id.iv_one);
                ImageView ivTwo = holder.getView(R.id.iv_two);
                ImageView ivThree = holder.getView(R.id.iv_three);
                GlideUtil.loadImage(getActivity(), item.getAvatar(), ivAvatar);
                holder.setText(R.id.tv_name, item.getNick());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_content, item.getContent());

                ImageView iv_star1 = holder.getView(R.id.iv_star1);
                ImageView iv_star2 = holder.getView(R.id.iv_star2);
                ImageView iv_star3 = holder.getView(R.id.iv_star3);
                ImageView iv_star4 = holder.getView(R.id.iv_star4);
                ImageView iv_star5 = holder.getView(R.id.iv_star5);
                // The star count is rendered across the five star views, using the gray and yellow
                // drawables.
                StarUtil.showStarView(item.getStarNum(), new ImageView[]{iv_star1, iv_star2, iv_star3, iv_star4, iv_star5}
                        , null, R.drawable.shopping_star_gray, R.drawable.shopping_icon_star_yellow);

                // Rows are recycled, so the photo slots are hidden first and a slot is made
                // visible again only when its URL is non-empty.
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getImg1())) {
                    ivOne.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), item.getImg1(), ivOne);
                }
                if (!TextUtils.isEmpty(item.getImg2())) {
                    ivTwo.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), item.getImg2(), ivTwo);
                }
                if (!TextUtils.isEmpty(item.getImg3())) {
                    ivThree.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(getActivity(), item.getImg3(), ivThree);
                }
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void fillData(LessonDetailBean bean) {
        // Without a data object nothing is drawn, and the views keep whatever they showed before.
        if (bean.getData() == null) {
            return;
        }
        LessonDetailBean.DataBean dataBean = bean.getData();
        images.clear();
        // The image list replaces the previous one, so a repeat load does not duplicate banner
        // pages.
        images.addAll(dataBean.getImgList());
        // Must run before initBanner because the banner's page listener uses guideIndexUtil.
        initGuideIndex(images.size());
        initBanner();
        tvName.setText(dataBean.getName());
        tvContent.setText(dataBean.getIntro());
        // Both price views show the same value formatted by DoubleUtil after a yuan sign.
        tvPrice.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPrice()));
        tvPrice2.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPrice()));
        tvSaleNum.setText("已售" + dataBean.getSellCount());
        if (dataBean.getServiceContent() != null) {
            // The four service parts are joined with single spaces, each passed through
            // requestText first.
            tvServiceContent.setText(requestText(dataBean.getServiceContent().getContent1())
                    + " " +
                    requestText(dataBean.getServiceContent().getContent2())
                    + " " + requestText(dataBean.getServiceContent().getContent3())
                    + " " + requestText(dataBean.getServiceContent().getContent4()));
        } else {
            tvServiceContent.setText("");
        }

        // Both WebViews are configured before any HTML is loaded into them.
        WebViewUtil.setWebViewSetting(webInfo);
        WebViewUtil.setWebViewSetting(webBuyInfo);
        // Because && binds tighter than ||, this reads as (non-empty and equal to the text "null")
        // or empty, so a detail of "null", "" or null is replaced with "" before loading.
        if (!TextUtils.isEmpty(dataBean.getDetail()) && dataBean.getDetail().equals("null") || TextUtils.isEmpty(dataBean.getDetail())) {
            dataBean.setDetail("");
        }
        WebViewUtil.loadHtml(dataBean.getDetail(), webInfo);
        // Same rule as for the detail: a content of "null", "" or null becomes "".
        if (!TextUtils.isEmpty(dataBean.getContent()) && dataBean.getContent().equals("null") || TextUtils.isEmpty(dataBean.getContent())) {
            dataBean.setContent("");
        }
        WebViewUtil.loadHtml(dataBean.getContent(), webBuyInfo);
        // A value of 1 marks the lesson as collected; any other value shows it as not collected.
        showCollectView(tvCollect,dataBean.getIsCollect()==1);
        // Replaces the comments in place; the null check lets fillData run even if the adapter was
        // not built yet.
        arrayList.clear();
        arrayList.addAll(bean.getData().getCommentList());
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the @BindView fields through
        // TeachInfoAct_ViewBinding and wires the @OnClick handler.
        ButterKnife.bind(this);

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_teach_info;
    }
}
