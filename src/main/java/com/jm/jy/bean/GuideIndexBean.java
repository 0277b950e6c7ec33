/*
 * Bundles the activity, the tab name and icon view arrays, the tab bar layout, the ViewPager and
 * the page fragments into one object. All of it is set once in the constructor and only read
 * afterwards.
 */
package com.jm.jy.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The bottom tab bar's views and pages, handed to XPGuideIndexUtil.
 */
public class GuideIndexBean {
    private FragmentActivity activity;
    private TextView[] tvGuideName;
    private ImageView[] imgGuideIcon;
    private LinearLayout llGuideLayout;
    private ViewPager viewPager;
    private Fragment[] fgmList;

    /**
     * Each array is kept by reference rather than copied. Changes made to an array's elements
     * after construction therefore show through the getters, which hand out that same array.
     */
    public GuideIndexBean(FragmentActivity activity, TextView[] tvGuideName, ImageView[] imgGuideIcon, LinearLayout[] llGuide,
                          TextView[] tvGuideUnReadNum, LinearLayout llGuideLayout, ViewPager viewPager, Fragment[] fgmList) {
        this.activity = activity;
        this.tvGuideName = tvGuideName;
        this.imgGuideIcon = imgGuideIcon;
        this.llGuideLayout = llGuideLayout;
        this.viewPager = viewPager;
        this.fgmList = fgmList;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public TextView[] getTvGuideName() {
        return tvGuideName;
    }

    public ImageView[] getImgGuideIcon() {
        return imgGuideIcon;
    }

    public LinearLayout getLlGuideLayout() {
        return llGuideLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Fragment[] getFgmList() {
        return fgmList;
    }
}
