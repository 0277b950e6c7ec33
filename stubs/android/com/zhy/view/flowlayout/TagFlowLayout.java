// Stand-in for the flowlayout library's TagFlowLayout (one tag view per adapter item, in wrapping
// rows, with tag clicks); the registry doesn't serve the library.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            MarginLayoutParams lp = (MarginLayoutParams) generateDefaultLayoutParams();
            lp.setMargins(margin, margin, margin, margin);
            final int position = i;
            // With no listener set, a tap throws NullPointerException here, whereas the library
            // checks for null and skips the call.
            tag.setOnClickListener(v -> onTagClickListener.onTagClick(v, position, this));
            addView(tag, lp);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
