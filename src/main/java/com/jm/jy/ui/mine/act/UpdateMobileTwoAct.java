/*
 * Runs the second step of changing the bound phone number. It takes the id and verification code
 * produced by UpdateMobileOneAct, lets the user type a new number, and submits all three to the
 * server. On success it shows the server's "desc" message as a toast and finishes. The submit
 * button is enabled only while the mobile field is filled, through EditUtil callbacks.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

public class UpdateMobileTwoAct extends MyTitleBarActivity {
  @BindView(R.id.edit_mobile)
  EditText editMobile;
  @BindView(R.id.btn_submit)
  Button btnSubmit;
  /**
   * Both values come from extras set by actionStart; step one passes the server's "data" string as
   * id and the code the user entered as code.
   */
  private String id;
  private String code;

  @Override protected void initData(Bundle extras) {
    super.initData(extras);
    id = extras.getString("id");
    code = extras.getString("code");
  }

  @Override protected int layoutResID() {
    return R.layout.activity_update_mobile_two;
  }

  @Override public void initViewAndUtil() {
    // Only the new-number field is watched, so the button state depends on that field alone.
    initEdit();
  }

  private void initEdit() {
    // haveNull disables and greys the submit button; allFill re-enables it with the normal
    // background.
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
    }, editMobile);
  }

  @Override public void initNetLink() {

  }

  @Override protected void initTitle() {
    setTitle(true, "修改手机");
  }

  /**
   * The "id" and "code" keys must match those read in initData.
   */
  public static void actionStart(Context c, String id, String code) {
    Bundle mBundle = new Bundle();
    mBundle.putString("id", id);
    mBundle.putString("code", code);
    IntentUtil.intentToActivity(c, UpdateMobileTwoAct.class, mBundle);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btn_submit)
  public void onViewClicked() {
    // A null result stops here without a request; otherwise index 0 is the typed new number.
    String[] strEdits = EditUtil.getEditsStringAutoTip(getActivity(), editMobile);
    if (strEdits == null) {
      return;
    }
    // Sends the id, the new number and the code from step one, in that argument order.
    HttpCenter.getInstance(getActivity())
        .getUserHttpTool()
        .accountChangeMobileByMobileVerificationCode(id, strEdits[0], code,
            new LoadingErrorResultListener(getActivity()) {
              @Override
              public void normal(int flag, JSONObject json, Object[] tag) {
                // Shows the server's "desc" text, which is empty if the key is absent, and then
                // closes the flow's last screen.
                UpdateMobileTwoAct.this.showToast(json.optString("desc"));
                finish();
              }
            });
  }
}
