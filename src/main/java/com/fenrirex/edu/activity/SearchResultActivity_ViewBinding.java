/*
 * Binds SearchResultActivity's title bar and result list to the views with matching ids under a
 * root view, failing with the quoted field name if either is missing. unbind nulls both fields and
 * may run only once before it throws.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.searchResultRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_result_recyclerview, "field 'searchResultRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.searchResultRecyclerview = null;

    this.target = null;
  }
}
