/*
 * Binds ProtocolAct's webView field to the WebView with id webView and nulls it on unbind. The
 * one-argument constructor searches the activity's decor view.
 */
package com.jm.jy.ui.common.act;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class ProtocolAct_ViewBinding implements Unbinder {
  private ProtocolAct target;

  public ProtocolAct_ViewBinding(ProtocolAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolAct_ViewBinding(ProtocolAct target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProtocolAct target = this.target;
    // Clearing target before nulling the field makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
