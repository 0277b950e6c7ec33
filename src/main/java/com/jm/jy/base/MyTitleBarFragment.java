/*
 * Base fragment page that binds views and subscribes to EventBus only while its view exists,
 * registering in onCreateView and releasing both in onDestroyView, so a view created again
 * registers afresh.
 */
package com.jm.jy.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.base.impl.EventBusInterface;
import com.jm.jy.bean.UserData;
import com.jm.jy.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * App page inside a screen. onCreateView inflates layoutResID(), binds the views, then runs
 * initData(arguments), initTitle, initViewAndUtil and initNetLink; EventBus messages arrive in
 * onEventCallBack while the view exists.
 */
public abstract class MyTitleBarFragment extends Fragment implements EventBusInterface {

    private Unbinder unbinder;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    public abstract void initViewAndUtil(View root);

    public abstract void initNetLink();

    protected void initData(Bundle bundle) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(layoutResID(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // Registered before the hooks run, so events they post reach this page.
        registerEventBus();
        // Subclasses get an empty Bundle instead of null when no arguments were set.
        initData(getArguments() != null ? getArguments() : new Bundle());
        initTitle();
        initViewAndUtil(root);
        initNetLink();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding so no event handler runs against released views.
        unregisterEventBus();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * A page has no title bar of its own; the hosting screen's bar stays as it is.
     */
    public void hideTitleBar() {
    }

    @Override
    public void registerEventBus() {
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
        EventBus.getDefault().post(new MessageEvent(eventCode, msg));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCallBack(MessageEvent messageEvent) {
    }

    public String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    public String getSessionIdStr() {
        String sessionId = getSessionId();
        // Never null: a missing session becomes an empty string.
        return sessionId == null ? "" : sessionId;
    }

    public void showToast(String text) {
        // getActivity is null once the page is detached; MyToast then returns without showing
        // anything.
        MyToast.showToast(getActivity(), text);
    }
}
