/*
 * Butter Knife binder for FindPswStepTwoActivity. The constructor looks up each required view by
 * id inside source and assigns it to the matching field of target, and Butter Knife's Utils throws
 * if a view is missing or has the wrong type. It also wires a nextStep click to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;

public class FindPswStepTwoActivity_ViewBinding<T extends FindPswStepTwoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View nextStepClickView;

  public FindPswStepTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightOne = Utils.findRequiredViewAsType(source, R.id.right_one, "field 'rightOne'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", AutoLinearLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.messageCountDown = Utils.findRequiredViewAsType(source, R.id.messageCountDown, "field 'messageCountDown'", TextView.class);
    View view;
    // nextStep is first fetched as a plain View. That lets the same reference be cast for the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
    nextStepClickView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous one is
    // released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left = null;
    target.title = null;
    target.rightOne = null;
    target.right = null;
    target.titleLayout = null;
    target.phoneNum = null;
    target.message = null;
    target.messageCountDown = null;
    target.nextStep = null;
    target.container = null;

    // Removing the listener drops the last link from the view back to target.
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;

    this.target = null;
  }
}
