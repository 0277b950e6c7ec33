/*
 * Binds AdvertisingAct's background image and the tv_over text view, and routes clicks on tv_over
 * to the activity's no-argument onViewClicked. The one-argument constructor uses the window's
 * decor view as the search root.
 */
package com.jm.jy.ui.login.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

public class AdvertisingAct_ViewBinding implements Unbinder {
  private AdvertisingAct target;

  private View viewTvOver;

  public AdvertisingAct_ViewBinding(AdvertisingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingAct_ViewBinding(final AdvertisingAct target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imageView'", ImageView.class);
    // The same view serves as the tvNum field and as the click target, and it is kept in
    // viewTvOver so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvNum' and method 'onViewClicked'");
    target.tvNum = Utils.castView(view, R.id.tv_over, "field 'tvNum'", TextView.class);
    viewTvOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvNum = null;

    // The anonymous listener captures target, so removing it here drops that reference to the
    // activity.
    viewTvOver.setOnClickListener(null);
    viewTvOver = null;
  }
}
