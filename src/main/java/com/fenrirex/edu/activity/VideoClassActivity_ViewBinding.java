/*
 * Links VideoClassActivity's title bar and directory list to views looked up by id in the source
 * view; unbind clears those fields.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class VideoClassActivity_ViewBinding<T extends VideoClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.directory = Utils.findRequiredViewAsType(source, R.id.directory, "field 'directory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.directory = null;

    this.target = null;
  }
}
