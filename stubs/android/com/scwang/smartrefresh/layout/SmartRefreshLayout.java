// Stand-in for SmartRefreshLayout 1.0 (package com.scwang.smartrefresh.layout): wraps one content
// RecyclerView; pulling down at its top refreshes, pulling up at its end or scrolling it to its last
// row loads more. The registry doesn't serve 1.0.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int barHeight;
    private RecyclerView content;
    private TextView header;
    private TextView footer;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be a RecyclerView or this cast throws; the library wraps many kinds
        // of scrollable content view.
        content = (RecyclerView) getChildAt(0);
        header = addBar(Gravity.TOP);
        footer = addBar(Gravity.BOTTOM);
        content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    autoLoadmore();
                }
            }
        });
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, gravity));
        return bar;
    }

    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        for (TextView bar : new TextView[]{header, footer}) {
            bar.setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
            bar.setTextColor(ContextCompat.getColor(getContext(), colorIds[1]));
        }
        return this;
    }

    private boolean canLoad() {
        return enableLoadmore && !loadmoreFinished;
    }

    // How far the content follows a drag of dy, or 0 where the drag can't refresh or load.
    private float pull(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)
                || dy < 0 && canLoad() && !content.canScrollVertically(1)) {
            return Math.max(-barHeight * 2, Math.min(barHeight * 2, dy / 2));
        }
        return 0;
    }

    private void offset(float y) {
        // The content jumps straight to the new offset with no animation; the library animates it
        // back to rest and to the refreshing height.
        content.setTranslationY(y);
        header.setVisibility(y > 0 ? VISIBLE : GONE);
        footer.setVisibility(y < 0 ? VISIBLE : GONE);
        header.setText(refreshing ? "正在刷新..." : y >= barHeight ? "释放立即刷新" : "下拉刷新");
        footer.setText(loading ? "正在加载..." : y <= -barHeight ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && pull(dy) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = pull(event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !loading) {
                    offset(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dy >= barHeight) {
                    autoRefresh();
                } else if (dy <= -barHeight) {
                    autoLoadmore();
                } else if (!refreshing && !loading) {
                    offset(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && !loading) {
                    offset(0);
                }
                break;
        }
        return true;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        return this;
    }

    private void autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return;
        }
        refreshing = true;
        offset(barHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void autoLoadmore() {
        if (refreshing || loading || !canLoad()) {
            return;
        }
        loading = true;
        offset(-barHeight);
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (content.getTranslationY() > 0) {
            offset(0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        loading = false;
        if (content.getTranslationY() < 0) {
            offset(0);
        }
        return this;
    }
}
