/*
 * Centered dialog that fetches the service phone number when its view is built, shows it, and
 * dials it when the call button is tapped. The fetch starts in initDialogView, so the number is
 * known only once the reply arrives.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * Shows the customer-service number (server text "servicePhone") and dials it on request.
 */
public class CallMobileDialog extends BaseCustomDialog {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Set only by the server reply; null until then.
     */
    private String phone;

    public CallMobileDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_call_mobile;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
        // The reply carries the number in data.value.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpZCXY("servicePhone", new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                phone = json.optJSONObject("data").optString("value");
                tvMobile.setText(phone);
            }
        });
    }

    @Override
    public int requestDialogWidth() {
        // Four fifths of the screen width: 1080 px gives 864.
        return PixelsTools.getWidthPixels(getContext()) * 4 / 5;
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        dismiss();
        // The dialog closes for either button. Dialing runs only for the call button and only once
        // a number has arrived, so a tap before the reply just closes it.
        if (view.getId() == R.id.tv_call && !TextUtils.isEmpty(phone)) {
            IntentUtil.showCallLayout(getActivity(), phone);
        }
    }
}
