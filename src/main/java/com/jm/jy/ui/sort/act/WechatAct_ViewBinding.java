package com.jm.jy.ui.sort.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/**
 * The raw id 2131296461 of WechatAct's @OnClick is iv_code, pinned to that number in
 * res/values/public.xml.
 */
public class WechatAct_ViewBinding implements Unbinder {
  private WechatAct target;

  private View view2131296461;

  private View viewTvCopy;

  public WechatAct_ViewBinding(WechatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatAct_ViewBinding(final WechatAct target, View source) {
    this.target = target;

    View view;
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    view = Utils.findRequiredView(source, 2131296461, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, 2131296461, "field 'ivCode'", ImageView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.ivCode = null;
    target.tvCopy = null;

    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
