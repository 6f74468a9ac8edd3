/*
 * Binds the login screen's views onto LoginActivity and sends clicks on the login, register and
 * forgot-password views to its onViewClicked. The three clicked views are kept in fields, so
 * unbind can remove their listeners while it clears the target's fields.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginClickView;

  /**
   * The register and forgot-password views are only click targets, so these fields hold the only
   * reference to them.
   */
  private View registerClickView;

  private View forgetPswClickView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // Login is both a field and a click target, so it is found once as a plain View. It is then
    // cast to Button for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, on top of doLogin disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPsw, "method 'onViewClicked'");
    forgetPswClickView = view;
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

    target.titlebar = null;
    target.phoneNum = null;
    target.password = null;
    target.login = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    forgetPswClickView.setOnClickListener(null);
    forgetPswClickView = null;

    this.target = null;
  }
}
