/*
 * Guide pager for the first start. images holds local drawable ids at first and is replaced by
 * server urls when the server returns any. showPages rebuilds the dot indicator and the pager
 * adapter from whatever images holds. The page listener moves the selected dot and shows
 * tv_experience on the last page. Both buttons set the START_VIEW preference to true and open the
 * main screen.
 */
package com.jm.jy.ui.login.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.http.okhttp.SimpleErrorResultListener;
import com.jm.core.common.tools.base.SharedPreferencesTool;
import com.jm.core.common.tools.utils.GuideIndexUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.GlobalConstant;
import com.jm.jy.config.change.DataConfig;
import com.jm.jy.config.change.UIConfig;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Guide pages of the first start: the local UIConfig.GUIDE_IMAGE, or the server's ads/guide images
 * when it has some. Skip or experience marks the first start done and opens the main screen.
 */
public class GuidePagesAct extends MyTitleBarActivity {

    @BindView(R.id.viewpager)
    ViewPager adViewPager;
    @BindView(R.id.tv_jump_over)
    TextView tvJumpOver;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.ll_guide_index)
    LinearLayout llGuideIndex;

    /**
     * Integer drawable ids or String urls.
     */
    private List<Object> images = new ArrayList<>();
    /**
     * Replaced on every showPages call; the page listener reads this field each time, so it always
     * uses the latest indicator.
     */
    private GuideIndexUtil guideIndexUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_guide_pages;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initViewAndUtil() {
        // Local images are loaded first, so the pager has pages even when the network request
        // fails or returns nothing.
        for (int res : UIConfig.GUIDE_IMAGE) {
            images.add(res);
        }
        // The listener is added once here rather than in showPages, so rebuilding the pager does
        // not stack listeners.
        adViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                guideIndexUtil.selectIndex(position);
                // The button shows only on the final page, e.g. with 3 images only at position 2.
                tvExperience.setVisibility(position == images.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        showPages();
    }

    @Override
    public void initNetLink() {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().httpGetAdView(new SimpleErrorResultListener() {
            @Override
            public void normal(int flag, JSONObject json, Object... tag) {
                JSONArray data = json.optJSONArray("data");
                // A missing or empty list, or a closing screen, keeps the local images.
                if (data == null || data.length() == 0 || isFinishing()) return;
                // Clearing first keeps drawable ids and urls from being mixed in one pager.
                images.clear();
                for (int i = 0; i < data.length(); i++) {
                    images.add(data.optJSONObject(i).optString("img"));
                }
                showPages();
            }
        });
    }

    private void showPages() {
        // The indicator is sized to the current list, e.g. 4 server urls give 4 dots.
        guideIndexUtil = new GuideIndexUtil(getActivity(), llGuideIndex,
                UIConfig.GUIDE_INDEX_SELECT_BG, UIConfig.GUIDE_INDEX_NORMAL_BG, images.size());
        guideIndexUtil.setIndexMargin(5);
        guideIndexUtil.initGuideIndex();
        // A fresh adapter is set on each call, so the pager shows the new list from its first
        // page.
        adViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is also its own key object, as instantiateItem returns the view
                // it adds.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object image = images.get(position);
                // An Integer is a drawable id and is set directly; anything else is taken as a url
                // string and loaded with Glide.
                if (image instanceof Integer) {
                    imageView.setImageResource((Integer) image);
                } else {
                    GlideUtil.loadImage(getActivity(), (String) image, imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Setting an adapter does not fire onPageSelected, so the button is set here for the first
        // page: it is visible only when that page is also the last, i.e. with a single image.
        tvExperience.setVisibility(images.size() == 1 ? View.VISIBLE : View.GONE);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, GuidePagesAct.class, new Bundle());
    }

    @OnClick({R.id.tv_jump_over, R.id.tv_experience})
    public void onViewClicked(View view) {
        // Both buttons do the same thing; storing true makes AdvertisingAct go to the main screen
        // on later starts.
        new SharedPreferencesTool(getActivity(), GlobalConstant.START_VIEW).setParam(GlobalConstant.START_VIEW, true);
        DataConfig.turnToMain(getActivity());
        finish();
    }
}
