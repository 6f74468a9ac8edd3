/*
 * Binds the title bar, the list and the container of AnswerRecordActivity by id and cast type. A
 * missing or mistyped view makes the constructor throw. unbind clears all three fields and the
 * target, and calling it again throws IllegalStateException.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.MyRecyclerView;

public class AnswerRecordActivity_ViewBinding<T extends AnswerRecordActivity> implements Unbinder {
  protected T target;

  public AnswerRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.recyclerView = null;
    target.container = null;

    this.target = null;
  }
}
