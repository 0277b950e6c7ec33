/*
 * Shows four order tabs, each an OrderFgm page in a ViewPager, with a label and an underline for
 * each tab. initViewAndUtil fills the label and underline arrays before it builds the pages.
 * ViewPagerFgmUtil reports tab changes to changeBarStyle, which restyles the labels and moves the
 * pager. Index i links label i, underline i and the fragment created with "type" i, from tvPay at
 * 0 to tvBack at 3.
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
import com.jm.jy.ui.mine.fgm.OrderFgm;

public class MyOrderAct extends MyTitleBarActivity {

    @Override
    public void initNetLink() {
    }

    @Override
    public void initViewAndUtil() {
        initTabBar();
        initViewPager();
    }

    private void initTabBar() {
        // The order pay, use, complete, back must match views in initViewPager, because
        // changeBarStyle styles tabs by their position in these arrays.
        tvTabBar = new TextView[]{tvPay, tvUse, tvComplete, tvBack};
        viewTabBar = new View[]{viewPay, viewUse, viewComplete, viewBack};
    }

    private void initViewPager() {
        // Only the first call creates the util and sets its click index to 0.
        if (viewPagerFgmUtil == null) {
            viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
            viewPagerFgmUtil.setClickIndex(0);
        }
        fragments = new Fragment[4];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new OrderFgm();
            Bundle bundle = new Bundle();
            // Fragments get types 0 to 3 in tab order, so the fragment with type 3 belongs to the
            // tvBack tab.
            bundle.putInt("type", i);
            fragments[i].setArguments(bundle);
        }
        views = new View[]{tvPay, tvUse, tvComplete, tvBack};
        viewPagerFgmUtil.init(viewpager, fragments, views, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeBarStyle(position);
            }
        });
    }

    private void changeBarStyle(int position) {
        // For position 2, tvComplete turns blue and bold and viewComplete shows, while the other
        // three labels turn grey and normal with their underlines hidden.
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
        // The guard skips setCurrentItem when the pager already shows that page.
        if (viewpager.getCurrentItem() != position) {
            viewpager.setCurrentItem(position);
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的订单");
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyOrderAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_order;
    }

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.view_use)
    View viewUse;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.view_complete)
    View viewComplete;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.view_back)
    View viewBack;
    private TextView[] tvTabBar; //tab切换文字
    private View[] viewTabBar; //tab切换文字下面的线
    private ViewPagerFgmUtil viewPagerFgmUtil;
    private Fragment[] fragments;
    private View[] views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated fields are bound only after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
