/*
 * Text view that sets its paint flags once, in the constructor.
 */
package com.jm.core.common.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带删除线的文字 (原价)
 */
public class LineTextView extends AppCompatTextView {

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flags are OR'd in, so flags the paint already has are kept.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
