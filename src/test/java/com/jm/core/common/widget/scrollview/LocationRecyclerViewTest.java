/*
 * Checks that LocationRecyclerView stores where a press went down on a clickable item. A three-row
 * list is laid out in a real activity, one ACTION_DOWN at (50, 130) is dispatched, and
 * getXLocation and getYLocation must return those coordinates.
 */
package com.jm.core.common.widget.scrollview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationRecyclerViewTest {

    @Test
    public void aPressOnAClickableItemIsStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationRecyclerView list = new LocationRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Rows of 100 px put y = 130 inside the second row, which spans 100 to 200.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                // An empty listener is enough to make the item clickable.
                item.setOnClickListener(v -> { });
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        // Running the looper lays out the list so rows exist under the touch point.
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and meta state is 0: a plain first touch.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 130, 0);
        list.dispatchTouchEvent(down);
        // The event goes back to the pool once dispatched.
        down.recycle();

        // A delta of 0 demands the exact coordinates, with no offset for the row.
        assertEquals(50, list.getXLocation(), 0);
        assertEquals(130, list.getYLocation(), 0);
    }
}
