/*
 * Wires the views of a group-buy layout into the activity's fields and sends clicks on seven of
 * them to the activity's single onViewClicked(View) handler. The constructor looks up each view by
 * id under a source view. It throws if a required view is missing or has the wrong type. It also
 * keeps its own reference to every clickable view so the listener can be removed later. unbind()
 * undoes all of this: it nulls the activity's view fields, detaches each listener and drops the
 * held references. It can run only once, and both steps belong on the UI thread.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.core.common.widget.textview.LineTextView;
import com.jm.jy.R;
import com.youth.banner.Banner;

public class GroupBuyAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GroupBuyAct target;

  /**
   * Kept only so unbind can clear this view's click listener. The activity's own tvAllRecommend
   * field is nulled separately.
   */
  private View tvAllRecommendView;

  private View rlAllEvaluationView;

  private View tvMsgView;

  private View tvShareView;

  private View llGroupBuyView;

  private View ivBackView;

  private View tvCollectView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups throw.
   */
  @UiThread
  public GroupBuyAct_ViewBinding(GroupBuyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyAct_ViewBinding(final GroupBuyAct target, View source) {
    this.target = target;

    // A reused temporary for every view that gets both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. The
    // quoted description is used only in that error message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'tvServiceContent'", TextView.class);
    // Looked up untyped first, so the same View can be cast into the field and also given a
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_all_recommend, "field 'tvAllRecommend' and method 'onViewClicked'");
    target.tvAllRecommend = Utils.castView(view, R.id.tv_all_recommend, "field 'tvAllRecommend'", TextView.class);
    tvAllRecommendView = view;
    // After one click, the debouncing listener drops further clicks on any debounced view until a
    // re-enable posted to the main looper runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the activity tells the seven click sources apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.webGroupByInfo = Utils.findRequiredViewAsType(source, R.id.web_group_by_info, "field 'webGroupByInfo'", WebView.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
    target.webBuyInfo = Utils.findRequiredViewAsType(source, R.id.web_buy_info, "field 'webBuyInfo'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    // Cast to RelativeLayout. If the layout element's type changes and the field type does not,
    // castView throws here.
    view = Utils.findRequiredView(source, R.id.rl_all_evaluation, "field 'rlAllEvaluation' and method 'onViewClicked'");
    target.rlAllEvaluation = Utils.castView(view, R.id.rl_all_evaluation, "field 'rlAllEvaluation'", RelativeLayout.class);
    rlAllEvaluationView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_group_buy, "field 'llGroupBuy' and method 'onViewClicked'");
    target.llGroupBuy = Utils.castView(view, R.id.ll_group_buy, "field 'llGroupBuy'", LinearLayout.class);
    llGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewGroupBy = Utils.findRequiredViewAsType(source, R.id.recyclerView_group_by, "field 'recyclerViewGroupBy'", NoScrollRecyclerView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", LineTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyAct target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding already counts as unbound while the
    // remaining steps run.
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvSaleNum = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvServiceContent = null;
    target.tvAllRecommend = null;
    target.webGroupByInfo = null;
    target.webInfo = null;
    target.tvInfo = null;
    target.ivImg = null;
    target.tvBuyInfo = null;
    target.webBuyInfo = null;
    target.recyclerView = null;
    target.rlAllEvaluation = null;
    target.tvMsg = null;
    target.tvShare = null;
    target.llGroupBuy = null;
    target.ivBack = null;
    target.recyclerViewGroupBy = null;
    target.tvPriceOld = null;
    target.banner = null;
    target.llIndex = null;
    target.tvCollect = null;

    // Each anonymous listener captures the activity. Removing them means the views no longer keep
    // the activity reachable through this binding.
    tvAllRecommendView.setOnClickListener(null);
    tvAllRecommendView = null;
    rlAllEvaluationView.setOnClickListener(null);
    rlAllEvaluationView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llGroupBuyView.setOnClickListener(null);
    llGroupBuyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
  }
}
