/*
 * Pairs a password EditText with an eye-icon ImageView. The icon is hidden while the field is
 * empty; otherwise the field switches between visible and masked password input, and the icon
 * image changes to match. Callers run initListener once to set the starting mode. The click
 * handler flips isShowPaw, and both the click and text-change handlers redraw through
 * refreshCheckView.
 */
package com.jm.core.common.tools.base;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 显示/隐藏密码TextView封装类
 */
public class ShowOrHidePswUtil {
    /**
     * False until initListener sets it; refreshCheckView reads its parameter, which shadows this
     * field.
     */
    private boolean isShowPaw;
    private EditText editPsw;
    private ImageView ivCheck;
    private int showPswImgId, hidePswImgId;

    public ShowOrHidePswUtil(EditText editPsw, ImageView ivCheck, int showPswImgId, int hidePswImgId) {
        this.editPsw = editPsw;
        this.ivCheck = ivCheck;
        this.showPswImgId = showPswImgId;
        this.hidePswImgId = hidePswImgId;
    }

    public void refreshCheckView(boolean isShowPaw) {
        if (TextUtils.isEmpty(EditUtil.getEditString(editPsw))) {
            // GONE rather than INVISIBLE, so the empty icon takes no layout space.
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            if (isShowPaw) {
                editPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // Puts the cursor at the end of the text after the input type switch.
                editPsw.setSelection(editPsw.length());
                ivCheck.setImageResource(showPswImgId);
            } else {
                editPsw.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editPsw.setSelection(editPsw.length());
                ivCheck.setImageResource(hidePswImgId);
            }
        }
    }

    public void initListener(boolean isShowPaw) {
        this.isShowPaw = isShowPaw;
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored mode first, so the refresh below shows the new state.
                ShowOrHidePswUtil.this.isShowPaw = !ShowOrHidePswUtil.this.isShowPaw;
                refreshCheckView(ShowOrHidePswUtil.this.isShowPaw);
            }
        });
        editPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the icon appears with the first character and disappears
                // when the field is cleared.
                refreshCheckView(ShowOrHidePswUtil.this.isShowPaw);
            }
        });
        // Applies the initial mode and icon visibility right away, without waiting for a click or
        // edit.
        refreshCheckView(ShowOrHidePswUtil.this.isShowPaw);
    }
}
