/*
 * Binds a LoginAct's layout. The mobile and password EditTexts and the login Button go into the
 * activity's fields, and six views each get a debounced click listener that calls the activity's
 * onViewClicked with the tapped view: the login button, the code-login and find-password texts,
 * and three image views. Only the login button among those click targets is also stored on the
 * activity; the other five are held in this class alone so unbind can detach them. Construction
 * needs every id present in the layout, and unbind clears the fields and listeners once.
 */
package com.jm.jy.ui.login.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/** @noinspection ALL*/
public class LoginAct_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, and null afterward.
     */
    private LoginAct target;
    /**
     * These six references exist only so unbind can remove the listeners; none is handed to the
     * activity.
     */
    private View viewBtnLogin;
    private View viewTvCodeLogin;
    private View viewTvFindPsw;
    private View viewImgQq;
    private View viewImgWeChat;
    private View viewImgWeiBo;

    @UiThread
    public LoginAct_ViewBinding(LoginAct act)
    {
        // Uses the decor view as the search root, so the activity's content must already be set.
        this(act, act.getWindow().getDecorView());
    }

    @UiThread
    public LoginAct_ViewBinding(final LoginAct target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
        // quoted text names the field in that error.
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
        // Found once and used both as the btnLogin field and as a click target, which is why the
        // message names both.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        // Every click listener forwards to the same onViewClicked, and the activity tells the
        // views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view has no activity field; it is only a click target, so its reference lives
        // solely in viewTvCodeLogin.
        view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
        viewTvCodeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_psw, "method 'onViewClicked'");
        viewTvFindPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
        viewImgQq = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_we_chat, "method 'onViewClicked'");
        viewImgWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wei_bo, "method 'onViewClicked'");
        viewImgWeiBo = view;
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
        LoginAct target = this.target;
        // Guards against a second unbind, since target is null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.editMobile = null;
            target.editPsw = null;
            target.btnLogin = null;
            // Detaching each listener drops the anonymous class that captured the activity, so a
            // retained view cannot keep the activity alive.
            this.viewBtnLogin.setOnClickListener(null);
            this.viewBtnLogin = null;
            this.viewTvCodeLogin.setOnClickListener(null);
            this.viewTvCodeLogin = null;
            this.viewTvFindPsw.setOnClickListener(null);
            this.viewTvFindPsw = null;
            this.viewImgQq.setOnClickListener(null);
            this.viewImgQq = null;
            this.viewImgWeChat.setOnClickListener(null);
            this.viewImgWeChat = null;
            this.viewImgWeiBo.setOnClickListener(null);
            this.viewImgWeiBo = null;
        }
    }
}
