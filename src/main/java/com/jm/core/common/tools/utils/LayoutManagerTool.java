/*
 * Creates a LinearLayoutManager or GridLayoutManager for a RecyclerView from Builder settings,
 * attaches it and returns it. The settings are orientation (vertical by default), span count (1 by
 * default) and whether scrolling is allowed. Both managers override the scroll checks, so
 * canScroll(false) turns off scrolling in both directions while the items still lay out. The
 * builder is kept by reference and read on every scroll check, so a later canScroll call on the
 * same builder changes managers already created.
 */
package com.jm.core.common.tools.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给 RecyclerView 设置 LayoutManager; canScroll(false) 用于嵌套在滚动布局里的列表
 */
public class LayoutManagerTool {

    private final Builder builder;

    private LayoutManagerTool(Builder builder) {
        this.builder = builder;
    }

    public LinearLayoutManager linearLayoutMgr() {
        // reverseLayout is false, so items run from the start edge.
        LinearLayoutManager manager = new LinearLayoutManager(builder.context, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                // With canScroll false the list never scrolls itself, leaving gestures to an
                // enclosing scrolling layout. super keeps the orientation check, so a vertical
                // list still never scrolls horizontally.
                return builder.canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return builder.canScroll && super.canScrollHorizontally();
            }
        };
        // Attached immediately; the returned manager can still be configured further.
        builder.recyclerView.setLayoutManager(manager);
        return manager;
    }

    public GridLayoutManager gridLayoutMgr() {
        // size is the span count and must be at least 1, or GridLayoutManager throws
        // IllegalArgumentException.
        GridLayoutManager manager = new GridLayoutManager(builder.context, builder.size, builder.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return builder.canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return builder.canScroll && super.canScrollHorizontally();
            }
        };
        builder.recyclerView.setLayoutManager(manager);
        return manager;
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        private boolean canScroll = true;
        private int size = 1;
        /**
         * Passed to both managers; RecyclerView.VERTICAL or RecyclerView.HORIZONTAL.
         */
        private int orientation = RecyclerView.VERTICAL;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder canScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public LayoutManagerTool build() {
            return new LayoutManagerTool(this);
        }
    }
}
