// Stand-in for SuspensionIndexBar 1.0's SuspensionDecoration: a title bar with the section tag above
// the first item of each section, and the current section's title pinned at the top of the list.
// The registry doesn't serve the library.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_TITLE_BG = 0xFFF0F0F0;
    private static final int COLOR_TITLE_FONT = 0xFF999999;
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    /**
     * Title height and colours are fixed here; the library's decoration also has setters to change
     * them.
     */
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * Positions index the data list directly; the library's decoration first subtracts a header
     * count set through setHeaderViewCount, which this stub lacks.
     */
    private String tag(int position) {
        return position < 0 || position >= mDatas.size() ? null : mDatas.get(position).getSuspensionTag();
    }

    /**
     * Every tagged item can open a section here; the library also skips items whose
     * isShowSuspension answers false.
     */
    private boolean startsSection(int position) {
        String tag = tag(position);
        return tag != null && (position == 0 || !tag.equals(tag(position - 1)));
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(COLOR_TITLE_BG);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, paint);
        paint.setColor(COLOR_TITLE_FONT);
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, top + (mTitleHeight + bounds.height()) / 2f, paint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (startsSection(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mTitleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                drawTitle(c, parent, child.getTop() - lp.topMargin - mTitleHeight, tag(position));
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = tag(position);
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (tag == null || holder == null) {
            return;
        }
        int top = parent.getPaddingTop();
        if (startsSection(position + 1) && holder.itemView.getBottom() < top + mTitleHeight) {
            top = holder.itemView.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag);
    }
}
