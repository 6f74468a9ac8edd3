/*
 * Wires the header layout's views into a HomeFragment.HeadViewHolder. The constructor looks up
 * each view by id in the given root and stores it in the holder's fields. unbind clears those
 * fields so the holder stops referencing the views. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.fenrirex.edu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.MyConvenientBanner;
import com.fenrirex.edu.widget.MyHorizontalRecyclerView;

public class HomeFragment$HeadViewHolder_ViewBinding<T extends HomeFragment.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", MyConvenientBanner.class);
    target.CommonTabLayout = Utils.findRequiredViewAsType(source, R.id.CommonTabLayout, "field 'CommonTabLayout'", CommonTabLayout.class);
    target.morePublicVideo = Utils.findRequiredViewAsType(source, R.id.morePublicVideo, "field 'morePublicVideo'", TextView.class);
    target.publicVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.publicVideoRecyclerView, "field 'publicVideoRecyclerView'", MyHorizontalRecyclerView.class);
    target.moreRecommandVideo = Utils.findRequiredViewAsType(source, R.id.moreRecommandVideo, "field 'moreRecommandVideo'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.CommonTabLayout = null;
    target.morePublicVideo = null;
    target.publicVideoRecyclerView = null;
    target.moreRecommandVideo = null;
    target.container = null;

    this.target = null;
  }
}
