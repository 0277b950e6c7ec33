/*
 * Shows one group-buy lesson and lets the user join an open group or start a new one. initData
 * takes the lesson id from the bundle, and initNetLink sends three requests for the consult phone,
 * the lesson detail and the open groups. When the detail response succeeds it is stored in
 * infoBean, and fillData uses it to fill the banner, prices, web views, collect state and
 * comments; every button except back waits for it. A ReciprocalUtil cycle re-binds the open-group
 * rows and the group dialog so their countdowns are recomputed, and onDestroy closes that cycle.
 * Order screens open through SubmitOrderAct, which receives a group id only when joining an
 * existing group.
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
import com.jm.core.common.tools.base.DateUtil;
import com.jm.core.common.tools.base.ReciprocalUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.GuideIndexUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.core.common.widget.textview.LineTextView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.GroupPageBean;
import com.jm.jy.bean.LessonDetailBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.act.EvaluationInfoAct;
import com.jm.jy.utils.GlideImageLoader;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.UserUtil;
import com.jm.jy.widget.dialog.GroupBuyDialog;
import com.jm.jy.widget.dialog.RangDialog;
import com.jm.jy.widget.dialog.ShareDialog;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class GroupBuyAct extends MyTitleBarActivity {
    private final int INDEX_WIDTH = 8;
    /**
     * Margin handed to GuideIndexUtil for the indicator dots under the banner, applied each time
     * the indicator is rebuilt.
     */
    private final int INDEX_MARGIN = 5;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    private GuideIndexUtil guideIndexUtil;
    /**
     * Lesson id read in initData, sent with the detail, consult and group-page requests.
     */
    private String id;
    /**
     * Starts empty and is replaced by the consult response. A tap on tv_msg before that response
     * arrives passes the empty string to RangDialog.
     */
    private String phone = "";
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    LineTextView tvPriceOld;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_buy_info)
    TextView tvBuyInfo;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.rl_all_evaluation)
    RelativeLayout rlAllEvaluation;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    /**
     * Comment rows for recyclerAdapter. fillData clears and refills this same list object so the
     * adapter, which holds the reference, sees the new rows after notifyDataSetChanged.
     */
    private List<LessonDetailBean.DataBean.CommentListBean> arrayList = new ArrayList<>();
    private BaseRecyclerAdapter<LessonDetailBean.DataBean.CommentListBean> recyclerAdapter;
    @BindView(R.id.recyclerView_group_by)
    NoScrollRecyclerView recyclerViewGroupBy;
    @BindView(R.id.tv_all_recommend)
    TextView tvAllRecommend;
    private GroupBuyDialog groupBuyDialog;
    /**
     * Handed to the banner by reference in initBanner. fillData refills it from the lesson's image
     * list and then calls initBanner again.
     */
    private List<Object> images = new ArrayList<>();
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.web_buy_info)
    WebView webBuyInfo;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.web_group_by_info)
    WebView webGroupByInfo;
    /**
     * Null until lessonDetail succeeds. onViewClicked and the join buttons in the group rows read
     * it.
     */
    private LessonDetailBean infoBean;
    /**
     * Drives the repeating tick started in initViewAndUtil. onDestroy closes it.
     */
    private ReciprocalUtil reciprocalUtil = new ReciprocalUtil();

    @Override
    protected int layoutResID() {
        return R.layout.activity_goup_buy;
    }

    /**
     * Expects the "id" entry that actionStart puts into the bundle.
     */
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        id = bundle.getString("id");
    }

    @Override
    public void initViewAndUtil() {
        // Builds the indicator for five pages before the images are known. fillData rebuilds it
        // with the real image count.
        initGuideIndex(5);
        initBanner();
        initRecyclerView();
        initRecyclerViewGroupBy();
        // Nothing counts down on its own. Each tick re-binds every group row, and convert
        // recomputes the remaining time from the current clock. The dialog is refreshed too, once
        // it exists.
        reciprocalUtil.cycle(1000, new ReciprocalUtil.OnCycleCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCycle() {
                if (recyclerAdapterGroupBy != null) {
                    recyclerAdapterGroupBy.notifyDataSetChanged();
                }
                // Stays null until tv_all_recommend is first tapped.
                if (groupBuyDialog != null) {
                    groupBuyDialog.refresh();
                }
            }
        });
    }

    @Override
    public void initNetLink() {
        lessonConsult(id);
        lessonDetail(getSessionIdStr(), id);
        lessonGroupPage(id, 1, 1000);
    }

    /**
     * Binds comment rows with a linear layout manager. Each row shows avatar, nickname, time,
     * text, a five-star rating and up to three photos.
     */
    private void initRecyclerView() {
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .build()
                .linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<LessonDetailBean.DataBean.CommentListBean>(
                getActivity(), R.layout.item_good_star, arrayList) {
            @Override
            public void convert(ViewHolder holder, LessonDetailBean.DataBean.CommentListBean item, int position) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);//头像
                ImageView ivOne = holder.getView(R.id.iv_one);//图一
                ImageView ivTwo = holder.getView(R.id.iv_two);//图二
                ImageView ivThree = holder.getView(R.id.iv_three);//图三
                GlideUtil.loadImage(getActivity(), item.getAvatar(), ivAvatar);//头像
                holder.setText(R.id.tv_name, item.getNick());//名称
                holder.setText(R.id.tv_time, item.getCreateTime());//时间
                holder.setText(R.id.tv_content, item.getContent());//评论
                ImageView ivStarOne = holder.getView(R.id.iv_star1);
                ImageView ivStarTwo = holder.getView(R.id.iv_star2);
                ImageView ivStarThree = holder.getView(R.id.iv_star3);
                ImageView ivStarFour = holder.getView(R.id.iv_star4);
                ImageView ivStarFive = holder.getView(R.id.iv_star5);
                // Passes the star count, the five star views and the gray and yellow drawables to
                // StarUtil, which draws the rating.
                StarUtil.showStarView(item.getStarNum(), new ImageView[]{ivStarOne, ivStarTwo, ivStarThree, ivStarFour,
                                ivStarFive}, null, R.drawable.shopping_star_gray,
                        R.drawable.shopping_icon_star_yellow);
                // Rows are recycled, so the three photo slots are hidden first and each is made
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

    /**
     * Creates a new GuideIndexUtil and replaces the field. It is called with 5 at setup and with
     * images.size() from fillData.
     */
    private void initGuideIndex(int size) {
        guideIndexUtil = new GuideIndexUtil(getActivity(), llIndex,
                R.drawable.shopping_slider_01, R.drawable.shopping_slider_02, size);
        guideIndexUtil.setIndexMargin(INDEX_MARGIN);
        guideIndexUtil.initGuideIndex();
    }

    /**
     * 初始化Banner相关
     */
    private void initBanner() {
        // Returns without doing anything if the banner view was not bound.
        if (banner == null) {
            return;
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the guideIndexUtil field when each page is selected, so after fillData
                // replaces the indicator, the new dots follow the pages.
                guideIndexUtil.selectIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //开始轮播
        banner.start();
    }

    /**
     * Loads the lesson detail for this session and lesson id. On success it stores the result and
     * fills the page. On error it shows the server's message and closes the activity.
     */
    public void lessonDetail(String userSessionId, String lessonId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().lessonDetail(
                userSessionId, lessonId,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // The click handlers read infoBean.getData(), so until this response has
                        // set it they do nothing.
                        infoBean = GsonUtil.gsonToBean(
                                json.toString(), LessonDetailBean.class);
                        if (infoBean != null) {
                            fillData(infoBean);
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                        showDesc(json);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (reciprocalUtil != null) {
            reciprocalUtil.closeAll();
        }
        super.onDestroy();
    }

    /**
     * Open groups. recyclerAdapterGroupBy, the group dialog (setData receives this same list) and
     * the expiry removal in convert all share it.
     */
    private List<GroupPageBean.DataBean.ListBean> arrayListGroupBy = new ArrayList<>();
    private BaseRecyclerAdapter<GroupPageBean.DataBean.ListBean> recyclerAdapterGroupBy;

    private void initRecyclerViewGroupBy() {
        // Scrolling is turned off in the layout manager, so the rows scroll with the page.
        new LayoutManagerTool.Builder(getActivity(), recyclerViewGroupBy)
                .canScroll(false)
                .build()
                .linearLayoutMgr();
        recyclerAdapterGroupBy = new BaseRecyclerAdapter<GroupPageBean.DataBean.ListBean>(
                getActivity(), R.layout.item_group_buy, arrayListGroupBy) {
            @Override
            public void convert(ViewHolder holder, GroupPageBean.DataBean.ListBean item, int position) {
                ImageView ivAvatar = holder.getView(R.id.iv_avatar);//头像
                // A new listener is set on every bind and captures the current item. A recycled
                // row's button therefore always joins the group it currently shows.
                holder.getView(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buying requires the lesson detail and a login. Without either, the call
                        // returns before any order screen opens.
                        if (infoBean == null || !haveLoginShowDialog(false)) {
                            return;
                        }
                        // Same arguments as ll_group_buy plus item.getId(), which picks the
                        // existing group to join.
                        SubmitOrderAct.actionStart(getActivity(), infoBean.getData().getId(),
                                infoBean.getData().getOrganizationName(),
                                infoBean.getData().getName(),
                                infoBean.getData().getGroupPrice(),
                                infoBean.getData().getContent(), true, item.getId());
                    }
                });
                GlideUtil.loadImage(getActivity(), item.getAvatar(), ivAvatar);//头像
                holder.setText(R.id.tv_name, item.getNick());//人名
                // Shows how many more people the group needs, taken from item.getNum().
                holder.setText(R.id.tv_num, "还差" + item.getNum() + "人拼成");
                String createTime = item.getCreateTime();
                try {
                    // The deadline is the creation time, parsed as "yyyy-MM-dd HH:mm:ss", plus
                    // groupTime seconds converted to milliseconds. Example: created 10:00:00 with
                    // groupTime 7200 gives a deadline of 12:00:00.
                    long time = DateUtil.getCalander(createTime, "yyyy-MM-dd HH:mm:ss").getTimeInMillis()
                            + item.getGroupTime() * 1000;
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    // Once the deadline has passed, the row is dropped from arrayListGroupBy
                    // instead of showing a countdown, after the layout that binds it.
                    if (nowTime >= time) {
                        // RecyclerView rejects adapter changes made while it is computing a
                        // layout, which is when convert runs. Posting the removal and notify to
                        // the view's queue moves them out of that pass.
                        recyclerViewGroupBy.post(new Runnable() {
                            @Override
                            public void run() {
                                arrayListGroupBy.remove(item);
                                recyclerAdapterGroupBy.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Whole seconds left, split into h:m:s. Example: 3725 s gives hour 1,
                        // minute 2, second 5, shown as 01:02:05. Under one second left gives
                        // 00:00:00. Hours are not wrapped, so 90000 s shows 25:00:00.
                        long mss = (time - nowTime) / 1000;//秒数
                        long hour = mss / 3600;//小时
                        long minute = (mss % 3600) / 60;//分钟
                        long second = mss % 60;//秒
                        StringBuilder builder = new StringBuilder();
                        // mss is never negative here, so the lower bounds always hold. Values 0–9
                        // get a leading zero, and hours of 100 or more print every digit.
                        if (hour >= 0 && hour <= 9) {
                            builder.append(("0" + hour + ":"));
                        } else {
                            builder.append((hour + ":"));
                        }
                        if (minute >= 0 && minute <= 9) {
                            builder.append(("0" + minute + ":"));
                        } else {
                            builder.append((minute + ":"));
                        }
                        if (second >= 0 && second <= 9) {
                            builder.append(("0" + second));
                        } else {
                            builder.append(second);
                        }
                        holder.setText(R.id.tv_time, "剩余" + builder.toString());//时间
                    }
                } catch (ParseException e) {
                    // If createTime cannot be parsed, the row is neither removed nor given a
                    // countdown. It keeps whatever tv_time text the recycled view last had.
                    e.printStackTrace();
                }
            }
        };
        recyclerViewGroupBy.setAdapter(recyclerAdapterGroupBy);
    }

    /**
     * Does nothing when the response has no data. Otherwise it fills the page from it and
     * refreshes the comment list.
     */
    private void fillData(LessonDetailBean bean) {
        if (bean.getData() == null) {
            return;
        }
        LessonDetailBean.DataBean dataBean = bean.getData();
        // The same main image goes into both ivPic and ivImg.
        GlideUtil.loadImage(getActivity(), dataBean.getImg(), ivPic);
        GlideUtil.loadImage(getActivity(), dataBean.getImg(), ivImg);
        images.clear();
        images.addAll(dataBean.getImgList());
        // Rebuilds the dots for the real page count before the banner restarts with the new
        // images, so the indicator matches the pages.
        initGuideIndex(images.size());
        initBanner();
        tvName.setText(dataBean.getName());
        tvContent.setText(dataBean.getIntro());
        // The group price appears in two places. The regular price goes into the LineTextView, and
        // both are shown only after data arrives.
        tvPrice.setText("¥ " + DoubleUtil.toFormatString(dataBean.getGroupPrice()));
        tvPrice2.setText("¥ " + DoubleUtil.toFormatString(dataBean.getGroupPrice()));
        tvPrice2.setVisibility(View.VISIBLE);
        tvPriceOld.setText("¥ " + DoubleUtil.toFormatString(dataBean.getPrice()));
        tvPriceOld.setVisibility(View.VISIBLE);
        tvSaleNum.setText("已售" + dataBean.getSellCount());
        if (dataBean.getServiceContent() != null) {
            // Joins the four service-content parts with single spaces, each passed through
            // requestText first.
            tvServiceContent.setText(
                    requestText(dataBean.getServiceContent().getContent1()) + " "
                            + requestText(dataBean.getServiceContent().getContent2()) + " "
                            + requestText(dataBean.getServiceContent().getContent3()) + " "
                            + requestText(dataBean.getServiceContent().getContent4()));
        } else {
            tvServiceContent.setText("");
        }

        WebViewUtil.setWebViewSetting(webInfo);
        WebViewUtil.setWebViewSetting(webBuyInfo);


        // Treats an empty value or the literal text "null" as no content and writes "" back into
        // the bean. getContent() is later passed to SubmitOrderAct, so that screen receives ""
        // rather than "null".
        if (TextUtils.isEmpty(dataBean.getDetail()) || (!TextUtils.isEmpty(dataBean.getDetail()) && dataBean.getDetail().equals("null"))) {
            dataBean.setDetail("");
        }
        WebViewUtil.loadHtml(dataBean.getDetail(), webInfo);

        if (TextUtils.isEmpty(dataBean.getContent()) || (!TextUtils.isEmpty(dataBean.getContent()) && dataBean.getContent().equals("null"))) {
            dataBean.setContent("");
        }
        WebViewUtil.loadHtml(dataBean.getContent(), webBuyInfo);

        if (TextUtils.isEmpty(dataBean.getGroupDetail()) || (!TextUtils.isEmpty(dataBean.getGroupDetail()) && dataBean.getGroupDetail().equals("null"))) {
            dataBean.setGroupDetail("");
        }
        WebViewUtil.loadHtml(dataBean.getGroupDetail(), webGroupByInfo);
        // Only isCollect == 1 counts as collected. Any other value shows the not-collected state.
        showCollectView(tvCollect, (dataBean.getIsCollect() == 1));

        arrayList.clear();
        // Replaces the previous comments with the ones in this response.
        arrayList.addAll(bean.getData().getCommentList());
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initTitle() {
        // The layout brings its own back, share and collect controls, so the base title bar is
        // hidden.
        hideTitleBar();
    }

    /**
     * Starts this screen with the lesson id under the "id" key that initData reads.
     */
    public static void actionStart(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.intentToActivity(context, GroupBuyAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_msg, R.id.tv_share, R.id.tv_collect, R.id.ll_group_buy,
            R.id.tv_all_recommend, R.id.rl_all_evaluation})
    public void onViewClicked(View view) {
        // Before the detail arrives, every button except back is ignored, because each of the
        // others reads infoBean.getData().
        if (infoBean == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_msg:
                RangDialog rangDialog = new RangDialog(getActivity());
                rangDialog.setPhone(phone);
                // The organization id is converted to a string for the dialog, together with the
                // phone from lessonConsult.
                rangDialog.setId(infoBean.getData().getOrganizationId() + "");
                rangDialog.show();
                break;
            case R.id.tv_share:
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // Shares under the "groupBuy" type with the lesson name, intro and id as a string.
                shareDialog.setData("groupBuy", infoBean.getData().getName(),
                        infoBean.getData().getIntro(), infoBean.getData().getId() + "", 0);
                shareDialog.show();
                break;
            case R.id.tv_collect:
                if (!haveLoginShowDialog(false)) {
                    return;
                }
                // Collecting needs a login. The same call is made to collect or uncollect, and
                // only success changes local state.
                UserUtil.interactionSave(
                        getActivity(), getSessionId(), 0, 0, infoBean.getData().getId() + "",
                        new RequestCallBack() {
                            @Override
                            public void success(Object obj) {
                                // The toast is chosen from the state before the flip. Example:
                                // isCollect 1 shows the uncollect message, then becomes 0 and the
                                // icon switches to not collected.
                                if (infoBean.getData().getIsCollect() == 1) {
                                    showToast("取消收藏成功");
                                } else {
                                    showToast("收藏成功");
                                }
                                infoBean.getData().setIsCollect(infoBean.getData().getIsCollect() == 1 ? 0 : 1);
                                showCollectView(tvCollect, (infoBean.getData().getIsCollect() == 1));
                            }
                        });

                break;
            case R.id.ll_group_buy:
                if (!haveLoginShowDialog(false)) {
                    return;
                }
                // Starts a new group. Unlike the row button and the dialog, it passes no group id.
                SubmitOrderAct.actionStart(getActivity(), infoBean.getData().getId(),
                        infoBean.getData().getOrganizationName(),
                        infoBean.getData().getName(),
                        infoBean.getData().getGroupPrice(),
                        infoBean.getData().getContent(), true);
                break;
            case R.id.tv_all_recommend:
                // The dialog is created once and reused. It gets the shared group list on every
                // open, so rows removed on expiry disappear from it as well.
                if (groupBuyDialog == null) {
                    groupBuyDialog = new GroupBuyDialog(getActivity());
                }
                groupBuyDialog.setData(arrayListGroupBy);
                groupBuyDialog.requestCallBack = new RequestCallBack() {
                    @Override
                    public void success(Object obj) {
                        // The dialog reports the chosen group's id as an Integer in obj. That id
                        // is passed on to join the group.
                        int groupId = (Integer) obj;
                        SubmitOrderAct.actionStart(getActivity(), infoBean.getData().getId(),
                                infoBean.getData().getOrganizationName(),
                                infoBean.getData().getName(),
                                infoBean.getData().getGroupPrice(),
                                infoBean.getData().getContent(), true, groupId);
                    }
                };
                groupBuyDialog.show();
                break;
            case R.id.rl_all_evaluation:
                // Opening the full evaluation list needs a login and passes the lesson id as a
                // string.
                if (!haveLoginShowDialog(false)) {
                    return;
                }
                EvaluationInfoAct.actionStart(getActivity(), infoBean.getData().getId() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the open-group list with the response's list. initNetLink asks for page 1 with size
     * 1000, so one request loads every group up to that many. Errors get only the listener's
     * default handling.
     */
    public void lessonGroupPage(String lessonId, int page, int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().lessonGroupPage(
                lessonId, page, pageSize,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        GroupPageBean bean = GsonUtil.gsonToBean(json.toString(), GroupPageBean.class);
                        if (bean != null) {
                            arrayListGroupBy.clear();
                            arrayListGroupBy.addAll(bean.getData().getList());
                            if (recyclerAdapterGroupBy != null) {
                                recyclerAdapterGroupBy.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    public void orderPinDetail(String userSessionId, String id) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderPinDetail(
                userSessionId, id,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {

                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

    /**
     * Stores the response's "data" string as the consult phone. optString returns "" when the key
     * is missing, so phone is never null.
     */
    public void lessonConsult(String id) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().lessonConsult(
                id, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        phone = json.optString("data");
                    }

                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }
                });
    }

}
