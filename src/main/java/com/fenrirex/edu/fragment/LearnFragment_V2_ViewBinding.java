/*
 * Fills a LearnFragment_V2's recycler view and container fields from its layout and nulls them
 * again on unbind, without attaching any click handling.
 */
package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;

public class LearnFragment_V2_ViewBinding<T extends LearnFragment_V2> implements Unbinder {
  protected T target;

  public LearnFragment_V2_ViewBinding(T target, View source) {
    this.target = target;

    target.learn2Recyclerview = Utils.findRequiredViewAsType(source, R.id.learn2_recyclerview, "field 'learn2Recyclerview'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.learn2Recyclerview = null;
    target.container = null;

    this.target = null;
  }
}
