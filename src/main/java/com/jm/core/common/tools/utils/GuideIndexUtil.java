/*
 * Builds and updates carousel indicator dots. The constructor stores the container, the two image
 * resources and the count. initGuideIndex rebuilds count ImageViews and selects the first, and
 * selectIndex then switches the images when the page changes. setIndexMargin has to be called
 * before initGuideIndex to take effect.
 */
package com.jm.core.common.tools.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jm.core.common.tools.base.PixelsTools;

/**
 * 轮播指示点: 在 container 里放 count 个点, 选中的用 selectRes, 其余 normalRes
 */
public class GuideIndexUtil {

    private final Context context;
    private final LinearLayout container;
    private final int selectRes;
    private final int normalRes;
    private final int count;
    /**
     * Stays 0 unless set, so by default the dots have no gap between them.
     */
    private int indexMargin;

    public GuideIndexUtil(Context context, LinearLayout container, int selectRes, int normalRes, int count) {
        this.context = context;
        this.container = container;
        this.selectRes = selectRes;
        this.normalRes = normalRes;
        this.count = count;
    }

    /**
     * 点的左右间距, dp
     */
    public void setIndexMargin(int indexMargin) {
        this.indexMargin = indexMargin;
    }

    public void initGuideIndex() {
        // Clears earlier dots so repeated calls do not add to them.
        container.removeAllViews();
        int margin = PixelsTools.dip2Px(context, indexMargin);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is on both sides of each dot, so adjacent dots are two margins apart: 4
            // dp gives an 8 dp gap.
            params.setMargins(margin, 0, margin, 0);
            container.addView(imageView, params);
        }
        // With a count of 0 there are no dots and this call changes nothing.
        selectIndex(0);
    }

    public void selectIndex(int index) {
        // An index outside 0 to childCount−1 leaves every dot on normalRes.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((ImageView) container.getChildAt(i)).setImageResource(i == index ? selectRes : normalRes);
        }
    }
}
