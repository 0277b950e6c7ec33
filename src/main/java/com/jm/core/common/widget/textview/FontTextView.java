/*
 * Text view that picks a bundled font from the fontType XML attribute. The three-argument
 * constructor reads the attribute, maps it to an asset path and applies the typeface. The
 * one-argument constructor reads nothing and keeps the default typeface.
 */
package com.jm.core.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jm.core.R;

public class FontTextView extends AppCompatTextView {

	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private final int BOLD = 1;
	private final int HEAVY = 2;

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
		// Falls back to BOLD when the attribute is absent. Any value other than 1 or 2 leaves
		// textfont null, so the typeface is left as it is.
		int fontType = mTypedArray.getInt(R.styleable.FontTextView_fontType, BOLD);
		mTypedArray.recycle();
		String textfont = null;
		switch (fontType) {
		case BOLD:
			textfont = "fonts/Bold.otf";
			break;
		case HEAVY:
			textfont = "fonts/Heavy.otf";
			break;
		}
		if (!TextUtils.isEmpty(textfont)) {
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), textfont));
		}
	}
}
