/*
 * Fills the fragment's RecyclerView field from the layout when constructed and clears it on
 * unbind; calling unbind twice throws.
 */
package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The layout must contain a RecyclerView with this id, or binding fails with an exception.
    target.RecommandVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommandVideoRecyclerView, "field 'RecommandVideoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.RecommandVideoRecyclerView = null;

    this.target = null;
  }
}
