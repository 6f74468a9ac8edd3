/*
 * Connects a ClassActivity's title bar, grid and class-name fields to views found inside a source
 * view, and nulls them in unbind.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ClassActivity_ViewBinding<T extends ClassActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the expected class.
   */
  public ClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.classRecycleview = Utils.findRequiredViewAsType(source, R.id.class_recycleview, "field 'classRecycleview'", RecyclerView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target serves as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.classRecycleview = null;
    target.className = null;

    this.target = null;
  }
}
