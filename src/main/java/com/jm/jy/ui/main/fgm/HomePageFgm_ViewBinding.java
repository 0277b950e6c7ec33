/*
 * Connects HomePageFgm's bound fields and click method to the inflated view: the constructor looks
 * up each view by id, stores it in the fragment and routes taps on tv_city and tv_search to
 * onViewClicked, which tells them apart by view id. unbind reverses this once, nulling the
 * fragment's fields and detaching the two click listeners.
 */
package com.jm.jy.ui.main.fgm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;
import com.youth.banner.Banner;

public class HomePageFgm_ViewBinding implements Unbinder {
  private HomePageFgm target;

  /**
   * Kept only so unbind can remove the click listeners; tv_search has no field in the fragment, so
   * tvSearchView is its only reference here.
   */
  private View tvCityView;
  private View tvSearchView;

  @UiThread
  public HomePageFgm_ViewBinding(final HomePageFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; tv_city is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a click
    // has run, so a double tap does not open the city screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.recyclerViewNearby = Utils.findRequiredViewAsType(source, R.id.recyclerView_nearby, "field 'recyclerViewNearby'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFgm target = this.target;
    // A second unbind call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.banner = null;
    target.recyclerViewCategory = null;
    target.recyclerViewRecommend = null;
    target.recyclerViewNearby = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
