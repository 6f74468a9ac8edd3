/*
 * Fills FindPswStepOneActivity's fields from source and sends taps on the messageCountDown text
 * and the nextStep button to the same onViewClicked, passing the tapped view. unbind nulls the
 * nine fields, detaches both listeners through the views kept here and drops target, so it works
 * only once.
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
import com.fenrirex.edu.widget.CommonTitleBar;

public class FindPswStepOneActivity_ViewBinding<T extends FindPswStepOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the typed field on target has been nulled.
   */
  private View messageCountDownClickView;

  private View nextStepClickView;

  public FindPswStepOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", AutoLinearLayout.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    // The tappable view is a TextView; it is cast after lookup so the same View can take the
    // listener.
    view = Utils.findRequiredView(source, R.id.messageCountDown, "field 'messageCountDown' and method 'onViewClicked'");
    target.messageCountDown = Utils.castView(view, R.id.messageCountDown, "field 'messageCountDown'", TextView.class);
    messageCountDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClicked with the tapped view, so the handler tells the two
        // apart by it.
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordAgain = Utils.findRequiredViewAsType(source, R.id.password_again, "field 'passwordAgain'", EditText.class);
    // Reuses the local view variable; the previous view is already saved in
    // messageCountDownClickView.
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
    nextStepClickView = view;
    // Debounced: a repeat tap that arrives before the listener re-enables itself is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.titleLayout = null;
    target.phoneNum = null;
    target.message = null;
    target.messageCountDown = null;
    target.password = null;
    target.passwordAgain = null;
    target.nextStep = null;
    target.container = null;

    // Detaching clears the views' references to the anonymous listeners, which capture target.
    messageCountDownClickView.setOnClickListener(null);
    messageCountDownClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;

    this.target = null;
  }
}
