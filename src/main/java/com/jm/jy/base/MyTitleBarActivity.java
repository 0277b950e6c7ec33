/*
 * Base app screen that adds EventBus messaging, login checks, toasts, favourite-star icons and a
 * single overlay view over the content area. The overlay is added to the parent screen's
 * contentLayout and tracked in replaceView, so only one is shown at a time; the no-network overlay
 * reruns initNetLink when tapped. EventBus registration spans onCreate to onDestroy.
 */
package com.jm.jy.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.api.widget.MySpecificDialog;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.core.framework.BaseTitleBarActivity;
import com.jm.jy.base.impl.EventBusInterface;
import com.jm.jy.base.impl.NetworkInterface;
import com.jm.jy.bean.UserData;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpTool;
import com.jm.jy.ui.login.act.LoginAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * App screen: init() runs initViewAndUtil then initNetLink; EventBus messages arrive in
 * onEventCallBack on the main thread while the screen exists.
 */
public abstract class MyTitleBarActivity extends BaseTitleBarActivity implements EventBusInterface, NetworkInterface {

    /**
     * The overlay currently added to contentLayout, or null.
     */
    private View replaceView;

    public abstract void initViewAndUtil();

    public abstract void initNetLink();

    @Override
    protected void init() {
        // Views and helpers are set up before any network request starts.
        initViewAndUtil();
        initNetLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so events posted while the hooks run already reach this
        // screen.
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the parent tears down the views a handler might touch.
        unregisterEventBus();
        super.onDestroy();
    }

    @Override
    public void registerEventBus() {
        // EventBus throws when an object registers twice, so the check guards repeated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postEvent(int eventCode, Object... msg) {
        // The code and all extra values travel together in one MessageEvent to the subscribers
        // registered for it.
        EventBus.getDefault().post(new MessageEvent(eventCode, msg));
    }

    /**
     * Does nothing by default; subclasses override it to react to events.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallBack(MessageEvent messageEvent) {
    }

    /**
     * The logged-in user's session, null or empty when nobody is logged in.
     */
    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    public String getSessionIdStr() {
        // Never null: a missing session becomes an empty string.
        return requestText(getSessionId());
    }

    /**
     * The argument (false at every caller) is not used.
     */
    public boolean haveLoginShowDialog(boolean finishOnCancel) {
        return haveLoginShowDialog(this);
    }

    /**
     * True when someone is logged in; otherwise asks to log in (confirm opens LoginAct) and
     * returns false.
     */
    public static boolean haveLoginShowDialog(final Activity activity) {
        // A non-empty session id counts as logged in; nothing else is checked.
        if (!TextUtils.isEmpty(UserData.getInstance().getSessionId())) {
            return true;
        }
        new MySpecificDialog.Builder(activity).strMessage("您还未登录，请先登录").strLeft("取消").strRight("去登录")
                .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun(Dialog dialog) {
                        dialog.dismiss();
                        LoginAct.actionStart(activity);
                    }
                }).buildDialog().showDialog();
        // Returns at once without waiting for the dialog, so callers stop here even if the user
        // then logs in.
        return false;
    }

    public void showToast(String text) {
        MyToast.showToast(this, text);
    }

    public void showDesc(JSONObject json) {
        // A missing desc field gives an empty string, and MyToast shows nothing for empty text.
        showToast(getDesc(json));
    }

    public String getDesc(JSONObject json) {
        return json.optString("desc");
    }

    public String requestText(String text) {
        return text == null ? "" : text;
    }

    public void showCollectView(ImageView imageView, boolean collected) {
        imageView.setImageResource(collectIcon(collected));
    }

    public void showCollectView(TextView textView, boolean collected) {
        // Puts the star above the text; the Left variant puts it before the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, collectIcon(collected), 0, 0);
    }

    public void showCollectViewLeft(TextView textView, boolean collected) {
        textView.setCompoundDrawablesWithIntrinsicBounds(collectIcon(collected), 0, 0, 0);
    }

    private int collectIcon(boolean collected) {
        // Platform star drawables, filled when collected.
        return collected ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off;
    }

    /**
     * Covers the content with a retry view while there is no network.
     */
    @Override
    public void setLayoutReplaceView() {
        // When the network is up nothing changes and the current overlay, if any, stays.
        if (!HttpTool.isNetworkConnected(this)) {
            TextView textView = new TextView(this);
            textView.setText("网络不可用，点击重试");
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            setNotNetView(textView);
        }
    }

    @Override
    public void setNotNetView(View view) {
        // Replaces any click listener already on the view: a tap removes the overlay and retries
        // the requests.
        view.setOnClickListener(v -> {
            removeReplaceView();
            initNetLink();
        });
        setReplaceView(view);
    }

    @Override
    public void setNotNetView(int layoutId) {
        // contentLayout supplies the layout params without attaching; setReplaceView attaches the
        // view.
        setNotNetView(getLayoutInflater().inflate(layoutId, contentLayout, false));
    }

    @Override
    public void setReplaceView(View view) {
        // Removing the old overlay first keeps at most one in contentLayout.
        removeReplaceView();
        replaceView = view;
        // Added last, so the FrameLayout draws it above the content, filling it.
        contentLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setReplaceView(int layoutId) {
        setReplaceView(getLayoutInflater().inflate(layoutId, contentLayout, false));
    }

    @Override
    public void setContentReplaceView() {
        // Showing the content again just means dropping the overlay.
        removeReplaceView();
    }

    @Override
    public void removeReplaceView() {
        // No-op when no overlay is shown.
        if (replaceView != null) {
            contentLayout.removeView(replaceView);
            replaceView = null;
        }
    }
}
