/*
 * Institution entry screen: it fetches an HTML text from the server with httpZCXY("enter") and
 * shows it in a WebView. The submit button opens SettleInAct directly. The check link first calls
 * organizationEnterApply and opens SettleInApplyAct only when that request succeeds.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * 机构入驻
 */
public class InstitutionalEntryAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initViewAndUtil() {
        initWebView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "机构入驻");
    }


    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, InstitutionalEntryAct.class, new Bundle());
    }

    @Override
    public void initNetLink() {
        HttpCenter.getInstance(this).getUserHttpTool().httpZCXY("enter", new LoadingErrorResultListener(this) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // The page HTML is read from the value field inside the response's data object.
                JSONObject jsonObject = json.optJSONObject("data");
                showViewData(jsonObject.optString("value"));
            }
        });
    }

    //显示页面数据
    private void showViewData(final String desc) {
        // Loads the HTML on the UI thread, as Android requires for WebView, whatever thread
        // delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(desc);
            }
        });
    }

    //加载html
    private void LoadHtml(String html) {
        WebViewUtil.loadHtml(html, webView);
    }

    //初始化webview
    private void initWebView() {
        // Applies WebViewUtil's settings to the bound WebView.
        WebViewUtil.setWebViewSetting(webView);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_institutional_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                SettleInAct.actionStart(getActivity());
                break;
            case R.id.tv_check:
                HttpCenter.getInstance(getActivity()).getUserHttpTool().organizationEnterApply(getSessionId(), new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        SettleInApplyAct.actionStart(InstitutionalEntryAct.this.getActivity());
                    }

                    // On failure only the base listener's error handling runs, and the apply page
                    // is not opened.
                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);

                    }
                });
                break;

        }
    }
}
