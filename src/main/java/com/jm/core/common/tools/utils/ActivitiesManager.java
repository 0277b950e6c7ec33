/*
 * Holds the Activities that are currently open, in the order they were added, so that all of them
 * can be finished at once. A single instance is shared across the process.
 */
package com.jm.core.common.tools.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity (基类 onCreate 时 push, onDestroy 时 pop)
 */
public class ActivitiesManager {

    private static final ActivitiesManager instance = new ActivitiesManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivitiesManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        // Removes only the first matching entry, so an Activity pushed twice stays listed once.
        activities.remove(activity);
    }

    /**
     * 关闭全部
     */
    public void popAllActivity() {
        // Loops over a copy, so popActivity calls made while Activities finish cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clears at once instead of waiting for each onDestroy, so later pops for these Activities
        // find nothing.
        activities.clear();
    }
}
