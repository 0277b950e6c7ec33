/*
 * Wires a ViewPager to a fixed array of fragments and a row of tab views, keeping clickIndex as
 * the last selected position and reporting each selection through TabBarCallBack. Call
 * setClickIndex before init to choose the starting page.
 */
package com.jm.core.common.tools.viewpager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager + Fragment + 顶部 tab: 点击 tab 或滑动翻页都回调 changeTabBar(位置)
 */
public class ViewPagerFgmUtil {

    public interface TabBarCallBack {
        void changeTabBar(int position);
    }

    private final FragmentActivity activity;
    /**
     * Last position chosen by a tab click or a page swipe; init uses it as the first page.
     */
    private int clickIndex;

    public ViewPagerFgmUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setClickIndex(int clickIndex) {
        this.clickIndex = clickIndex;
    }

    public void init(ViewPager viewPager, final Fragment[] fragments, View[] views, final TabBarCallBack callBack) {
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // A limit equal to the page count keeps every fragment's view alive once created instead
        // of destroying the ones off screen.
        viewPager.setOffscreenPageLimit(fragments.length);
        for (int i = 0; i < views.length; i++) {
            final int position = i;
            views[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab click records the position and reports it; the pager itself is not
                    // moved here.
                    clickIndex = position;
                    callBack.changeTabBar(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                clickIndex = position;
                callBack.changeTabBar(position);
            }
        });
        viewPager.setCurrentItem(clickIndex);
        // Reports the starting position directly, so the tab bar is set even when setCurrentItem
        // targets the page already shown and fires no selection event.
        callBack.changeTabBar(clickIndex);
    }
}
