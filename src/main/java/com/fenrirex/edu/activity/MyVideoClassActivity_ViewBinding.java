/*
 * Finds the title bar and the RecyclerView by id in the source view and stores them in the
 * activity's fields. findRequiredViewAsType throws if a view is missing or of another type. unbind
 * clears both fields and the target.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class MyVideoClassActivity_ViewBinding<T extends MyVideoClassActivity> implements Unbinder {
  protected T target;

  public MyVideoClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.myvideoclassRecycleview = Utils.findRequiredViewAsType(source, R.id.myvideoclass_recycleview, "field 'myvideoclassRecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.myvideoclassRecycleview = null;

    this.target = null;
  }
}
