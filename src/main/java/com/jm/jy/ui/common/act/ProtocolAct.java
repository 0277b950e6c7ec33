/*
 * Loads one text from the server into a WebView and titles the screen from the same type index.
 * actionStart puts the type in a Bundle and initData reads it back. initTitle takes TITLES[type],
 * and initNetLink requests KEYS[type] and renders the returned data.value as HTML.
 */
package com.jm.jy.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * Shows a server text (meta/getMetaByKey, data.value HTML): type 0 help, 2 user agreement,
 * 3 privacy policy.
 */
public class ProtocolAct extends MyTitleBarActivity {

    /**
     * KEYS and TITLES are parallel arrays indexed by type, so type must lie in 0..3 or indexing
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] KEYS = {"help", "", "xieyi", "yszc"};
    private static final String[] TITLES = {"帮助中心", "", "用户协议", "隐私政策"};

    @BindView(R.id.webView)
    WebView webView;

    private int type;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getInt returns 0 for an absent key, so a start without the extra shows entry 0.
        type = bundle.getInt("type");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initTitle() {
        setTitle(true, TITLES[type]);
    }

    @Override
    public void initViewAndUtil() {
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    public void initNetLink() {
        // The key sent is chosen by the same index as the title, so the two always match for a
        // given type.
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpZCXY(KEYS[type], new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                WebViewUtil.loadHtml(json.optJSONObject("data").optString("value"), webView);
            }
        });
    }

    /**
     * The type given here is the index that every later step of the screen uses.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ProtocolAct.class, bundle);
    }
}
