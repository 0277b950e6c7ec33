/*
 * Supplies error by toasting the response's "desc" string, which is empty when absent, so
 * subclasses implement only normal.
 */
package com.jm.jy.listener;

import android.content.Context;

import com.jm.core.common.widget.toast.MyToast;

import org.json.JSONObject;

/**
 * 带dialog以及会弹出其错误信息的回调基类
 * 如果是极其普通且通用承接处理的数据的话，就用这个
 */
public abstract class LoadingErrorResultListener extends LoadingCodeResultListener {

    public LoadingErrorResultListener(Context context) {
        super(context);
    }

    @Override
    public void error(int flag, JSONObject json, Object[] tag) {
        MyToast.showToast(context, json.optString("desc"));
    }

}
