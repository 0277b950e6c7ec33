/*
 * Binds SubmitOrderAct's annotated fields and click handler to its views. The constructor looks up
 * each id in a source view, casts it into the activity's package-visible field, and attaches
 * debouncing listeners that send seven ids to onViewClicked. The clicked views are kept in fields
 * so unbind can remove their listeners later. unbind clears the target's fields and the stored
 * views, and a second call throws.
 */
package com.jm.jy.ui.sort.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class SubmitOrderAct_ViewBinding implements Unbinder {
  private SubmitOrderAct target;

  /**
   * Each of these seven references exists only so unbind can detach the click listener and drop
   * the view.
   */
  private View editMobileView;

  private View btnBuyView;

  private View tvDelView;

  private View tvAddView;

  private View llCouponView;

  private View llAlipayView;

  private View llWechatView;

  public SubmitOrderAct_ViewBinding(SubmitOrderAct target) {
    // Searches the activity's whole window, from its decor view, so any id in the content layout
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderAct_ViewBinding(final SubmitOrderAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails right away when the id is absent from the layout or the view
    // has a different type, rather than leaving the field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeachName = Utils.findRequiredViewAsType(source, R.id.tv_teach_name, "field 'tvTeachName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTeachNum = Utils.findRequiredViewAsType(source, R.id.tv_teach_num, "field 'tvTeachNum'", TextView.class);
    target.tvTeachPrice = Utils.findRequiredViewAsType(source, R.id.tv_teach_price, "field 'tvTeachPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // edit_mobile is both the tvMobile field and a click target, so a single lookup serves the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.edit_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.edit_mobile, "field 'tvMobile'", TextView.class);
    editMobileView = view;
    // The debouncing listener filters rapid repeated taps before the activity's switch sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_info, "field 'tvBuyInfo'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.webViewBuyInfo = Utils.findRequiredViewAsType(source, R.id.webView_buy_info, "field 'webViewBuyInfo'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_del, tv_add, ll_coupon, ll_alipay and ll_wechat have no fields; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderAct target = this.target;
    // A null target means unbind already ran, so calling it twice fails instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding stops holding
    // the activity.
    this.target = null;

    target.tvName = null;
    target.tvTeachName = null;
    target.tvPrice = null;
    target.tvTeachNum = null;
    target.tvTeachPrice = null;
    target.tvCoupon = null;
    target.tvOrderPrice = null;
    target.editName = null;
    target.tvMobile = null;
    target.tvBuyInfo = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.webViewBuyInfo = null;
    target.btnBuy = null;

    // Removing each listener stops the views from keeping a path back to the activity after
    // unbinding.
    editMobileView.setOnClickListener(null);
    editMobileView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
