package com.jm.jy.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.jm.core.common.tools.num.DoubleUtil;

/**
 * Shows a grade as a row of stars: the first round(grade) stars get fullRes, the rest emptyRes.
 */
public class StarUtil {

    public static void showStarView(double grade, ImageView[] stars, TextView tvNum, int emptyRes, int fullRes) {
        long full = Math.round(grade);
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < full ? fullRes : emptyRes);
        }
        if (tvNum != null) {
            tvNum.setText(DoubleUtil.toFormatString(grade));
        }
    }
}
