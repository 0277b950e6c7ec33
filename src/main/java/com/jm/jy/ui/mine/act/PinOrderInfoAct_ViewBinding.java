/*
 * Finds each view of the group order detail screen by resource id under a root view and assigns it
 * to the matching field of a PinOrderInfoAct. Five of those views also get a click listener that
 * forwards to the activity's single onViewClicked method. All binding happens once in the
 * constructor; unbind reverses it by clearing the activity's fields and detaching every listener.
 * Between the two calls the binder holds the activity in target, and unbind may be called only
 * once. Any id missing from the layout, or bound to a view of another class, makes the constructor
 * throw, so the layout and the activity's fields must change together.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.imageview.CircleImageView;
import com.jm.jy.R;

/**
 * Stores the bound activity plus one reference per clickable view, which unbind needs to detach
 * the listeners.
 */
public class PinOrderInfoAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private PinOrderInfoAct target;

    /**
     * The same view objects as the activity's tvOne, tvTwo, tvShare, tvApplyRefund and
     * llLessonInfo fields, held here because unbind clears those fields before removing listeners.
     */
    private View tvOneClickView;
    private View tvTwoClickView;
    private View tvShareClickView;
    private View tvApplyRefundClickView;
    private View llLessonInfoClickView;

    /**
     * Uses the window's decor view as the search root, so it can only succeed after the activity's
     * content view is set; before that the first required lookup throws.
     */
    public PinOrderInfoAct_ViewBinding(PinOrderInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lets the bindings run against any view tree passed as source. Every lookup is required: one
     * absent or mistyped id aborts the whole constructor with an exception naming the field,
     * instead of leaving that field null.
     */
    public PinOrderInfoAct_ViewBinding(final PinOrderInfoAct target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View so the same object can be both cast into the field and
        // given a listener; the description string is used only in the failure message.
        view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        // Throws if the found view is not a TextView, so a type mismatch in the layout shows up at
        // bind time rather than on first use.
        target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
        tvOneClickView = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // clicks after the last one, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view routes to this same method, so onViewClicked must branch on
                // the clicked view, for example on its id, to know which of the five was tapped.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are looked up and type-checked in a single
        // findRequiredViewAsType call.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.llUseTime = Utils.findRequiredViewAsType(source, R.id.ll_use_time, "field 'llUseTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
        target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
        tvTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCodeStatus = Utils.findRequiredViewAsType(source, R.id.tv_code_status, "field 'tvCodeStatus'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvCodeNum1 = Utils.findRequiredViewAsType(source, R.id.tv_code_num1, "field 'tvCodeNum1'", TextView.class);
        target.tvCodeNum2 = Utils.findRequiredViewAsType(source, R.id.tv_code_num2, "field 'tvCodeNum2'", TextView.class);
        target.tvCodeNum3 = Utils.findRequiredViewAsType(source, R.id.tv_code_num3, "field 'tvCodeNum3'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // tv_share follows the same lookup, cast and listener steps, and its view is saved in
        // tvShareClickView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_apply_refund is also clickable and routed to onViewClicked; its view is saved in
        // tvApplyRefundClickView.
        view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'onViewClicked'");
        target.tvApplyRefund = Utils.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
        tvApplyRefundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the clickable views, these are only stored, so their click behavior is whatever
        // the activity sets up itself.
        target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The row is cast to LinearLayout, so a different view class for ll_lesson_info in the
        // layout also needs the activity's field type changed.
        view = Utils.findRequiredView(source, R.id.ll_lesson_info, "field 'llLessonInfo' and method 'onViewClicked'");
        target.llLessonInfo = Utils.castView(view, R.id.ll_lesson_info, "field 'llLessonInfo'", LinearLayout.class);
        llLessonInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining lookups are plain field bindings; their order only determines which
        // missing id is reported first.
        target.tvOrderUsername = Utils.findRequiredViewAsType(source, R.id.tv_order_username, "field 'tvOrderUsername'", TextView.class);
        target.tvOrderMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_mobile, "field 'tvOrderMobile'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.tvCodeNum4 = Utils.findRequiredViewAsType(source, R.id.tv_code_num4, "field 'tvCodeNum4'", TextView.class);
        target.tvCodeNum5 = Utils.findRequiredViewAsType(source, R.id.tv_code_num5, "field 'tvCodeNum5'", TextView.class);
        target.tvCodeNum6 = Utils.findRequiredViewAsType(source, R.id.tv_code_num6, "field 'tvCodeNum6'", TextView.class);
        target.tvCodeNum7 = Utils.findRequiredViewAsType(source, R.id.tv_code_num7, "field 'tvCodeNum7'", TextView.class);
        target.tvCodeNum8 = Utils.findRequiredViewAsType(source, R.id.tv_code_num8, "field 'tvCodeNum8'", TextView.class);
        target.tvCodeNum9 = Utils.findRequiredViewAsType(source, R.id.tv_code_num9, "field 'tvCodeNum9'", TextView.class);
    }

    /**
     * Undoes the constructor: the activity ends with all these fields null and no view keeps a
     * listener that calls back into it.
     */
    @Override
    public void unbind() {
        PinOrderInfoAct target = this.target;
        // Repeated or late calls fail with an exception rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        // After these assignments, activity code that touches any bound field sees null rather
        // than a view from the discarded layout.
        target.tvOne = null;
        target.tvStatus = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvIntro = null;
        target.tvPrice = null;
        target.llCode = null;
        target.tvOrder = null;
        target.tvOrderPrice = null;
        target.tvCoupon = null;
        target.llCoupon = null;
        target.tvPayMoney = null;
        target.tvPayTime = null;
        target.llPayTime = null;
        target.tvUseTime = null;
        target.llUseTime = null;
        target.tvTwo = null;
        target.tvCodeStatus = null;
        target.tvValidityTime = null;
        target.ivCode = null;
        target.tvCodeNum1 = null;
        target.tvCodeNum2 = null;
        target.tvCodeNum3 = null;
        target.ivAvatar = null;
        target.tvTip = null;
        target.tvShare = null;
        target.tvApplyRefund = null;
        target.llUser = null;
        target.recyclerView = null;
        target.llLessonInfo = null;
        target.tvOrderUsername = null;
        target.tvOrderMobile = null;
        target.tvReason = null;
        target.llReason = null;
        target.tvCodeNum4 = null;
        target.tvCodeNum5 = null;
        target.tvCodeNum6 = null;
        target.tvCodeNum7 = null;
        target.tvCodeNum8 = null;
        target.tvCodeNum9 = null;

        // The listeners reference the activity through the constructor's final parameter,
        // independent of this.target, so each must be removed explicitly to stop the views from
        // keeping the activity reachable and calling it after unbind.
        tvOneClickView.setOnClickListener(null);
        tvOneClickView = null;
        tvTwoClickView.setOnClickListener(null);
        tvTwoClickView = null;
        tvShareClickView.setOnClickListener(null);
        tvShareClickView = null;
        tvApplyRefundClickView.setOnClickListener(null);
        tvApplyRefundClickView = null;
        // Each click view field is nulled after its listener is removed, so the binder itself
        // retains no views once unbind returns.
        llLessonInfoClickView.setOnClickListener(null);
        llLessonInfoClickView = null;
    }
}
