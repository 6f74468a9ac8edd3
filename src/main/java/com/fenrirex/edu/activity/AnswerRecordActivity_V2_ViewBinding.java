/*
 * Binds the title bar and the swipe-refresh list of AnswerRecordActivity_V2 by id in the
 * constructor, which throws if a view is missing or of the wrong type. unbind nulls both fields
 * and then the target, so calling it a second time throws.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class AnswerRecordActivity_V2_ViewBinding<T extends AnswerRecordActivity_V2> implements Unbinder {
  protected T target;

  public AnswerRecordActivity_V2_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.recordAnswerSwipeRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_answer_swipeRefreshRecyclerView, "field 'recordAnswerSwipeRefreshRecyclerView'", SwipeRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.recordAnswerSwipeRefreshRecyclerView = null;

    this.target = null;
  }
}
