/*
 * Connects AboutUsAct to its layout: it looks up the three content views by id, stores them in the
 * activity's fields, and routes clicks on both protocol links to onViewClicked. It keeps the two
 * clickable views so unbind can detach their listeners and clear every reference.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  private View tvProtocolView;

  private View tvProtocol2View;

  public AboutUsAct_ViewBinding(AboutUsAct target) {
    // With only the activity given, lookups start at the window's decor view, so the layout must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    tvProtocolView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens the page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsAct target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvVersion = null;
    target.ivLogo = null;

    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
  }
}
