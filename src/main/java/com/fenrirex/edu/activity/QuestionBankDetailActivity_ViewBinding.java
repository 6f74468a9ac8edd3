/*
 * Looks up the title bar and the two RecyclerViews by id in source and stores them on a
 * QuestionBankDetailActivity; unbind clears those three fields and the target, and throws if it is
 * called a second time.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class QuestionBankDetailActivity_ViewBinding<T extends QuestionBankDetailActivity> implements Unbinder {
  protected T target;

  public QuestionBankDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.leftRecyclerview = null;
    target.expandList = null;

    this.target = null;
  }
}
