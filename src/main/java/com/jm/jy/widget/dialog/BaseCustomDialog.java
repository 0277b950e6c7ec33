/*
 * Base for the app's dialogs that adds a way to reach the hosting Activity and a login check run
 * against it.
 */
package com.jm.jy.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.jy.base.MyTitleBarActivity;

/**
 * App dialog; getActivity() is the Activity the dialog was made with, usable from the constructor
 * on.
 */
public abstract class BaseCustomDialog extends MyCustomDialog {

    public BaseCustomDialog(Context context) {
        super(context);
    }

    /**
     * Peels ContextWrapper layers off getContext() until an Activity appears, for example one
     * theme wrapper around the Activity. The dialog must therefore be built from an Activity-based
     * context, or the cast at the end fails.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public boolean haveLoginShowDialog(boolean finishOnCancel) {
        return MyTitleBarActivity.haveLoginShowDialog(getActivity());
    }
}
