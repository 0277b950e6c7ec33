/*
 * Shows an about page: on setup it applies WebView settings and prints the app version. It then
 * fetches two server values by key, "aboutUs" as HTML for the WebView and "companyLogo" as an
 * image URL for the logo. Both responses are handled through runOnUiThread so the views are only
 * touched on the main thread. Two links open ProtocolAct with different numeric arguments.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.tools.utils.VersionUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.utils.GlideUtil;

import org.json.JSONObject;

public class AboutUsAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @Override
    public void initViewAndUtil() {
        initWebView();
        // The label is the literal prefix plus the version name; for example, version name 1.2.0
        // gives "版本v1.2.0".
        tvVersion.setText("版本v" + VersionUtil.getAppVersionName(getActivity()));
    }

    @Override
    public void initNetLink() {
        // The two requests go out independently, so the text and the logo may arrive in either
        // order; each reads the string under data.value of its own response.
        HttpCenter.getInstance(this).getUserHttpTool().httpZCXY(
                "aboutUs", new LoadingErrorResultListener(this) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        String desc = json.optJSONObject("data").optString("value");
                        showViewData(desc);
                    }
                });


        HttpCenter.getInstance(this).getUserHttpTool().httpZCXY(
                "companyLogo", new LoadingErrorResultListener(this) {

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        // Wrapped in runOnUiThread so the image load touches the ImageView on the
                        // main thread, whatever thread the listener runs on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtil.loadImage(getActivity(), json.optJSONObject("data").optString("value"), ivLogo);
                            }
                        });
                    }
                });
    }

    private void showViewData(final String desc) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(desc);
            }
        });
    }

    private void LoadHtml(String desc) {
        WebViewUtil.loadHtml(desc, webView);
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    protected void initTitle() {
        setTitle(true, "关于我们");
    }

    /**
     * Takes an empty Bundle, since the page needs no extras.
     */
    public static void actionStart(Context con) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(con, AboutUsAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills webView, tvVersion and ivLogo and wires the two
        // protocol links through AboutUsAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us2;
    }

    /**
     * The two links differ only in the argument passed to ProtocolAct.actionStart: 2 for
     * tv_protocol and 3 for tv_protocol2.
     */
    @OnClick({R.id.tv_protocol, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                ProtocolAct.actionStart(this, 2);
                break;
            case R.id.tv_protocol2:
                ProtocolAct.actionStart(this, 3);
                break;
        }
    }

}
