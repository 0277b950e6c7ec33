/*
 * Remembers where the latest touch gesture began on this RecyclerView. dispatchTouchEvent captures
 * the down point and passes every event on unchanged. The getters return that point, which stays 0
 * until the first press.
 */
package com.jm.core.common.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class LocationRecyclerView extends RecyclerView {

    private double xLocation;
    private double yLocation;

    public double getYLocation() {
        return yLocation;
    }

    public double getXLocation() {
        return xLocation;
    }

    public LocationRecyclerView(Context context) {
        super(context);
    }

    public LocationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The point is stored before super is called, so it is kept even if a child or
            // scrolling consumes the event. The coordinates are local to this view.
            yLocation = ev.getY();
            xLocation = ev.getX();
        }
        return super.dispatchTouchEvent(ev);
    }
}
