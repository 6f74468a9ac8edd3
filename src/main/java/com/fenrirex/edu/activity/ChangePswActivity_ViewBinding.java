/*
 * Connects the views of the password-change screen to ChangePswActivity's fields and sends taps on
 * the submit button to its onViewClicked. The constructor looks up each view under source and
 * assigns it. unbind reverses this: it nulls every field, detaches the one listener and drops
 * target, so a second unbind throws.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the submit listener after the typed field on target has been
   * nulled.
   */
  private View submitClickView;

  public ChangePswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view has another type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.oldPSW = Utils.findRequiredViewAsType(source, R.id.oldPSW, "field 'oldPSW'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.newPSW = Utils.findRequiredViewAsType(source, R.id.newPSW, "field 'newPSW'", EditText.class);
    target.newPSWAgain = Utils.findRequiredViewAsType(source, R.id.newPSWAgain, "field 'newPSWAgain'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
    // Fetched untyped first so the same view can be cast for the field and also carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    // The debouncing listener drops a tap that arrives before it has re-enabled itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.messageCountDown = Utils.findRequiredViewAsType(source, R.id.messageCountDown, "field 'messageCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.oldPSW = null;
    target.message = null;
    target.newPSW = null;
    target.newPSWAgain = null;
    target.tips = null;
    target.container = null;
    target.submit = null;
    target.messageCountDown = null;

    // Removing the listener stops the button holding the anonymous class, which captures target.
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
