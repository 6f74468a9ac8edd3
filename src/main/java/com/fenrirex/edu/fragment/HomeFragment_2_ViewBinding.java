/*
 * Generated ButterKnife binding for HomeFragment_2: the constructor finds each required view in
 * the inflated layout, casts it and stores it in the fragment's fields, and routes
 * morePublicVideo's clicks to onViewClicked. unbind reverses all of that and may be called only
 * once.
 */
package com.fenrirex.edu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.MyConvenientBanner;

public class HomeFragment_2_ViewBinding<T extends HomeFragment_2> implements Unbinder {
  protected T target;

  private View morePublicVideoView;

  @UiThread
  public HomeFragment_2_ViewBinding(T target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", MyConvenientBanner.class);
    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recycler_view_home, "field 'recyclerViewHome'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.morePublicVideo, "field 'morePublicVideo' and method 'onViewClicked'");
    target.morePublicVideo = Utils.castView(view, R.id.morePublicVideo, "field 'morePublicVideo'", TextView.class);
    // Kept so unbind can remove the click listener after the field itself is cleared.
    morePublicVideoView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.publicVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.publicVideoRecyclerView, "field 'publicVideoRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.recyclerViewHome = null;
    target.morePublicVideo = null;
    target.publicVideoRecyclerView = null;
    target.refresh = null;

    morePublicVideoView.setOnClickListener(null);
    morePublicVideoView = null;

    this.target = null;
  }
}
