/*
 * Runs the first step of changing the bound phone number. It shows the current number masked,
 * requests a verification code for that number, and sends the entered code to the server. On
 * success the server's "data" string and the entered code are passed to UpdateMobileTwoAct, and
 * this screen finishes. The submit button stays disabled until EditUtil reports that the code
 * field is filled.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.login.util.XPRegisterUtil;

import org.json.JSONObject;

public class UpdateMobileOneAct extends MyTitleBarActivity {
  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.btn_get_code)
  Button btnGetCode;
  @BindView(R.id.edit_code)
  EditText editCode;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  /**
   * The current number, read from the "mobile" extra that actionStart sets; it is the value used
   * for both the code request and the check.
   */
  private String mobile;
  /**
   * Created in initViewAndUtil; the get-code click uses it.
   */
  private XPRegisterUtil xpRegisterUtil;

  @Override protected void initData(Bundle extras) {
    super.initData(extras);
    // The key must match the one put by actionStart.
    mobile = extras.getString("mobile");
  }

  @Override protected int layoutResID() {
    return R.layout.activity_update_mobile_one;
  }

  @Override public void initViewAndUtil() {
    xpRegisterUtil = new XPRegisterUtil(getActivity());
    // Only the displayed text is masked; the raw number stays in mobile for the requests.
    tvMobile.setText("当前绑定手机号：" + StringUtil.hideMobile(mobile));
    initEdit();
  }

  private void initEdit() {
    // With a single watched field, haveNull disables and greys the submit button, and allFill
    // enables it with the normal background.
    EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
      @Override
      public void haveNull(TextView v) {
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundResource(R.drawable.login_btn_unable);
      }

      @Override public void allFill() {
        btnSubmit.setEnabled(true);
        btnSubmit.setBackgroundResource(R.drawable.login_btn_01);
      }
    }, editCode);
  }

  @Override public void initNetLink() {

  }

  @Override protected void initTitle() {
    setTitle(true, "修改手机");
  }

  public static void actionStart(Context c, String mobile) {
    Bundle mBundle = new Bundle();
    mBundle.putString("mobile", mobile);
    IntentUtil.intentToActivity(c, UpdateMobileOneAct.class, mBundle);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.btn_get_code, R.id.btn_submit })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_get_code:
        // Requests a code for the stored current number, not a typed one; the button and the
        // literal 4 are passed to the helper unchanged.
        xpRegisterUtil.httpGetCode(mobile, btnGetCode, 4);
        break;
      case R.id.btn_submit:
        // A null result means the helper rejected the input (it shows its own tip), so no request
        // is sent; otherwise index 0 holds the code.
        String[] strEdit = EditUtil.getEditsStringAutoTip(getActivity(), editCode);
        if (strEdit == null) {
          return;
        }
        HttpCenter.getInstance(getActivity())
            .getUserHttpTool()
            .accountNextStepVerificationCode(mobile, strEdit[0],
                new LoadingErrorResultListener(getActivity()) {
                  @Override
                  public void normal(int flag, JSONObject json, Object[] tag) {
                    // org.json's optString returns an empty string when "data" is absent, so step
                    // two then receives an empty id.
                    String id = json.optString("data");
                    // The code is passed along because step two sends it again with the new
                    // number.
                    UpdateMobileTwoAct.actionStart(UpdateMobileOneAct.this.getActivity(), id, strEdit[0]);
                    // Finishing means the back button from step two does not return to this
                    // screen.
                    finish();
                  }
                });
        break;
      default:
        break;
    }
  }
}
