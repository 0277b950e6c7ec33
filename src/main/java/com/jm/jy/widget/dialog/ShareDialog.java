/*
 * Bottom sheet that shares a web link to an item through the Umeng share library. setData stores
 * the link parts and texts. A platform tap closes the sheet, builds the link from the server base
 * address, kind, id and type, and starts a ShareAction that shows a toast on success or failure.
 * Cancel only closes.
 */
package com.jm.jy.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.widget.dialog.MyCustomDialog;
import com.jm.core.common.widget.toast.MyToast;
import com.jm.jy.R;
import com.jm.jy.http.api.BaseCloudApi;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom share sheet. The shared page link carries id and type (MainAct.bindData's types), so
 * opening it leads back to the same item.
 */
public class ShareDialog extends BaseCustomDialog {

    /**
     * kind is the path segment after /share/, and id and type go into the query. setData must run
     * before any platform is tapped, or the link carries null and 0.
     */
    private String kind;
    private String title;
    private String desc;
    private String id;
    private int type;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores values only; nothing is sent until a platform is tapped.
     */
    public void setData(String kind, String title, String desc, String id, int type) {
        this.kind = kind;
        this.title = title;
        this.desc = desc;
        this.id = id;
        this.type = type;
    }

    @OnClick({R.id.tv_wechat, R.id.tv_circle, R.id.tv_qq, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The dialog closes for every button. Cancel matches no case, so it ends here.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
        }
    }

    private void share(SHARE_MEDIA media) {
        // With base B, kind news, id 7 and type 2, the link is B/share/news?id=7&type=2. id goes
        // in as given, without URL encoding.
        UMWeb web = new UMWeb(BaseCloudApi.getIP() + "/share/" + kind + "?id=" + id + "&type=" + type);
        web.setTitle(title);
        web.setDescription(desc);
        // Looked up once and held by the listener, so both toasts use the Activity the share
        // started from.
        final Activity activity = getActivity();
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only the result and error callbacks show a toast; start and cancel do nothing.
                MyToast.showToast(activity, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                MyToast.showToast(activity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }
}
