/*
 * Binds the title bar, the phone and code fields and the countdown view of
 * ModifyPhoneNumStepOneActivity. It routes clicks on the countdown and next-step views to
 * onViewClicked.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ModifyPhoneNumStepOneActivity_ViewBinding<T extends ModifyPhoneNumStepOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the countdown view.
   */
  private View messageCountDownClickView;

  /**
   * The next-step view has no target field, so this is its only reference.
   */
  private View nextStepClickView;

  public ModifyPhoneNumStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    // The countdown view is both a field and a click target, so it is found once. It is then cast
    // to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.messageCountDown, "field 'messageCountDown' and method 'onViewClicked'");
    target.messageCountDown = Utils.castView(view, R.id.messageCountDown, "field 'messageCountDown'", TextView.class);
    messageCountDownClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStep, "method 'onViewClicked'");
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.phoneNum = null;
    target.message = null;
    target.messageCountDown = null;

    // Listeners are removed so the views stop calling into the released activity.
    messageCountDownClickView.setOnClickListener(null);
    messageCountDownClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;

    this.target = null;
  }
}
