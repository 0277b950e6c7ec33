/*
 * Shows the user's saved items as three swipeable pages: agencies, teachers and words. Tab taps,
 * swipes and the tab styling are kept in sync through ViewPagerFgmUtil and changeBarStyle. The
 * title bar's right button toggles an edit mode that locks paging and the tabs and shows a delete
 * button. The page fragments learn about edit mode and delete taps only through EventBus events
 * that carry the current page index.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.core.common.widget.viewpager.NoScrollViewPager;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.fgm.MyCollectAgencyFgm;
import com.jm.jy.ui.mine.fgm.MyCollectTeachFgm;
import com.jm.jy.ui.mine.fgm.MyCollectWordFgm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCollectAct extends MyTitleBarActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * The tab TextViews handed to ViewPagerFgmUtil as click targets. They are also disabled
     * together while editing.
     */
    private View[] views;
    /**
     * Underline views; entry i belongs to tab i in tvTabBar.
     */
    private View[] viewTabBar;
    private ViewPagerFgmUtil viewPagerFgmUtil;
    private TextView[] tvTabBar;
    private Fragment[] fragments;
    /**
     * True while in edit mode; it starts false, matching the initial "编辑" title button.
     */
    private boolean edit = false;

    @Override
    public void initViewAndUtil() {
        initTabBar();
        initViewPager();
    }


    private void initTabBar() {
        tvTabBar = new TextView[]{tvOne, tvTwo, tvThree};
        viewTabBar = new View[]{viewOne, viewTwo, viewThree};
    }

    private void initViewPager() {
        // The helper is created only once, so a second call reuses it and gives it a new set of
        // fragments.
        if (viewPagerFgmUtil == null) {
            viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
            viewPagerFgmUtil.setClickIndex(0);
        }
        // Fragment order sets the page index: 0 agencies, 1 teachers, 2 words. changeBarStyle and
        // the EventBus events use the same index.
        fragments = new Fragment[]{new MyCollectAgencyFgm(), new MyCollectTeachFgm(), new MyCollectWordFgm()};
        views = new View[]{tvOne, tvTwo, tvThree};
        viewPagerFgmUtil.init(viewpager, fragments, views, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeBarStyle(position);
            }
        });
    }

    private void changeBarStyle(int position) {
        // The selected tab gets blue bold text and a visible underline. Every other tab gets grey
        // normal text and has its underline removed, so exactly one tab is highlighted.
        for (int i = 0; i < tvTabBar.length; i++) {
            if (i == position) {
                tvTabBar[i].setTextColor(Color.parseColor("#0CA5F4"));
                tvTabBar[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewTabBar[i].setVisibility(View.VISIBLE);
            } else {
                tvTabBar[i].setTextColor(getResources().getColor(R.color.colorBBBBBB));
                tvTabBar[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewTabBar[i].setVisibility(View.GONE);
            }
        }
        // The pager is moved only when it isn't already on that page, so a call that follows a
        // swipe leaves the pager alone.
        if (viewpager.getCurrentItem() != position) {
            viewpager.setCurrentItem(position);
        }

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的收藏", "编辑");
        setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeEditStatus();
            }
        });
    }

    private void changeEditStatus() {
        // While editing, swiping and tab taps are blocked, so the page that received the edit
        // event stays the visible one until editing ends.
        edit = !edit;
        if (edit) {
            getRightTextView().setText("完成");
            tvDel.setVisibility(View.VISIBLE);
            viewpager.setNoScroll(true);
        } else {
            getRightTextView().setText("编辑");
            tvDel.setVisibility(View.GONE);
            viewpager.setNoScroll(false);
        }
        for (View view : views) {
            view.setEnabled(!edit);
        }
        // The event carries the new edit flag and the current page, so listeners can tell which
        // page has entered or left edit mode.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EDIT_COLLECT, edit, viewpager.getCurrentItem()));
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_collect;
    }

    public static void actionStart(Context mContext) {
        Bundle mBundle = new Bundle();
        IntentUtil.intentToActivity(mContext, MyCollectAct.class, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends one delete request for the given ids. A success does nothing on this screen, and
     * errors get only the listener's default handling.
     */
    public void interactionDels(String sessionId, int interactionType, int type, List<Integer> idList) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().interactionDels(sessionId, interactionType, type, idList, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    @OnClick(R.id.tv_del)
    public void onViewClicked() {
        // Only the delete event is posted; the current page index tells listeners which page's
        // selection to delete.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.DELETE_COLLECT, viewpager.getCurrentItem()));
    }


}
