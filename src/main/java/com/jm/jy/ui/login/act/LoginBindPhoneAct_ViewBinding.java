/*
 * Binds the views of LoginBindPhoneAct into its annotated fields and sends clicks on the get-code,
 * submit, not-bind and protocol views to its onViewClicked. Lookups follow the layout fields in
 * order, mixed with listener setup for views that are both fields and click targets, while
 * tv_protocol is a click target only. unbind reverses this: it nulls the eight activity fields,
 * removes the four listeners, and throws if it is called again.
 */
package com.jm.jy.ui.login.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/** @noinspection ALL*/
public class LoginBindPhoneAct_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind; its null state is what marks the binding as spent.
     */
    private LoginBindPhoneAct target;
    /**
     * Four references, one per click target, kept only so unbind can remove the listeners.
     */
    private View viewBtnGetCode;
    private View viewBtnSubmit;
    private View viewBtnNotBind;
    private View viewTvProtocol;

    @UiThread
    public LoginBindPhoneAct_ViewBinding(LoginBindPhoneAct act)
    {
        // Searches from the decor view, so any view in the window can match.
        this(act, act.getWindow().getDecorView());
    }

    @UiThread
    public LoginBindPhoneAct_ViewBinding(final LoginBindPhoneAct target, View source)
    {
        this.target = target;
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // One lookup serves both the btnGetCode field and the click wiring, so the view is not
        // searched for twice.
        View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a Button.
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        viewBtnGetCode = view;
        // The debouncing listener ignores taps that follow too quickly on one another, then calls
        // onViewClicked, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
        target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
        // cbProtocol gets no listener here; the activity reads its checked state only when submit
        // is pressed.
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_bind, "field 'btnNotBind' and method 'onViewClicked'");
        target.btnNotBind = Utils.castView(view, R.id.btn_not_bind, "field 'btnNotBind'", Button.class);
        viewBtnNotBind = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The protocol text has no field on the activity, so only viewTvProtocol holds it.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        viewTvProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    public void unbind()
    {
        LoginBindPhoneAct target = this.target;
        // Calling unbind a second time reaches this branch and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.editMobile = null;
            target.editCode = null;
            target.btnGetCode = null;
            target.editPsw = null;
            target.editPsw2 = null;
            target.cbProtocol = null;
            target.btnSubmit = null;
            target.btnNotBind = null;
            // Removing each listener releases the captured target, so a view outliving the
            // activity does not keep it reachable.
            this.viewBtnGetCode.setOnClickListener(null);
            this.viewBtnGetCode = null;
            this.viewBtnSubmit.setOnClickListener(null);
            this.viewBtnSubmit = null;
            this.viewBtnNotBind.setOnClickListener(null);
            this.viewBtnNotBind = null;
            this.viewTvProtocol.setOnClickListener(null);
            this.viewTvProtocol = null;
        }
    }
}
