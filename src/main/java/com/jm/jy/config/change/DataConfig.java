package com.jm.jy.config.change;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jm.jy.ui.main.act.MainAct;

public class DataConfig {

    /**
     * Brings MainAct to the front, closing the screens above it, or starts it when it is not
     * running.
     */
    public static void turnToMain(Context context) {
        Intent intent = new Intent(context, MainAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
