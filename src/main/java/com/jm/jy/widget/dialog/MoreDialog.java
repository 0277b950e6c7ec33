/*
 * Shows a full-screen dialog anchored to the top right that offers a report action. Every bound
 * click (report, cancel or the background) dismisses the dialog first. Only the report option then
 * opens the report screen, using the id and name stored by setIds.
 */
package com.jm.jy.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.R;
import com.jm.jy.ui.sort.act.ReportAct;

public class MoreDialog extends BaseCustomDialog {

    private int ids;
    private String name;

    public MoreDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int requestDialogHeight() {
        return PixelsTools.getHeightPixels(getContext());
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.RIGHT_TOP;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * rl_bg and tv_cancel have no case in the switch, so tapping either of them only closes the
     * dialog.
     */
    @OnClick({R.id.tv_report, R.id.tv_cancel, R.id.rl_bg})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_report:
                ReportAct.actionStart(getContext(), ids, name);
                break;
        }
    }

    /**
     * Call this before the dialog is shown. Otherwise a report starts with an id of 0 and a null
     * name.
     */
    public void setIds(int ids, String name) {
        this.ids = ids;
        this.name = name;
    }
}
