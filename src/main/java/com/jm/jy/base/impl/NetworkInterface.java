package com.jm.jy.base.impl;

import android.view.View;

/**
 * Each setter comes in two forms: an inflated View, or an int layout id.
 */
public interface NetworkInterface {

    /**
     * 添加网络切换view
     */
    void setLayoutReplaceView();

    /**
     * 无网络点击事件
     * @param view
     */
    void setNotNetView(View view);
    void setNotNetView(int layoutId);

    /**
     * 添加备份布局
     * @param view
     */
    void setReplaceView(View view);
    void setReplaceView(int layoutId);

    /**
     * 移除replaceView备份布局ContentView
     */
    void setContentReplaceView();
    void removeReplaceView();
}
