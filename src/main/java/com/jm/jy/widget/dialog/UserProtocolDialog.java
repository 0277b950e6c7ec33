/*
 * Consent dialog with links to two documents and agree and disagree buttons. The document links
 * open ProtocolAct on top and leave the dialog showing. Disagree closes the dialog and finishes
 * the host Activity, and agree stores the flag and closes.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.ui.common.act.ProtocolAct;

/**
 * First-start consent to the user agreement and privacy policy. Agreeing stores HAVE_USE in
 * BASE_CONFIG so MainAct stops asking; declining closes the app's screen.
 */
public class UserProtocolDialog extends BaseCustomDialog {

    public UserProtocolDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_user_protocol;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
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

    @OnClick({R.id.tv_user_protocol, R.id.tv_privacy, R.id.tv_disagree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_protocol:
                // The dialog stays open under ProtocolAct, so the user comes back to it after
                // reading.
                ProtocolAct.actionStart(getActivity(), 2);
                break;
            case R.id.tv_privacy:
                ProtocolAct.actionStart(getActivity(), 3);
                break;
            case R.id.tv_disagree:
                // The dialog is closed before its Activity is finished, so its window is not left
                // on a finishing Activity.
                dismiss();
                getActivity().finish();
                break;
            case R.id.tv_agree:
                // The flag is written only here; disagree stores nothing.
                new SharedPreferencesTool(getContext(), "BASE_CONFIG").setParam("HAVE_USE", true);
                dismiss();
                break;
        }
    }
}
