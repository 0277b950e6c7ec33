/*
 * Connects the agency-info screen's layout to its activity: each widget is looked up by id,
 * checked for its expected type and stored in a field on the target. Ten of these views also get a
 * debounced click listener that forwards to the target's single onViewClicked(View), which tells
 * them apart by the clicked view's id. The constructor does all the binding at once, and unbind()
 * undoes it exactly once. Unbind clears every target field and detaches each listener, using the
 * ten stored view references kept for that purpose.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * 机构信息
 **/
public class AgencyInfoAct_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here marks the binding as already
     * released.
     */
    private AgencyInfoAct target;

    /**
     * References to the clickable views only, kept so unbind can remove their listeners without
     * searching the hierarchy again.
     */
    private View ivBackView;
    private View ivCollectView;
    private View ivShareView;
    private View ivMoreView;
    private View ivRangView;
    private View llLocationView;
    private View tvCouponView;
    private View llGroupBuyView;
    private View llTeachView;
    private View rlMsgView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public AgencyInfoAct_ViewBinding(AgencyInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong class makes ButterKnife throw
     * an IllegalStateException, and the quoted description names the field or method in that
     * message.
     */
    public AgencyInfoAct_ViewBinding(final AgencyInfoAct target, View source) {
        this.target = target;

        View view;
        // Here findRequiredView and castView are separate calls because the untyped view is kept
        // in ivBackView and also gets a listener; fields without listeners use
        // findRequiredViewAsType in one step.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The anonymous listener captures the final target parameter, not the field, so it keeps
        // the activity reachable until the listener itself is removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view on this screen routes to the same handler, so adding a
                // click target means adding a matching id case inside onViewClicked.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the display-only views are bound: they get a field but no listener, so unbind
        // only nulls them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
        // The five star images are bound as separate fields, one per id, in order from star1 to
        // star5.
        target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'ivStar1'", ImageView.class);
        target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'ivStar2'", ImageView.class);
        target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'ivStar3'", ImageView.class);
        target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'ivStar4'", ImageView.class);
        target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'ivStar5'", ImageView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        // Only the RecyclerView reference is assigned here; no layout manager or adapter is
        // attached by this binding.
        target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerView_banner, "field 'recyclerViewBanner'", RecyclerView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rang, "field 'ivRang' and method 'onViewClicked'");
        target.ivRang = Utils.castView(view, R.id.iv_rang, "field 'ivRang'", ImageView.class);
        ivRangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole location row is clickable as well as the ivRang icon, and both reach the same
        // handler with different view ids.
        view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        llLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        tvCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewGroupBy = Utils.findRequiredViewAsType(source, R.id.recyclerView_group_by, "field 'recyclerViewGroupBy'", RecyclerView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_group_buy, "field 'llGroupBuy' and method 'onViewClicked'");
        target.llGroupBuy = Utils.castView(view, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
        llGroupBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewTeach = Utils.findRequiredViewAsType(source, R.id.recyclerView_teach, "field 'recyclerViewTeach'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_teach, "field 'llTeach' and method 'onViewClicked'");
        target.llTeach = Utils.castView(view, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
        llTeachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        rlMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the target's view fields and click listeners; calling it twice throws instead of
     * failing later on the already-nulled view references.
     */
    @Override
    public void unbind() {
        AgencyInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the teardown, so the binding counts as released even if a
        // later step throws.
        this.target = null;

        // Nulling the target's fields drops its references to views that belong to a window which
        // may be going away.
        target.ivBack = null;
        target.ivCollect = null;
        target.ivShare = null;
        target.ivMore = null;
        target.tvTitle = null;
        target.tvStarNum = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;
        target.ivStar4 = null;
        target.ivStar5 = null;
        target.tvBuyNum = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.recyclerViewBanner = null;
        target.tvLocation = null;
        target.ivRang = null;
        target.llLocation = null;
        target.tvService = null;
        target.tvCoupon = null;
        target.recyclerViewGroupBy = null;
        target.ivPic = null;
        target.llGroupBuy = null;
        target.recyclerViewTeach = null;
        target.llTeach = null;
        target.rlMsg = null;

        // Removing each listener cuts the path from the views back to the activity through the
        // captured target; each stored view reference is then nulled too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivRangView.setOnClickListener(null);
        ivRangView = null;
        llLocationView.setOnClickListener(null);
        llLocationView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
        llGroupBuyView.setOnClickListener(null);
        llGroupBuyView = null;
        llTeachView.setOnClickListener(null);
        llTeachView = null;
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
    }
}
