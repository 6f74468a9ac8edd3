/*
 * Fills the fragment's one TextView field from the layout when constructed and clears it on
 * unbind, which throws if called a second time.
 */
package com.fenrirex.edu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;

/**
 * Binds the one title view of a school page.
 */
public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  protected T target;

  public GoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, so the
    // layout must hold a TextView with id tvvvv.
    target.tvvvv = Utils.findRequiredViewAsType(source, R.id.tvvvv, "field 'tvvvv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvvvv = null;

    this.target = null;
  }
}
