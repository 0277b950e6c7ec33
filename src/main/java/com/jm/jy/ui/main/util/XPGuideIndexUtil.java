/*
 * Lays out one tab per fragment slot, fills that slot with a fragment created from UIConfig's
 * class list, and lets the pager drive the highlight. A tab click only turns the page; the pager's
 * onPageSelected then calls selectTab, which restyles every tab and reports the index to the
 * callback. All per-tab arrays in the bean and in UIConfig are indexed by the same tab number.
 * They need at least as many entries as fgmList, and the icon and name arrays need exactly as
 * many. setTabBarChangeCallBack must be called before initGuide, because initGuide ends by
 * invoking the callback.
 */
package com.jm.jy.ui.main.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jm.jy.R;
import com.jm.jy.bean.GuideIndexBean;
import com.jm.jy.config.change.UIConfig;

/**
 * Builds the main screen's bottom tabs from UIConfig and the pager of their fragments; a tab
 * click turns the page, and the selected tab gets the selected icon and colour.
 */
public class XPGuideIndexUtil {

    private GuideIndexBean bean;
    private TabBarChangeCallBack tabBarChangeCallBack;

    public XPGuideIndexUtil(GuideIndexBean bean) {
        this.bean = bean;
    }

    public void setTabBarChangeCallBack(TabBarChangeCallBack tabBarChangeCallBack) {
        this.tabBarChangeCallBack = tabBarChangeCallBack;
    }

    public void initGuide() {
        FragmentActivity activity = bean.getActivity();
        final ViewPager viewPager = bean.getViewPager();
        final Fragment[] fgmList = bean.getFgmList();
        LinearLayout llGuideLayout = bean.getLlGuideLayout();
        for (int i = 0; i < fgmList.length; i++) {
            // The item is inflated with attachToRoot false, so it gets the row's layout params but
            // is added explicitly below, after its click handler is set.
            View item = LayoutInflater.from(activity).inflate(R.layout.item_guide_tab, llGuideLayout, false);
            bean.getImgGuideIcon()[i] = item.findViewById(R.id.img_guide_icon);
            bean.getTvGuideName()[i] = item.findViewById(R.id.tv_guide_name);
            bean.getTvGuideName()[i].setText(UIConfig.GUIDE_NAME[i]);
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
            llGuideLayout.addView(item);
            // The fragment is built by class name through the activity's FragmentFactory; with the
            // default factory, each UIConfig entry needs a public no-argument constructor.
            fgmList[i] = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), UIConfig.GUIDE_FGM[i].getName());
        }
        // Keeps every page alive. With four tabs, for example, the limit is 3, so switching tabs
        // never destroys another page.
        viewPager.setOffscreenPageLimit(fgmList.length - 1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED; the
        // other kept pages stay STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fgmList[position];
            }

            @Override
            public int getCount() {
                return fgmList.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager does not report its first page through onPageSelected, so tab 0 is styled
        // directly here.
        selectTab(0);
    }

    private void selectTab(int index) {
        ImageView[] icons = bean.getImgGuideIcon();
        TextView[] names = bean.getTvGuideName();
        // The loop runs over the icon array, not fgmList. For example, index 2 gives tab 2 the
        // select icon and select colour, and every other tab the normal ones.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == index ? UIConfig.GUIDE_SELECT_ICON[i] : UIConfig.GUIDE_NORMAL_ICON[i]);
            names[i].setTextColor(ContextCompat.getColor(bean.getActivity(),
                    i == index ? UIConfig.GUIDE_SELECT_TEXT_COLOR : UIConfig.GUIDE_NORMAL_TEXT_COLOR));
        }
        tabBarChangeCallBack.changeTabBar(index);
    }

    public interface TabBarChangeCallBack {
        void changeTabBar(int index);
    }
}
