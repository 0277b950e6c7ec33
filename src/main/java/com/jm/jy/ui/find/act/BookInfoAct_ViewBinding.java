/*
 * Connects BookInfoAct's annotated fields and its click handler to the inflated layout. The
 * constructor finds each view by id, casts it and stores it in the activity, and it routes clicks
 * on the four bottom-bar views to onViewClicked. unbind undoes all of this, and it can run only
 * once.
 */
package com.jm.jy.ui.find.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.jy.R;

public class BookInfoAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private BookInfoAct target;

  /**
   * Clicked views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View viewTvZan;

  private View viewTvShare;

  private View viewTvCollect;

  private View viewTvComment;

  public BookInfoAct_ViewBinding(BookInfoAct target) {
    // Searches the whole window decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public BookInfoAct_ViewBinding(final BookInfoAct target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled and
    // clicks are re-enabled on the next main-loop pass, so a quick double tap sends only one
    // toggle request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    viewTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookInfoAct target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.webView = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvZan = null;
    target.tvCollect = null;
    target.recyclerView = null;

    // Removing the listeners releases the views' hold on the anonymous classes, which reference
    // the activity.
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvZan.setOnClickListener(null);
    viewTvZan = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
  }
}
