/*
 * Fills FeedBackActivity's view fields from source without attaching any listener. unbind
 * therefore has nothing to detach and only nulls the five fields and target.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * The type parameter lets the same binding serve subclasses of FeedBackActivity.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", AutoLinearLayout.class);
    // problem_content and phone_num must both be EditText; a layout giving either id another view
    // type fails here with IllegalStateException.
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.titleLayout = null;
    target.problemContent = null;
    target.phoneNum = null;
    target.container = null;

    this.target = null;
  }
}
