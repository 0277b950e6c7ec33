/*
 * Launcher screen. initViewAndUtil shows the local splash, stores the id and type query parameters
 * of an incoming link as JSON in MainAct.bindData, and starts a countdown on myHandler.
 * initNetLink may replace the splash with a server image. When the countdown reaches zero or
 * tv_over is tapped, turnNext picks the main screen or the guide from the START_VIEW preference
 * and closes this screen.
 */
package com.jm.jy.ui.login.act;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.GlobalConstant;
import com.jm.jy.config.change.DataConfig;
import com.jm.jy.config.change.UIConfig;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.utils.GlideUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher: the splash image, replaced by the start-up ad when the server has one, and a countdown
 * in tv_over that can be tapped to skip. Then the guide pages on the first start, else the main
 * screen. A shared link (ShareDialog's /share/ pages) is handed on as MainAct.bindData.
 */
public class AdvertisingAct extends MyTitleBarActivity {

    @BindView(R.id.img_bg)
    ImageView imageView;
    @BindView(R.id.tv_over)
    TextView tvNum;

    /**
     * Seconds left. Trace: the first run shows "跳过 3" and sets num to 2; after one second it shows
     * 2, then 1 with num set to 0; one second later num <= 0 and turnNext runs, about three
     * seconds in all.
     */
    private int num = 3;

    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (num <= 0) {
                turnNext();
                return;
            }
            tvNum.setText("跳过 " + num);
            num--;
            // The runnable schedules itself again; turnNext removes any pending tick with
            // removeCallbacks.
            myHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        imageView.setImageResource(UIConfig.SPLASH_IMAGE_VIEW);
        Uri link = getIntent().getData();
        if (link != null) {
            Map<String, String> data = new HashMap<>();
            data.put("id", link.getQueryParameter("id"));
            data.put("type", link.getQueryParameter("type"));
            // Only the two query parameters are kept, as a JSON string, for MainAct to read.
            MainAct.bindData = new JSONObject(data).toString();
        }
        // The first tick runs at once, so the label shows 3 without waiting a second.
        countDown.run();
    }

    @Override
    public void initNetLink() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpGetWelcomeView(new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                JSONObject data = json.optJSONObject("data");
                // A missing or empty img keeps the local splash, and the isFinishing check avoids
                // loading into a screen that is already closing.
                if (data != null && !TextUtils.isEmpty(data.optString("img")) && !isFinishing()) {
                    GlideUtil.loadImage(getActivity(), data.optString("img"), imageView);
                }
            }
        });
    }

    @OnClick(R.id.tv_over)
    public void onViewClicked() {
        turnNext();
    }

    private void turnNext() {
        // After finish() isFinishing is true, so a tap that arrives after the countdown has ended
        // (or the reverse) does not open a second screen.
        if (isFinishing()) return;
        myHandler.removeCallbacks(countDown);
        // The preference defaults to false, so the first start goes to the guide; GuidePagesAct
        // sets it to true.
        boolean started = (boolean) new SharedPreferencesTool(getActivity(), GlobalConstant.START_VIEW).getParam(GlobalConstant.START_VIEW, false);
        if (started) {
            DataConfig.turnToMain(getActivity());
        } else {
            GuidePagesAct.actionStart(getActivity());
        }
        // Finishing removes the launcher so that back from the next screen does not return to it.
        finish();
    }
}
