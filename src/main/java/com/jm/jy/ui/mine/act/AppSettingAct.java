/*
 * Settings page that shows the user's avatar, nickname and masked phone number from the shared
 * MainAct.userDetailBean and routes each row to its own action. An avatar change runs through a
 * chooser dialog, PhotoUtil's result handling in onActivityResult, a compress-and-scale step into
 * a cache file, and an upload. A successful upload posts REFRESH_USER_INFO, and that event, like
 * REFRESH_USER_INFO_AGAIN, makes the page redraw from the shared bean. Account deletion and logout
 * each ask for confirmation in a CommonDialog before XPSettingUtil sends the request with the
 * session id.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.base.FileUtil;
import com.jm.core.common.tools.base.StringUtil;
import com.jm.core.common.tools.image.BitmapUtil;
import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.common.act.ProtocolAct;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.setting.util.XPSettingUtil;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.PhotoUtil;
import com.jm.jy.widget.dialog.CommonDialog;
import com.jm.jy.widget.dialog.UpdateAvatarDialog;

import java.io.File;

import org.json.JSONObject;

public class AppSettingAct extends MyTitleBarActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    private XPSettingUtil xpSettingUtil;
    /**
     * Created in initViewAndUtil; photoUtil also has to be handed every activity result so it can
     * deliver the picked photo to onSuccess.
     */
    private PhotoUtil photoUtil;


    @Override
    public void initViewAndUtil() {
        photoUtil = new PhotoUtil(getActivity());
        xpSettingUtil = new XPSettingUtil(getActivity());
        fillView();
    }

    private void fillView() {
        // Returns with the views untouched while the shared profile is not loaded; every later
        // refresh event calls this again.
        if (MainAct.userDetailBean == null) return;
        GlideUtil.loadImage(getActivity(), MainAct.userDetailBean.getData().getAvatar(), ivAvatar);
        tvName.setText(MainAct.userDetailBean.getData().getNick());
        // The phone number is shown in the form StringUtil.hideMobile returns, not as stored.
        tvMobile.setText(StringUtil.hideMobile(MainAct.userDetailBean.getData().getPhone()));
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "设置");
    }

    /**
     * Opens the page with an empty Bundle; all displayed data comes from the shared bean.
     */
    public static void actionStart(Context con) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(con, AppSettingAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_app_setting;
    }

    @OnClick({R.id.rl_avatar, R.id.rl_nick, R.id.rl_mobile, R.id.tv_update_psw, R.id.tv_feed_back,
            R.id.tv_help_center, R.id.rl_close_user, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                UpdateAvatarDialog updateAvatarDialog = new UpdateAvatarDialog(getActivity());
                updateAvatarDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // The dialog reports its choice as a value whose string form is "0" for
                        // the camera or "1" for the photo picker; any other value does nothing.
                        switch (o.toString()) {
                            case "0":
                                photoUtil.takeCamera(false);
                                break;
                            case "1":
                                photoUtil.choosePhoto(false);
                                break;
                        }
                    }
                });
                updateAvatarDialog.show();
                break;
            case R.id.rl_nick:
                // Like fillView, these wait for the shared profile bean.
                if (MainAct.userDetailBean == null) return;
                UpdateNickAct.actionStart(getActivity(), MainAct.userDetailBean.getData().getNick());
                break;
            case R.id.rl_mobile:
                if (MainAct.userDetailBean == null) return;
                UpdateMobileOneAct.actionStart(getActivity(), MainAct.userDetailBean.getData().getPhone());
                break;
            case R.id.tv_update_psw:
                UpdatePswAct.actionStart(getActivity());
                break;
            case R.id.tv_feed_back:
                FeedBackAct.actionStart(getActivity());
                break;
            case R.id.tv_help_center:
                ProtocolAct.actionStart(getActivity(), 0);
                break;
            case R.id.rl_close_user:
                CommonDialog cancelAccountDialog = new CommonDialog(getActivity());
                cancelAccountDialog.setData("注销账号", "注销后无法恢复，确认注销？", "取消", "确定");
                cancelAccountDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // The dialog's success callback is what sends the deletion request, with
                        // the current session id.
                        xpSettingUtil.httpDelAccount(getSessionId());
                    }
                });
                cancelAccountDialog.show();
                break;
            case R.id.tv_logout:
                CommonDialog commonDialog = new CommonDialog(getActivity());
                commonDialog.setData("退出登录", "是否确认退出登录？", "取消", "确定");
                commonDialog.setRequestCallBack(new RequestCallBack() {
                    @Override
                    public void success(Object o) {
                        // Logout follows the same confirm-then-request pattern as account
                        // deletion.
                        xpSettingUtil.httpLogout(getSessionId());
                    }
                });
                commonDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoUtil is null until initViewAndUtil has run, so a result arriving earlier goes only
        // to the superclass.
        if (photoUtil != null) {
            photoUtil.onActivityResult(requestCode, resultCode, data, new PhotoUtil.OnPhotoBackListener() {
                @Override
                public void onSuccess(Bitmap bitmap, File file) {
                    // The upload copy gets a fresh cache file named from the current time in
                    // milliseconds; for example, a time of 123456789 gives 123456789.png, so
                    // repeated picks do not overwrite each other.
                    File imageOne = FileUtil.createCacheFile(AppSettingAct.this, System.currentTimeMillis() + ".png");
                    // The source file is compressed, passed through BitmapUtil.martixBitmap with
                    // 500, and the result is written to imageOne; only that copy is uploaded.
                    Bitmap compression = BitmapUtil.compressionBitmap(file);
                    Bitmap newBitmap = BitmapUtil.martixBitmap(compression, 500);
                    BitmapUtil.saveBitmapFile(newBitmap, imageOne);
                    // The picked file is shown at once, before the upload finishes, and its
                    // compressed, scaled copy is then uploaded.
                    GlideUtil.loadImage(getActivity(), file, ivAvatar);
                    updateAvatar(imageOne);
                }
            });
        }
    }

    private void updateAvatar(File file) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool()
                .accountUpdateAccountInfo(getSessionId(), file, null, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        postEvent(MessageEvent.REFRESH_USER_INFO);
                    }
                });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Both refresh events redraw from MainAct.userDetailBean, so new values appear only once
        // that shared bean has been replaced.
        if (event.getId() == MessageEvent.REFRESH_USER_INFO) {
            fillView();
        }
        if (event.getId() == MessageEvent.REFRESH_USER_INFO_AGAIN) {
            fillView();
        }
    }
}
