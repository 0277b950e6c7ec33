/*
 * Shows one education organization's detail page. initData stores the id from the launch bundle,
 * and initNetLink sends it in a detail request. The parsed reply fills the header, the banner, the
 * group-buy list and the lesson list, and is then used to request the coupon list, which decides
 * whether the coupon button stays active. The three adapters are created once over list fields
 * that fillViewData clears and refills in place, so a refresh only needs a notify. The reply is
 * kept in infoBean, which every click handler except back reads for the id, name, phone and
 * address. The location click checks the permission and the location switch before it opens the
 * map screen.
 */
package com.jm.jy.ui.sort.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.PermissionTools;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.num.DoubleUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.CouponListBean;
import com.jm.jy.bean.OrgDetailBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.StarUtil;
import com.jm.jy.utils.UserUtil;
import com.jm.jy.widget.dialog.CommonDialog;
import com.jm.jy.widget.dialog.MoreDialog;
import com.jm.jy.widget.dialog.RangDialog;
import com.jm.jy.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 教育机构
 */
public class AgencyInfoAct extends MyTitleBarActivity {

    /**
     * Backing lists shared with the three adapters and never reassigned in this class.
     * fillViewData refills them in place, so assigning a new list here would leave an adapter
     * pointing at the old one.
     */
    private List<OrgDetailBean.DataBean.ImgListBean> arrayListBanner = new ArrayList<>();
    private List<OrgDetailBean.DataBean.GroupListBean> arrayListGroupBy = new ArrayList<>();
    private List<OrgDetailBean.DataBean.LessonListBean> arrayListTeach = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rang)
    ImageView ivRang;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.recyclerView_banner)
    RecyclerView recyclerViewBanner;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.recyclerView_group_by)
    RecyclerView recyclerViewGroupBy;
    @BindView(R.id.ll_group_buy)
    LinearLayout llGroupBuy;
    @BindView(R.id.recyclerView_teach)
    RecyclerView recyclerViewTeach;
    @BindView(R.id.ll_teach)
    LinearLayout llTeach;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    private BaseRecyclerAdapter<OrgDetailBean.DataBean.ImgListBean> recyclerAdapterBanner;
    private BaseRecyclerAdapter<OrgDetailBean.DataBean.GroupListBean> recyclerAdapterGroupBy;
    private BaseRecyclerAdapter<OrgDetailBean.DataBean.LessonListBean> recyclerAdapterTeach;

    /**
     * Parsed detail reply. It stays null until a detail response parses, and onViewClicked uses
     * that null as its guard.
     */
    private OrgDetailBean infoBean;
    /**
     * Static, so one value is shared by every instance of this activity. initData sets it and
     * initNetLink reads it.
     */
    public static String id;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Expects a non-null bundle carrying the key written by actionStart. If the key is
        // missing, id is null and the detail request is sent with null.
        id = bundle.getString("id");
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerViewBanner();
        initRecyclerViewGroupBy();
        initRecyclerViewTeach();
    }

    @Override
    public void initNetLink() {
        organizationDetail(id);
    }

    @Override
    protected void initTitle() {
        // Back, collect, share and more are views in this screen's own layout, bound below, so the
        // base title bar is hidden.
        hideTitleBar();
    }

    /**
     * Launch entry point for other screens. It stores the id under the same "id" key that initData
     * reads back.
     */
    public static void actionStart(Context context, String id){
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        IntentUtil.intentToActivity(context, AgencyInfoAct.class,bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_agency_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back,R.id.iv_collect,R.id.iv_share,R.id.iv_more, R.id.iv_rang, R.id.tv_coupon, R.id.rl_msg, R.id.ll_group_buy, R.id.ll_location, R.id.ll_teach})
    public void onViewClicked(View view) {
        // Every click but back is ignored until the detail response has been parsed and stored
        // in infoBean by fillViewData.
        if(infoBean == null && view.getId() != R.id.iv_back){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // One server call serves both collect and uncollect. Only success is handled, so
                // on failure the local flag and the icon are left unchanged.
                UserUtil.interactionSave(getActivity(), getSessionId(), 0, 2, infoBean.getData().getId() + "", new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // The toast is chosen from the flag as it was before the call. A value of
                        // 1 shows the cancel message, and any other value shows the collect
                        // message.
                        if (infoBean.getData().getIsCollect() == 1) {
                            showToast("取消收藏成功");
                        } else {
                            showToast("收藏成功");
                        }

                        // Flips the local flag, 1 to 0 and anything else to 1, then redraws the
                        // icon from the new value. The icon reflects the local toggle without
                        // another detail request.
                        infoBean.getData().setIsCollect(infoBean.getData().getIsCollect() == 1 ? 0 : 1);
                        showCollectView(ivCollect,infoBean.getData().getIsCollect() == 1);
                    }
                });

                break;
            case R.id.iv_share:

                ShareDialog shareDialog = new ShareDialog(getActivity());
                // The numeric id is turned into a string by appending "". The "organization" tag
                // and the trailing 1 are passed to ShareDialog unchanged.
                shareDialog.setData("organization",
                        infoBean.getData().getName(),
                        infoBean.getData().getAddress(),
                        infoBean.getData().getId()+"", 1);
                shareDialog.show();

                break;
            case R.id.iv_more:

                MoreDialog moreDialog = new MoreDialog(getActivity());
                moreDialog.setIds(infoBean.getData().getId(), infoBean.getData().getName());
                moreDialog.show();

                break;
            case R.id.iv_rang:

                CommonDialog commonDialog = new CommonDialog(getActivity());
                // The same phone number appears in the prompt and is dialled on confirm. The call
                // layout opens only when the dialog reports success.
                commonDialog.setData("电话咨询", "确认呼叫 " + infoBean.getData().getPhone() + " ？", "取消", "确定");
                commonDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        IntentUtil.showCallLayout(getActivity(),infoBean.getData().getPhone());
                    }
                });
                commonDialog.show();
                break;

            case R.id.ll_location:

                requestLocation();
                break;

            case R.id.tv_coupon:
                // The group-buy, lesson and coupon screens all receive the organization id as a
                // string here. List rows below pass their own item ids instead.
                CouponAct.actionStart(getActivity(), infoBean.getData().getId() + "");
                break;

            case R.id.rl_msg:

                // The dialog gets the phone and the organization id. Everything else it does
                // happens inside RangDialog.
                RangDialog rangDialog = new RangDialog(getActivity());
                rangDialog.setPhone(infoBean.getData().getPhone());
                rangDialog.setId(infoBean.getData().getId()+"");
                rangDialog.show();


                break;

            case R.id.ll_group_buy:
                //拼团
                GroupBuyAct.actionStart(getActivity(), infoBean.getData().getId() + "");
                break;

            case R.id.ll_teach:
                TeachInfoAct.actionStart(getActivity(),infoBean.getData().getId()+"");
                break;
        }
    }

    private void requestLocation() {
        // True when checkSelfPermission reports PERMISSION_DENIED for fine location.
        boolean lacksPermission = lacksPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        // There are three paths. If permission is granted and location is on, the map opens
        // directly. If permission is granted but location is off, a dialog is shown first. If
        // permission is missing, a dialog leads to the runtime request. After the second and third
        // paths, the same switch check decides between the settings screen and the map.
        if (!lacksPermission) {
            if(!isLocationEnabled()){
                CommonDialog commonDialog = new CommonDialog(getActivity());
                commonDialog.setData("请求授权当前地理位置", "教育机构需要获取您的地理位置，请确认 授权", "取消", "确定");
                commonDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                       // The switch is checked again on confirm because it may have changed while
                       // the dialog was open. If it is still off, the system location settings
                       // screen opens.
                       if(!isLocationEnabled()){
                           Intent intent = new Intent(
                                   Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                           // Request code 111 is the only value this class passes to
                           // startActivityForResult.
                           startActivityForResult(intent, 111);
                       }else{
                           MapAct.actionStart(getActivity(),infoBean);
                       }
                    }
                });
                commonDialog.show();
            }else{
                MapAct.actionStart(getActivity(),infoBean);
            }
        } else {

            CommonDialog commonDialog = new CommonDialog(getActivity());
            commonDialog.setData("请求授权当前地理位置", "教育机构需要获取您的地理位置，请确认 授权", "取消", "确定");
            commonDialog.setRequestCallBack(new RequestCallBack() {
                @Override
                public void success(Object data) {
                    // Runs only after the user confirms the dialog. The runtime request is made
                    // for fine location only.
                    new PermissionTools(getActivity()).requestPermission(new PermissionTools.PermissionCallBack() {
                        @Override
                        public void onSuccess(List<String> list) {
                            if(!isLocationEnabled()){
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 111);
                            }else{
                                MapAct.actionStart(getActivity(),infoBean);
                            }

                        }

                        @Override
                        public void onCancel(List<String> list) {
                            // On a denied request the user only sees a toast, and the map is not
                            // opened.
                            showToast("授权失败");
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }
            });
            commonDialog.show();

        }
    }


    /**
     * 判断是否开启了GPS或网络定位开关
     */
    public boolean isLocationEnabled() {

        // On API 19 and above the result depends only on LOCATION_MODE. Older devices read the
        // allowed-providers string instead.
        int locationMode = 0;
        String locationProviders;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(this.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location off.
                return false;
            }

            // Any mode other than LOCATION_MODE_OFF counts as enabled, whether it is device-only,
            // battery-saving or high accuracy.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            locationProviders = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // A null or empty provider list means no location provider is allowed.
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission) ==
                PackageManager.PERMISSION_DENIED;
    }


    private void initRecyclerViewBanner() {
        // The banner uses a horizontal linear layout manager. The two lists below are built with
        // scrolling disabled.
        new LayoutManagerTool.Builder(getActivity(), recyclerViewBanner)
                .orientation(RecyclerView.HORIZONTAL)
                .build()
                .linearLayoutMgr();
        recyclerAdapterBanner = new BaseRecyclerAdapter<OrgDetailBean.DataBean.ImgListBean>(getActivity(), R.layout.item_agency_info_banner, arrayListBanner) {
            @Override
            public void convert(ViewHolder holder, final OrgDetailBean.DataBean.ImgListBean bean, int i) {
                ImageView imageView = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), bean.getImg(), imageView);
            }
        };
        recyclerViewBanner.setAdapter(recyclerAdapterBanner);
    }

    private void initRecyclerViewGroupBy() {
        new LayoutManagerTool.Builder(getActivity(), recyclerViewGroupBy)
                .canScroll(false)
                .build()
                .linearLayoutMgr();
        // Group-buy rows reuse the lesson item layout. The binder below adjusts which price fields
        // show.
        recyclerAdapterGroupBy = new BaseRecyclerAdapter<OrgDetailBean.DataBean.GroupListBean>(getActivity(), R.layout.item_agency_info_teach, arrayListGroupBy) {
            @Override
            public void convert(ViewHolder holder, final OrgDetailBean.DataBean.GroupListBean bean, int i) {
                ImageView imageView = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), bean.getImg(), imageView);
                holder.setText(R.id.tv_name, bean.getName());
                // The content line is blanked but left visible in group rows. Lesson rows hide it
                // instead.
                holder.setText(R.id.tv_content, "");
                holder.setText(R.id.tv_sell_count, "已售" + bean.getSellCount());
                // tv_price shows the group price and tv_price2 the regular price, both formatted
                // by DoubleUtil with a "¥ " prefix. For example, a group price of 99 and a price
                // of 199 fill the two fields with those values.
                holder.setText(R.id.tv_price, "¥ " + DoubleUtil.toFormatString(bean.getGroupPrice()));

                // tv_price2 is made visible for every group row. Lesson rows never touch it.
                holder.getView(R.id.tv_price2).setVisibility(View.VISIBLE);
                //价格
                holder.setText(R.id.tv_price2, "¥ " + DoubleUtil.toFormatString(bean.getPrice()));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the group-buy screen with this item's own id, whereas the header
                        // ll_group_buy click passes the organization id.
                        GroupBuyAct.actionStart(getActivity(), bean.getId() + "");
                    }
                });
            }
        };
        recyclerViewGroupBy.setAdapter(recyclerAdapterGroupBy);
    }

    private void initRecyclerViewTeach() {
        new LayoutManagerTool.Builder(getActivity(), recyclerViewTeach)
                .canScroll(false)
                .build()
                .linearLayoutMgr();
        recyclerAdapterTeach = new BaseRecyclerAdapter<OrgDetailBean.DataBean.LessonListBean>(getActivity(), R.layout.item_agency_info_teach, arrayListTeach) {
            @Override
            public void convert(ViewHolder holder, final OrgDetailBean.DataBean.LessonListBean bean, int i) {
                ImageView imageView = holder.getView(R.id.iv_img);
                GlideUtil.loadImage(getActivity(), bean.getImg(), imageView);
                holder.setText(R.id.tv_name, bean.getName());
                holder.setText(R.id.tv_content, "");
                // Lesson rows drop the content line from the layout entirely.
                holder.getView(R.id.tv_content).setVisibility(View.GONE);
                holder.setText(R.id.tv_sell_count, "已售" + bean.getSellCount());
                holder.setText(R.id.tv_price, "¥ " + DoubleUtil.toFormatString(bean.getPrice()));
                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the lesson screen with the lesson's own id.
                        TeachInfoAct.actionStart(getActivity(), bean.getId() + "");
                    }
                });
            }
        };
        recyclerViewTeach.setAdapter(recyclerAdapterTeach);
    }


    /**
     * 机构详情
     */
    public void organizationDetail(String id) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().organizationDetail(getSessionIdStr(), id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                OrgDetailBean organizationDetailBean = GsonUtil.gsonToBean(json.toString(), OrgDetailBean.class);
                // If parsing fails, nothing is filled and infoBean stays null. Every click except
                // back then keeps being ignored, and no coupon request is made.
                if (organizationDetailBean != null) {
                    fillViewData(organizationDetailBean);
                    //优惠券列表
                    couponList(getSessionIdStr(), organizationDetailBean.getData().getId() + "");
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                // Error handling is left entirely to LoadingErrorResultListener.
                super.error(flag, json, tag);
            }
        });
    }


    /**
     * 优惠券列表
     */
    public void couponList(String sessionId, String organizationId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().couponList(sessionId, organizationId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                CouponListBean bean = GsonUtil.gsonToBean(json.toString(), CouponListBean.class);
                if (bean != null) {
                    // With at least one coupon the button keeps its layout appearance. A parse
                    // failure, missing data or an empty list all switch it to the disabled look.
                    if(bean == null || bean.getData() == null || bean.getData().size() == 0){
                        hideCoupon();
                    }
                }else{
                    hideCoupon();
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    private void hideCoupon(){
        // A disabled view no longer reports clicks, so the coupon screen can no longer be opened
        // from here.
        tvCoupon.setEnabled(false);
        tvCoupon.setText("暂无可领取的优惠券");
        tvCoupon.setBackgroundColor(Color.parseColor("#F5F7FA"));
        tvCoupon.setTextColor(Color.parseColor("#B6BBC1"));
    }

    private void fillViewData(OrgDetailBean organizationDetailBean) {
        // Stored before any view is touched, which releases the click guard in onViewClicked.
        this.infoBean = organizationDetailBean;
        OrgDetailBean.DataBean dataBean = organizationDetailBean.getData();

        tvTitle.setText(dataBean.getName());

        double grade = dataBean.getGrade();

        ImageView[] ivStarArray = new ImageView[]{ivStar1,ivStar2,ivStar3,ivStar4,ivStar5};

        // StarUtil draws the five star views from the grade using the two given drawables.
        StarUtil.showStarView(grade, ivStarArray, tvStarNum,R.drawable.home_list_star_02,R.drawable.home_list_star_01);

        tvBuyNum.setText(organizationDetailBean.getData().getSellCount()+"人购买");


        //分类
        tvStarNum.setVisibility(View.GONE);
        // Both tags are hidden first, then shown only for the segments that exist.
        tvType1.setVisibility(View.GONE);
        tvType2.setVisibility(View.GONE);
        String category = dataBean.getCategory();
        if (!TextUtils.isEmpty(category)) {
            // Only the first two "/"-separated parts are shown. "A/B/C" gives "A" and "B" and
            // drops "C", while "A" alone shows only the first tag. String.split drops trailing
            // empty parts, so "A/" also shows only "A".
            String[] datas = category.split("/");
            for (int i = 0; i < datas.length; i++) {
                if (i == 0) {
                    tvType1.setVisibility(View.VISIBLE);
                    tvType1.setText(datas[0]);
                }

                if (i == 1) {
                    tvType2.setVisibility(View.VISIBLE);
                    tvType2.setText(datas[1]);
                }
            }
        }


        arrayListBanner.clear();
        // getImgList must not be null here, since addAll rejects a null collection. The same holds
        // for the group and lesson lists below.
        arrayListBanner.addAll(dataBean.getImgList());
        // If the adapter has not been created yet, the list is still filled, and it is drawn when
        // the adapter is attached.
        if (recyclerAdapterBanner != null) {
            recyclerAdapterBanner.notifyDataSetChanged();
        }
        //机构位置
        tvLocation.setText(dataBean.getSheng()+" "+dataBean.getShi()+" "+dataBean.getQu() + "\n" + dataBean.getAddress());
        //机构服务
        tvService.setText(requestText(dataBean.getContent1()) + " " + requestText(dataBean.getContent2()) + " "+ requestText(dataBean.getContent3()) + " " + requestText(dataBean.getContent4()));



        arrayListGroupBy.clear();
        arrayListGroupBy.addAll(dataBean.getGroupList());
        if (recyclerAdapterGroupBy != null) {
            recyclerAdapterGroupBy.notifyDataSetChanged();
        }


        arrayListTeach.clear();
        arrayListTeach.addAll(dataBean.getLessonList());
        if (recyclerAdapterTeach != null) {
            recyclerAdapterTeach.notifyDataSetChanged();
        }

        // The collect icon shows the collected state only when isCollect is exactly 1.
        showCollectView(ivCollect,dataBean.getIsCollect() == 1);

    }

}
