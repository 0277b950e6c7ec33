/*
 * Runs repeating callbacks on the main thread. cycle calls onStart at once, then onCycle every
 * period milliseconds, with each run posting itself again. closeAll removes everything posted
 * through this instance's handler, stopping all loops that this instance started.
 */
package com.jm.core.common.tools.base;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程定时循环; 可同时运行多个, closeAll 全部停止
 */
public class ReciprocalUtil {

    public interface OnCycleCallBack {
        void onStart();

        void onCycle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void cycle(final long period, final OnCycleCallBack callBack) {
        callBack.onStart();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callBack.onCycle();
                // Reposted after onCycle returns, so the time between two runs is the period plus
                // the callback's own run time; an exception thrown by onCycle ends that loop.
                handler.postDelayed(this, period);
            }
        }, period);
    }

    public void closeAll() {
        // A null token removes every callback and message of this handler only; loops started by
        // other instances keep running.
        handler.removeCallbacksAndMessages(null);
    }
}
