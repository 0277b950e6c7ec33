/*
 * Opens ProtocolAct with type 0 against the stub server. It checks the title, that the WebView has
 * JavaScript on, that the help page from the server is loaded, and that the back control finishes
 * the screen.
 */
package com.jm.jy.base;

import static com.jm.jy.AppTestSupport.html;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.common.act.ProtocolAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base screen's order: extras (initData), title, bound views in initViewAndUtil, then initNetLink. */
@RunWith(RobolectricTestRunner.class)
public class MyTitleBarActivityTest {

    @Test
    public void viewsAreBoundBeforeInitViewAndUtilThenTheRequestRuns() {
        // Called first so the app's requests go to the stub server.
        AppTestSupport.server();
        ProtocolAct help = Robolectric.buildActivity(ProtocolAct.class, new Intent().putExtra("type", 0)).setup().get();
        assertEquals("帮助中心", help.getTitleView().getText().toString());
        WebView webView = help.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // waitFor keeps running the looper until the HTTP answer has been put into the WebView.
        waitFor(() -> html(help).contains("如何购买课程"));
        ((View) help.getLeftImage().getParent()).performClick();
        assertTrue(help.isFinishing());
    }
}
