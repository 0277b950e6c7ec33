/*
 * Shows three tabs, each a MyGroupByFgm page in a ViewPager, with a row of tab labels and
 * underline views above it. initViewAndUtil fills the label and underline arrays first. It then
 * builds the fragments and hands the pager, fragments and labels to ViewPagerFgmUtil, whose tab
 * callback calls changeBarStyle. That order matters because changeBarStyle reads the arrays. Index
 * i ties together label i, underline i and the fragment whose "type" argument is i.
 */
package com.jm.jy.ui.mine.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.mine.fgm.MyGroupByFgm;

import org.json.JSONObject;

public class MyGroupByAct extends MyTitleBarActivity {

    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil() {
        initTabBar();
        initViewPager();
    }

    private void initTabBar() {
        // This order must match views and fragments in initViewPager, because changeBarStyle uses
        // one position for all of them.
        tvTabBar = new TextView[]{tvOne, tvTwo, tvThree};
        viewTabBar = new View[]{viewOne, viewTwo, viewThree};
    }

    private void initViewPager() {
        // The util is created, and its click index set to 0, only on the first call; the fragments
        // are rebuilt on every call.
        if (viewPagerFgmUtil == null) {
            viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
            viewPagerFgmUtil.setClickIndex(0);
        }
        fragments = new Fragment[3];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new MyGroupByFgm();
            Bundle bundle = new Bundle();
            // Each fragment gets its page index as "type": page 0 gets 0, page 1 gets 1 and page 2
            // gets 2.
            bundle.putInt("type", i);
            fragments[i].setArguments(bundle);
        }
        // Tab views handed to ViewPagerFgmUtil, one per fragment; they are the same TextViews held
        // in tvTabBar.
        views = new View[]{tvOne, tvTwo, tvThree};
        viewPagerFgmUtil.init(viewpager, fragments, views, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeBarStyle(position);
            }
        });
    }

    private void changeBarStyle(int position) {
        // For position 1, label 1 turns blue and bold and its underline shows, while labels 0 and
        // 2 turn grey and normal with their underlines hidden.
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
        // Changes page only when the pager is on another page, so a call for the page already
        // shown does not set it again.
        if (viewpager.getCurrentItem() != position) {
            viewpager.setCurrentItem(position);
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true,"我的拼团");
    }


    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyGroupByAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_group_by;
    }
    @BindView(R.id.viewpager)
    ViewPager viewpager;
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
    private TextView[] tvTabBar; //tab切换文字
    private View[] viewTabBar; //tab切换文字下面的线
    private ViewPagerFgmUtil viewPagerFgmUtil;
    private Fragment[] fragments;
    private View[] views;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Passes the session, status, page and page size to orderPinPage. Errors go to the
     * base listener's handling.
     */
    public void orderPinPage(String sessionid, int status,int page, int pageSize){
        HttpCenter.getInstance(getActivity()).getUserHttpTool().orderPinPage(
                sessionid, status, page, pageSize, new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void error(int flag, JSONObject json, Object[] tag) {
                        super.error(flag, json, tag);
                    }

                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                    }
                });
    }
}
