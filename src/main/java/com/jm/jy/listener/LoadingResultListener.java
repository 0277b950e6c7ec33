/*
 * Extends ResultListener so requests show a loading dialog tied to an Activity. onStart creates
 * and shows the dialog, and onFinish dismisses and drops it. Subclasses still implement the
 * success and fail handling.
 */
package com.jm.jy.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jm.core.common.http.okhttp.ResultListener;
import com.jm.core.framework.BaseTitleBarActivity;

/**
 * Shows a loading dialog on the given screen while the request runs.
 */
public abstract class LoadingResultListener extends ResultListener {

    protected Context context;
    private Dialog loadingDialog;

    public LoadingResultListener(Context context) {
        this.context = context;
    }

    /**
     * A dialog is shown only when context is an Activity that is not finishing. Otherwise
     * loadingDialog stays null and onFinish does nothing.
     */
    @Override
    public void onStart() {
        if (isAlive()) {
            loadingDialog = BaseTitleBarActivity.createLoadingDialog(context);
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        // The Activity cast is reached only when a dialog exists, and one exists only when context
        // was an Activity. Dismissal is skipped once that Activity is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
            loadingDialog.dismiss();
        }
        // Cleared on every finish, so the next onStart builds a fresh dialog instead of reusing an
        // old one.
        loadingDialog = null;
    }

    private boolean isAlive() {
        return context instanceof Activity && !((Activity) context).isFinishing();
    }
}
