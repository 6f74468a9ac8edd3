/*
 * Looks up the title bar, the swipe list and the container by id in source and stores them on a
 * QuestionListActivity; unbind clears those fields and the target.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class QuestionListActivity_ViewBinding<T extends QuestionListActivity> implements Unbinder {
  protected T target;

  public QuestionListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // The cast is checked, so a layout with another view type under this id fails at bind time,
    // with the field named in the message.
    target.questionSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_swipeRefreshRecyclerView, "field 'questionSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.questionSwipeRefreshRecyclerView = null;
    target.container = null;

    this.target = null;
  }
}
