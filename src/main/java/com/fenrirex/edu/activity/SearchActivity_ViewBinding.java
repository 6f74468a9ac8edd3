/*
 * Binds one view: the constructor fetches searchView by id from source, and unbind clears it; a
 * second unbind throws IllegalStateException.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.searchviewui.SearchView;

/**
 * Binds the search view that fills the screen.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when source has no view with this id or the view is not a
    // SearchView.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchView = null;

    this.target = null;
  }
}
