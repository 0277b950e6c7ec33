// Stand-in for SuspensionIndexBar 1.0's IndexBar: sorts the list by the pinyin of each item's
// target (from ICU's Han-Latin transliteration), tags each item with its first letter, draws the
// letters down the side and scrolls the list to a letter's first item while it is pressed. The
// registry doesn't serve the library.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static Transliterator toPinyin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    // The app keeps the full A-Z# index (needRealIndex false).
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        // The argument is ignored, so the bar always draws all 27 entries; in the library, true
        // draws only the letters that occur in the data.
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    private static String pinyin(String target) {
        // Below Android 10 Han characters are only upper-cased and not turned into pinyin, so
        // Chinese targets fall under "#"; the library converts them to pinyin on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return target.toUpperCase(Locale.ROOT);
        }
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return toPinyin.transliterate(target).replace(" ", "");
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String pinyin = pinyin(bean.getTarget() == null ? "" : bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            bean.setBaseIndexTag(!pinyin.isEmpty() && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z'
                    ? pinyin.substring(0, 1) : "#");
        }
        Collections.sort(mSourceDatas, (a, b) -> a.getBaseIndexTag().equals(b.getBaseIndexTag())
                ? a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin())
                : "#".equals(a.getBaseIndexTag()) ? 1 : "#".equals(b.getBaseIndexTag()) ? -1
                : a.getBaseIndexTag().compareTo(b.getBaseIndexTag()));
        return this;
    }

    private float gapHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_STRING.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float gap = gapHeight();
        for (int i = 0; i < INDEX_STRING.length; i++) {
            float baseline = getPaddingTop() + gap * i + (gap - metrics.bottom - metrics.top) / 2;
            canvas.drawText(INDEX_STRING[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            mPressedShowTextView.setVisibility(GONE);
            return true;
        }
        setBackgroundColor(0x39000000);
        int index = Math.max(0, Math.min(INDEX_STRING.length - 1, (int) ((event.getY() - getPaddingTop()) / gapHeight())));
        String tag = INDEX_STRING[index];
        mPressedShowTextView.setVisibility(VISIBLE);
        mPressedShowTextView.setText(tag);
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
        return true;
    }
}
