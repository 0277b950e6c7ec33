/*
 * Lets the user edit a nickname and save it to the server. actionStart stores the current nick in
 * the Bundle under "nick", initData reads it back, and initViewAndUtil puts it into the edit box
 * with an 8-character limit. initTitle wires the title bar's right-hand "保存" control: EditUtil's
 * haveNull callback gives it a grey look and no listener, and allFill makes it active. A
 * successful save patches MainAct's cached user detail, posts REFRESH_USER_INFO and closes the
 * screen.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.main.act.MainAct;

import org.json.JSONObject;

public class UpdateNickAct extends MyTitleBarActivity {
    @BindView(R.id.edit_nick)
    EditText editNick;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private String nick;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The key must match the one that actionStart writes. A launch without that extra leaves
        // nick null.
        nick = bundle.getString("nick");
    }

    @Override
    public void initViewAndUtil() {
        // Both calls use the limit 8, so the preset text and the typing limit agree.
        EditUtil.setText(editNick, nick, 8);
        EditUtil.setMaxLength(editNick, tvNum, 8);
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "修改昵称", "保存");
        EditUtil.setEditStatusListener(new EditUtil.EditStatusCallBack() {
            @Override
            public void haveNull(TextView textView) {
                // A grey background, grey text and a null listener make the save control inert
                // while haveNull is in effect.
                getRightLayout().setBackgroundResource(R.drawable.xgnc_btn_01);
                getRightTextView().setTextColor(getResources().getColor(R.color.colorBBBBBB));
                setRightLayoutClickListener(null);//没有点击事件
            }

            @Override
            public void allFill() {
                getRightLayout().setBackgroundResource(R.drawable.xgnc_btn_02);
                getRightTextView().setTextColor(getResources().getColor(R.color.white));
                setRightLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null result ends the click without any request. Otherwise element 0
                        // holds editNick's text, and it is sent as the new nick.
                        final String[] editStr0 = EditUtil.getEditsStringAutoTip(getActivity(),
                                editNick);
                        if (editStr0 == null) {
                            return;
                        }
                        HttpCenter.getInstance(getActivity()).getUserHttpTool()
                                .accountUpdateAccountInfo(getSessionId(), null,
                                        editStr0[0], new LoadingErrorResultListener(getActivity()) {
                                            @Override
                                            public void normal(int flag, JSONObject json,
                                                               Object[] tag) {
                                                showDesc(json);
                                                // The shared MainAct cache may not be loaded yet, so
                                                // it is patched only when present. The posted event
                                                // then tells listeners to refresh user info.
                                                if (MainAct.userDetailBean != null) {
                                                    MainAct.userDetailBean.getData().setNick(editStr0[0]);
                                                }
                                                //发送修改消息
                                                UpdateNickAct.this.postEvent(MessageEvent.REFRESH_USER_INFO);
                                                UpdateNickAct.this.finish();
                                            }
                                        });
                    }
                });
            }
        }, editNick);//EditText
        //没有点击事件
        getRightLayout().setBackgroundResource(R.drawable.xgnc_btn_01);
        // The control starts in the same inert state that haveNull sets, until EditUtil reports
        // the field filled.
        getRightTextView().setTextColor(getResources().getColor(R.color.colorBBBBBB));
        setRightLayoutClickListener(null);//没有点击事件
    }

    public static void actionStart(Context context, String nick) {
        Bundle bundle = new Bundle();
        bundle.putString("nick", nick);
        IntentUtil.intentToActivity(context, UpdateNickAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so it runs after super.onCreate has had
        // the chance to set the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_update_nick;
    }
}
