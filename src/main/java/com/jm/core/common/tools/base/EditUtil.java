/*
 * Helpers for text fields: setting text that may be null, limiting length with a live counter,
 * watching several fields for empty ones, and reading trimmed values with a toast for the first
 * empty one. Emptiness always means the trimmed text is empty, through getEditString, so a field
 * holding only spaces counts as empty.
 */
package com.jm.core.common.tools.base;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.core.common.widget.toast.MyToast;

/**
 * 输入框工具类
 */
public class EditUtil {

    public interface EditStatusCallBack {
        void haveNull(TextView textView);

        void allFill();
    }

    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Text is cut before it is set and the cursor goes to the end; for example "abcdefghij" with
     * maxLength 8 becomes "abcdefgh" with the cursor at 8.
     */
    public static void setText(EditText editText, String text, int maxLength) {
        if (text == null) {
            text = "";
        }
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
        }
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /**
     * 限制长度，并在 tvNum 显示 "已输入/最大" (如 3/8)
     */
    public static void setMaxLength(EditText editText, final TextView tvNum, final int maxLength) {
        // setFilters replaces any filters the field already had.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The counter is set once right away, so text already in the field is counted before the
        // first edit.
        tvNum.setText(editText.length() + "/" + maxLength);
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvNum.setText(s.length() + "/" + maxLength);
            }
        });
    }

    /**
     * 每次任一输入框内容变化: 有空的回调 haveNull(第一个空的), 否则 allFill
     */
    public static void setEditStatusListener(final EditStatusCallBack callBack, final TextView... views) {
        // One watcher is shared by all views. Any change rechecks every view in the given order,
        // so haveNull reports the first empty field, which need not be the one just edited.
        TextWatcher watcher = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                for (TextView view : views) {
                    if (TextUtils.isEmpty(getEditString(view))) {
                        callBack.haveNull(view);
                        return;
                    }
                }
                callBack.allFill();
            }
        };
        for (TextView view : views) {
            // The callback first fires on a text change; the starting state is not reported.
            view.addTextChangedListener(watcher);
        }
    }

    public static String getEditString(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 依次取内容; 有空的则提示其 hint 并返回 null
     */
    public static String[] getEditsStringAutoTip(Context context, TextView... views) {
        // Fields are read in order and reading stops at the first empty one, so only one toast
        // appears and later fields are not checked.
        String[] strings = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            strings[i] = getEditString(views[i]);
            if (TextUtils.isEmpty(strings[i])) {
                CharSequence hint = views[i].getHint();
                // Uses a fixed fallback message when the field has no hint.
                MyToast.showToast(context, TextUtils.isEmpty(hint) ? "请完善信息" : hint.toString());
                return null;
            }
        }
        return strings;
    }

    /**
     * Provides empty beforeTextChanged and onTextChanged, so the watchers in this class only
     * implement afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
