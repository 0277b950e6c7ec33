/*
 * Shows the status and details of the user's organization settle-in application. On init it asks
 * the user HTTP tool for the application using the session id. A successful JSON reply is parsed
 * into SettleInApplyBean and written into the bound views by fillView. A failed request runs the
 * listener's default error handling and then closes the screen. Tapping rl_msg opens a dialog for
 * calling by phone.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.SettleInApplyBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.widget.dialog.CallMobileDialog;

import org.json.JSONObject;

public class SettleInApplyAct extends MyTitleBarActivity {
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_reason)
  TextView tvReason;
  @BindView(R.id.tv_org_type)
  TextView tvOrgType;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_org_address)
  TextView tvOrgAddress;
  @BindView(R.id.tv_org_address_info)
  TextView tvOrgAddressInfo;
  @BindView(R.id.tv_username)
  TextView tvUsername;
  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.iv_one)
  ImageView ivOne;
  @BindView(R.id.tv_two)
  ImageView ivTwo;
  @BindView(R.id.tv_three)
  ImageView ivThree;

  @Override protected int layoutResID() {
    return R.layout.activity_settle_in_apply;
  }

  @Override public void initViewAndUtil() {
    organizationEnterApply();
  }

  /**
   * Left empty; the request is started from initViewAndUtil instead.
   */
  @Override public void initNetLink() {

  }

  @Override protected void initTitle() {
    setTitle(true, "入驻申请");
  }

  /**
   * The bundle is empty because the screen loads everything from the server using the session id.
   */
  public static void actionStart(Context c) {
    Bundle mBundle = new Bundle();
    IntentUtil.intentToActivity(c, SettleInApplyAct.class, mBundle);
  }

  public void organizationEnterApply() {
    HttpCenter.getInstance(getActivity())
        .getUserHttpTool()
        .organizationEnterApply(getSessionId(),
            new LoadingErrorResultListener(getActivity()) {
              @Override
              public void normal(int flag, JSONObject json, Object[] tag) {
                // If parsing yields null the method returns quietly, and the views keep whatever
                // the layout shows.
                SettleInApplyBean bean = GsonUtil.gsonToBean(json.toString(), SettleInApplyBean.class);
                if (bean == null) {
                  return;
                }
                fillView(bean);
              }

              @Override
              public void error(int flag, JSONObject json, Object[] tag) {
                // super.error handles the failure first, then finish closes the screen, so the
                // user never sees an empty form.
                super.error(flag, json, tag);
                finish();
              }
            });
  }

  private void fillView(SettleInApplyBean bean) {
    // No data object means the user has not applied; a toast reports this and the views are left
    // untouched.
    if(bean.getData()==null){
      showToast("未申请");
      return;
    }
    SettleInApplyBean.DataBean data = bean.getData();
    // The state is mapped to text, a right-hand icon and a color: -1 is not passed (orange), 0 is
    // under review (blue) and 1 is passed (green). Any other value matches no case, so the status
    // view keeps its layout defaults while the remaining fields are still filled.
    switch (data.getState()) {
      case -1:
        tvStatus.setText("不通过");
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
            getResources().getDrawable(R.drawable.rzsq_icon_fail), null);
        // Color.parseColor accepts both #AARRGGBB and #RRGGBB; this one has an explicit ff alpha,
        // and the other two are opaque by default.
        tvStatus.setTextColor(Color.parseColor("#ffff7235"));
        break;
      case 0:
        tvStatus.setText("审核中");
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
            getResources().getDrawable(R.drawable.rzsq_icon_shz), null);
        tvStatus.setTextColor(Color.parseColor("#11B9F3"));
        break;
      case 1:
        tvStatus.setText("已通过");
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null,
            getResources().getDrawable(R.drawable.rzsq_icon_secceed), null);
        tvStatus.setTextColor(Color.parseColor("#45DC68"));
        break;
    }

    tvTime.setText(data.getCreateTime());
    tvReason.setText(data.getFeedback());
    tvOrgType.setText(data.getCategoryName());
    tvName.setText(data.getName());
    // Joins the three region parts with single spaces, e.g. "A B C"; string concatenation would
    // show a null part as the text "null".
    tvOrgAddress.setText(data.getSheng() + " " + data.getShi() + " " + data.getQu());
    tvOrgAddressInfo.setText(data.getAddress());
    tvUsername.setText(data.getContacts());
    tvMobile.setText(data.getMobile());
    // Loads the ID card front, the ID card back and the business license into the three image
    // views, in that order.
    GlideUtil.loadImage(getActivity(), data.getIdCardFront(), ivOne);
    // The tv_two and tv_three views are ImageViews despite their ids.
    GlideUtil.loadImage(getActivity(), data.getIdCareBehind(), ivTwo);
    GlideUtil.loadImage(getActivity(), data.getBusinessLicense(), ivThree);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding runs after super.onCreate, and it fills the @BindView fields that fillView writes
    // to.
    ButterKnife.bind(this);
  }

  /**
   * Only one id is bound, so the handler needs no View argument.
   */
  @OnClick(R.id.rl_msg)
  public void onViewClicked() {
    new CallMobileDialog(getActivity()).show();
  }
}
