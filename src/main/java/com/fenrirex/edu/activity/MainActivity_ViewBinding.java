/*
 * Assigns MainActivity's tab layout, frame layout, root container and title bar from its layout,
 * and clears them on unbind.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The view with id tl_2 fills commonTabLayout, and every lookup throws when its id is missing or
   * the view is of another type.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'commonTabLayout'", CommonTabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTabLayout = null;
    target.flContainer = null;
    target.container = null;
    target.commonTitleBar = null;

    // Dropping the target means this binder no longer holds the activity after unbind.
    this.target = null;
  }
}
