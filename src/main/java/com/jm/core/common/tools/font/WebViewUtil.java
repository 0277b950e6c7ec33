/*
 * Configures a WebView and loads an HTML fragment wrapped in a full page. loadHtml does not apply
 * the settings, so setWebViewSetting has to be called on the same view separately.
 */
package com.jm.core.common.tools.font;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 加载富文本, 图片按屏宽缩放
     */
    public static void loadHtml(String html, WebView webView) {
        // The viewport tag makes the page width match the device width. The img rule shrinks wide
        // images to fit and keeps their aspect ratio. A null html gives an empty body.
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL the page is treated as about:blank, so relative links and image
        // paths in the fragment do not resolve.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
}
