/*
 * Connects a ClassListActivity's title bar, list and container fields to views found inside a
 * source view, and clears them again in unbind.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ClassListActivity_ViewBinding<T extends ClassListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class, so
   * the layout must contain all three.
   */
  public ClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.classListRecycleview = Utils.findRequiredViewAsType(source, R.id.class_list_recycleview, "field 'classListRecycleview'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field marks whether views are bound; after the first unbind it is null, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.classListRecycleview = null;
    target.container = null;

    this.target = null;
  }
}
