/*
 * Binds the views of a HomeFragment_3 layout onto the fragment's fields and sends clicks from four
 * of them to the fragment's onViewClicked method. The constructor looks up each id in the source
 * view, casts the result to the field's type and assigns it. For each clickable view it also keeps
 * the view in a private field, so unbind can detach the listener later. unbind reverses all of
 * this: it nulls every bound field, clears the four listeners and drops the target, so a second
 * call throws.
 */
package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.MyConvenientBanner;
import com.fenrirex.edu.widget.UPMarqueeView;

public class HomeFragment_3_ViewBinding<T extends HomeFragment_3> implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the skill layout only so that unbind can remove its click listener after the target's
   * own field has been nulled.
   */
  private View view2131297030;

  /**
   * Same role as the field above, for the manager layout.
   */
  private View view2131297029;

  /**
   * Same role, for the education layout.
   */
  private View view2131297028;

  /**
   * Same role, for the more-public-video text view.
   */
  private View view2131297117;

  public HomeFragment_3_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is missing from
    // source or the view has the wrong type, so a broken layout shows up here rather than later as
    // a null field.
    target.homeConvenientBanner = Utils.findRequiredViewAsType(source, R.id.home_convenientBanner, "field 'homeConvenientBanner'", MyConvenientBanner.class);
    View view;
    // A clickable view is fetched once as a plain View, then cast for the field and reused as the
    // host of the listener.
    view = Utils.findRequiredView(source, R.id.ll_home_skill, "field 'llHomeSkill' and method 'onViewClicked'");
    target.llHomeSkill = Utils.castView(view, R.id.ll_home_skill, "field 'llHomeSkill'", LinearLayout.class);
    view2131297030 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself. All
    // four listeners forward to the same onViewClicked, which has to tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_manager, "field 'llHomeManager' and method 'onViewClicked'");
    target.llHomeManager = Utils.castView(view, R.id.ll_home_manager, "field 'llHomeManager'", LinearLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_education, "field 'llHomeEducation' and method 'onViewClicked'");
    target.llHomeEducation = Utils.castView(view, R.id.ll_home_education, "field 'llHomeEducation'", LinearLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.home9recyclerView = Utils.findRequiredViewAsType(source, R.id.home_9recyclerView, "field 'home9recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.upview1 = Utils.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UPMarqueeView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.publicVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.publicVideoRecyclerView, "field 'publicVideoRecyclerView'", RecyclerView.class);
    target.tbtv = Utils.findRequiredViewAsType(source, R.id.tbtv, "field 'tbtv'", ImageView.class);
    // morePublicVideo is bound as a TextView, yet its clicks go to the same handler as the three
    // layouts.
    view = Utils.findRequiredView(source, R.id.morePublicVideo, "field 'morePublicVideo' and method 'onViewClicked'");
    target.morePublicVideo = Utils.castView(view, R.id.morePublicVideo, "field 'morePublicVideo'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already released, so a second unbind is an error rather
    // than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding on to the old view tree once its view is
    // gone.
    target.homeConvenientBanner = null;
    target.llHomeSkill = null;
    target.llHomeManager = null;
    target.llHomeEducation = null;
    target.home9recyclerView = null;
    target.refresh = null;
    target.upview1 = null;
    target.banner = null;
    target.publicVideoRecyclerView = null;
    target.tbtv = null;
    target.morePublicVideo = null;

    // Listeners are removed through the kept references, because the fields on target are already
    // null at this point.
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;

    this.target = null;
  }
}
