/*
 * Shows the WeChat number and QR code for the id passed at launch. The request starts in
 * initViewAndUtil, while initNetLink is left empty. A successful response is parsed into infoBean
 * and drawn by fillView, and the copy button uses that same bean. Until the response arrives, the
 * copy button does nothing.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.WeChatBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GlideUtil;

import org.json.JSONObject;

public class WechatAct extends MyTitleBarActivity {
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String id;
    private WeChatBean infoBean;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Reads the key written by actionStart.
        id = bundle.getString("id");
    }

    @Override
    public void initViewAndUtil() {


        // The only request made by this screen; it depends on id having been read in initData.
        lessonConsultOrganization(id);
    }

    @Override
    protected void initSetting() {
        super.initSetting();
        setFloatTitle(true);
    }

    @Override
    protected void initTitle() {
        setTitleBarBackgroundColor(R.color.transparent);
        // The title bar is made transparent and shows a fixed title.
        setTitle(true, "微信咨询");
    }

    public static void actionStart(Context context, String id) {
        Bundle bundle = new Bundle();
        // The key must match the one read in initData.
        bundle.putString("id", id);
        IntentUtil.intentToActivity(context, WechatAct.class, bundle);
    }

    @Override
    public void initNetLink() {

    }


    public void lessonConsultOrganization(String id) {
        HttpCenter.getInstance(getActivity())
                .getUserHttpTool().lessonConsultOrganization(id, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // If parsing yields null, infoBean stays null and the views stay blank.
                infoBean = GsonUtil.gsonToBean(json.toString(), WeChatBean.class);
                if (infoBean != null) {
                    fillView(infoBean);
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                // Only the base handling runs, so the number and QR code are never filled in.
                super.error(flag, json, tag);

            }
        });
    }

    private void fillView(WeChatBean bean) {
        // The number is shown after a fixed label, and the QR image is loaded from its URL by
        // GlideUtil.
        tvNo.setText("微信号：" + bean.getData().getWechatNo());
        GlideUtil.loadImage(getActivity(), bean.getData().getQrCode(), ivCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_wechat;
    }

    @OnClick({R.id.iv_code, R.id.tv_copy})
    public void onViewClicked(View view) {
        // Only the copy button has a case here.
        switch (view.getId()) {
            case R.id.tv_copy:
                // infoBean is set only after the response arrives. Until then copying does
                // nothing.
                if (infoBean != null) {
                    StringUtil.copy(getActivity(), infoBean.getData().getWechatNo());
                }
                break;
        }
    }
}
