/*
 * Connects InstitutionalEntryAct's WebView field and sends taps on the submit button and the check
 * link to onViewClicked through debouncing listeners. unbind clears the field, detaches both
 * listeners and throws if run twice.
 */
package com.jm.jy.ui.mine.act;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class InstitutionalEntryAct_ViewBinding implements Unbinder {
  private InstitutionalEntryAct target;

  private View btnSubmitView;

  private View checkView;

  public InstitutionalEntryAct_ViewBinding(InstitutionalEntryAct target) {
    // Without an explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InstitutionalEntryAct_ViewBinding(final InstitutionalEntryAct target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The two clickable views are stored only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstitutionalEntryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
