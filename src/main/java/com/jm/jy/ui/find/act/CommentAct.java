/*
 * Comment-writing screen. actionStart passes the article id through a Bundle and initData keeps
 * it. The submit click checks the text, then the login state, then posts the comment; on success
 * it shows the server's message and closes the screen.
 */
package com.jm.jy.ui.find.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * Writes a comment on an article (comment/send, type 1). BookInfoAct reloads its comments when it
 * comes back.
 */
public class CommentAct extends MyTitleBarActivity {

    @BindView(R.id.edit_content)
    EditText editContent;

    private String articleId;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Bundle.getString returns null when the extra is missing, and that null is what would be
        // sent as the article id.
        articleId = bundle.getString("articleId");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "写评论");
    }

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    public static void actionStart(Context context, String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        IntentUtil.intentToActivity(context, CommentAct.class, bundle);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String content = EditUtil.getEditString(editContent);
        // An empty text stops here, before the login check, so a blank submit never brings up the
        // login prompt.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        // A false return from haveLoginShowDialog ends the click without a request.
        if (!haveLoginShowDialog(false)) return;
        HttpCenter.getInstance(getActivity()).getUserHttpTool().commentSend(getSessionId(), articleId, 1, content,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        showDesc(json);
                        // Only the success path closes the screen; this listener adds nothing to
                        // the error path, so on failure the typed text stays for another try.
                        finish();
                    }
                });
    }
}
