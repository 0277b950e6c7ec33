/*
 * Injects RefundAct's views: it looks up each @BindView id in a source view, casts it and stores
 * it in the matching field, and attaches the rl_msg click handler. unbind reverses this by
 * clearing the fields and the listener, and it can run only once per instance.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class RefundAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind is detected.
     */
    private RefundAct target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View rlMsgView;

    public RefundAct_ViewBinding(RefundAct target) {
        // When only the activity is given, its window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public RefundAct_ViewBinding(final RefundAct target, View source) {
        this.target = target;

        // A required lookup: a missing id or wrong view type throws, and the quoted field name
        // goes into the error message.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvTimeHourOne = Utils.findRequiredViewAsType(source, R.id.tv_time_hour_one, "field 'tvTimeHourOne'", TextView.class);
        target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
        target.tvTwoTop = Utils.findRequiredViewAsType(source, R.id.tv_two_top, "field 'tvTwoTop'", TextView.class);
        target.tvTimeHourTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_hour_two, "field 'tvTimeHourTwo'", TextView.class);
        target.tvTwoBottom = Utils.findRequiredViewAsType(source, R.id.tv_two_bottom, "field 'tvTwoBottom'", TextView.class);
        target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
        target.tvThreeTop = Utils.findRequiredViewAsType(source, R.id.tv_three_top, "field 'tvThreeTop'", TextView.class);
        target.tvTimeHourThree = Utils.findRequiredViewAsType(source, R.id.tv_time_hour_three, "field 'tvTimeHourThree'", TextView.class);
        target.tvThreeBottom = Utils.findRequiredViewAsType(source, R.id.tv_three_bottom, "field 'tvThreeBottom'", TextView.class);
        target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
        // viewTwo is a plain View, so no cast is needed.
        target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
        View view;
        // Looked up as a plain View first so the same reference can be cast for the field and kept
        // for the listener.
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        rlMsgView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RefundAct target = this.target;
        // Calling unbind twice fails here, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer refers to the activity.
        this.target = null;

        target.tvStatus = null;
        target.tvMoney = null;
        target.tvAccount = null;
        target.tvReason = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvTimeHourOne = null;
        target.tvTimeOne = null;
        target.tvTwoTop = null;
        target.tvTimeHourTwo = null;
        target.tvTwoBottom = null;
        target.tvTimeTwo = null;
        target.tvThreeTop = null;
        target.tvTimeHourThree = null;
        target.tvThreeBottom = null;
        target.tvTimeThree = null;
        target.viewTwo = null;
        target.rlMsg = null;

        // Removing the listener lets the view stop referring to the anonymous class that captured
        // target.
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
    }
}
