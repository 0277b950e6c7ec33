/*
 * General settings screen: it shows the current cache size, clears the cache, checks for a new
 * version, and opens the about, manager and two protocol pages. XPAboutUsUtil, created in
 * initViewAndUtil, runs the version check. It is also told to close its mandatory-update dialog
 * when a DOWNLOAD_FAILED event arrives. Every tap goes to onViewClicked, which chooses the action
 * by view id.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.appupdater.ApkInstallUtil;
import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.utils.DataCleanManager;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.ui.setting.util.XPAboutUsUtil;

public class GeneralAct extends MyTitleBarActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;

    /**
     * Used by the version row and by the download-failure event; both expect initViewAndUtil to
     * have created it.
     */
    private XPAboutUsUtil xpAboutUsUtil;

    @Override
    public void initViewAndUtil() {
        xpAboutUsUtil = new XPAboutUsUtil(this);

        showCacheNum();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "通用");
    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, GeneralAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_general;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two protocol rows open the same ProtocolAct, with the arguments 2 and 3.
     */
    @OnClick({R.id.rL_clear_cache, R.id.rl_version, R.id.tv_about_us, R.id.tv_manger, R.id.tv_protocol, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rL_clear_cache:
                clearAppCache();
                break;
            case R.id.rl_version:
                xpAboutUsUtil.checkVersion();
                break;
            case R.id.tv_about_us:
                AboutUsAct.actionStart(getActivity());
                break;
            case R.id.tv_manger:
                ManagerOtherAct.actionStart(getActivity());
                break;
            case R.id.tv_protocol:
                ProtocolAct.actionStart(getActivity(), 2);
                break;
            case R.id.tv_protocol2:
                ProtocolAct.actionStart(getActivity(), 3);
                break;
        }
    }

    //清理缓存
    private void clearAppCache() {
        showLoading();
        // After the clear starts, the shown size is refreshed 1500 milliseconds later, and the
        // loading indicator stays up until then.
        DataCleanManager.clearAllCache(getActivity());
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCacheNum();
                hiddenLoading();
            }
        }, 1500);
    }

    //显示缓存
    private void showCacheNum() {
        // If measuring the cache fails, the error is printed and the label keeps its previous
        // text.
        try {
            tvClearCache.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        // Calls ApkInstallUtil.openAPKFile with this activity each time it restarts, before the
        // base class's onRestart.
        ApkInstallUtil.openAPKFile(this);
        super.onRestart();
    }



    /************************* event事件 *************************/
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Every event reaches the base class first; only DOWNLOAD_FAILED gets extra handling here.
        if (messageEvent.getId() == MessageEvent.DOWNLOAD_FAILED){
            xpAboutUsUtil.closeMustUpdateDialog();
        }

    }

}
