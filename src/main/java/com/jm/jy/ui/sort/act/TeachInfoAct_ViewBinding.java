/*
 * Connects TeachInfoAct to its layout: the constructor looks up each view by id in a source view,
 * casts it to the field's type and assigns it to the activity. It gives six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those views so their
 * listeners can be detached later. unbind reverses this by clearing the target's fields and the
 * listeners, and it can run only once per binding.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.jy.R;
import com.youth.banner.Banner;

public class TeachInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeachInfoAct target;

  /**
   * Raw references to the click views, kept only so unbind can remove their listeners.
   */
  private View rlAllEvaluationView;

  private View tvCollectView;

  private View tvMsgView;

  private View tvShareView;

  private View ivBackView;

  private View llBuyView;

  public TeachInfoAct_ViewBinding(TeachInfoAct target) {
    // With no source given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TeachInfoAct_ViewBinding(final TeachInfoAct target, View source) {
    this.target = target;

    View view;
    // The required lookup throws with the quoted description if the id is missing or the view has
    // another type, so layout mismatches fail at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    // Views that are both fields and click targets are first found as plain views, then cast for
    // the field, and the raw view is also stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_all_evaluation, "field 'rlAllEvaluation' and method 'onViewClicked'");
    target.rlAllEvaluation = Utils.castView(view, R.id.rl_all_evaluation, "field 'rlAllEvaluation'", RelativeLayout.class);
    rlAllEvaluationView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the shared
    // onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.webBuyInfo = Utils.findRequiredViewAsType(source, R.id.web_buy_info, "field 'webBuyInfo'", WebView.class);
    // iv_back has no matching field in TeachInfoAct, so only the click listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_buy is likewise bound for clicks only.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachInfoAct target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity once
    // unbind returns.
    this.target = null;

    target.banner = null;
    target.llIndex = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvSaleNum = null;
    target.tvServiceContent = null;
    target.tvInfo = null;
    target.ivImg = null;
    target.tvBuyInfo = null;
    target.recyclerView = null;
    target.rlAllEvaluation = null;
    target.tvCollect = null;
    target.tvMsg = null;
    target.tvShare = null;
    target.tvPrice2 = null;
    target.webInfo = null;
    target.webBuyInfo = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    rlAllEvaluationView.setOnClickListener(null);
    rlAllEvaluationView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
