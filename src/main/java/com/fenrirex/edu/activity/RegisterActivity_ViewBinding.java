/*
 * Connects the registration screen's views to the activity: the constructor looks each one up by
 * id in source, stores it in the field of the same name, and gives five of them debounced
 * listeners that call onViewClicked with the tapped view. Those five views are kept in private
 * fields, so unbind, which may run once, can remove the listeners after nulling the activity's
 * fields.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * T may be the activity or any subclass, which inherits the same fields and onViewClicked.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the activity's messageCountDown field is nulled first, so it cannot be
   * used for detaching.
   */
  private View messageCountDownClickView;

  private View eyeClickView;

  private View checkboxClickView;

  private View agreementClickView;

  private View registClickView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topLoginImg = Utils.findRequiredViewAsType(source, R.id.top_login_img, "field 'topLoginImg'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    // The description string names both the field and onViewClicked, so a lookup failure message
    // shows the view is needed for both.
    view = Utils.findRequiredView(source, R.id.messageCountDown, "field 'messageCountDown' and method 'onViewClicked'");
    target.messageCountDown = Utils.castView(view, R.id.messageCountDown, "field 'messageCountDown'", TextView.class);
    messageCountDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    // eye and checkbox are cast to plain View, so any view class in the layout passes the check.
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", View.class);
    eyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", View.class);
    checkboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreement is clickable, while agree and container, bound next, only get fields.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
    target.regist = Utils.castView(view, R.id.regist, "field 'regist'", Button.class);
    registClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // login is bound as a TextView with no listener here.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after an earlier unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.topLoginImg = null;
    target.edtName = null;
    target.phoneNum = null;
    target.message = null;
    target.messageCountDown = null;
    target.password = null;
    target.eye = null;
    target.checkbox = null;
    target.agreement = null;
    target.agree = null;
    target.container = null;
    target.regist = null;
    target.login = null;

    // The listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    messageCountDownClickView.setOnClickListener(null);
    messageCountDownClickView = null;
    eyeClickView.setOnClickListener(null);
    eyeClickView = null;
    checkboxClickView.setOnClickListener(null);
    checkboxClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;

    // Clearing target last lets the check at the top reject another unbind.
    this.target = null;
  }
}
