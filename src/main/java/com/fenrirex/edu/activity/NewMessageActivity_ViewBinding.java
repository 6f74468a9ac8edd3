/*
 * Finds the title bar and the message RecyclerView by id in the source view and stores them in the
 * activity's fields. Each lookup throws if the view is missing or of another type. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class NewMessageActivity_ViewBinding<T extends NewMessageActivity> implements Unbinder {
  protected T target;

  public NewMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.newMessageRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_message_recyclerView, "field 'newMessageRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.newMessageRecyclerView = null;

    this.target = null;
  }
}
