/*
 * Each page is a new ImageView loaded through GlideUtil. The title counter is set from the start
 * position and updated on every page change.
 */
package com.jm.jy.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the given image urls (or file paths), starting at position; a tap closes it.
 */
public class PhotoViewAct extends MyTitleBarActivity {

    /**
     * Bound from activity_photo_view by ButterKnife.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> urls;
    private int position;

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getStringArrayList returns null when the key is missing, and urls is used unchecked
        // below, so actionStart must have supplied the list.
        urls = bundle.getStringArrayList("urls");
        // getInt gives 0 when position is missing, so the viewer then starts on the first image.
        position = bundle.getInt("position");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initTitle() {
        // The counter is 1-based: position 2 of 5 urls shows "3/5". urls must already be read by
        // initData when this runs.
        setTitle(true, (position + 1) + "/" + urls.size());
    }

    @Override
    public void initViewAndUtil() {
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // correct match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView is built for every page shown. Views are not recycled between
                // pages.
                ImageView imageView = new ImageView(getActivity());
                GlideUtil.loadImage(getActivity(), urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any image closes the viewer.
                        finish();
                    }
                });
                // The view must be added to the container before it is returned, or the pager
                // shows nothing for that page.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view instantiateItem added, which keeps only nearby pages
                // alive.
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Keeps the counter in step with swipes, with the same 1-based form as initTitle.
                getTitleView().setText((index + 1) + "/" + urls.size());
            }
        });
        // Called after setAdapter so the pager has pages to move to.
        viewpager.setCurrentItem(position);
    }

    /**
     * No network load is made. Every image comes from the urls passed in.
     */
    @Override
    public void initNetLink() {

    }

    /**
     * The list is copied into an ArrayList because Bundle stores ArrayLists. Later changes to the
     * caller's list do not reach the viewer.
     */
    public static void actionStart(Context context, List<String> urls, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", new ArrayList<>(urls));
        bundle.putInt("position", position);
        IntentUtil.intentToActivity(context, PhotoViewAct.class, bundle);
    }
}
