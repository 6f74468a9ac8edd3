/*
 * Connects a CategoryClassListActivity's title bar, list and container fields to views found
 * inside a source view, and clears them again in unbind.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.MyRecyclerView;

public class CategoryClassListActivity_ViewBinding<T extends CategoryClassListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class, so
   * the layout must contain all three views.
   */
  public CategoryClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field acts as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.recyclerView = null;
    target.container = null;

    this.target = null;
  }
}
