/*
 * Assigns the nickname field, title bar and AutoLinearLayout container of ModifyBioActivity from
 * its layout, and nulls them on unbind.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ModifyBioActivity_ViewBinding<T extends ModifyBioActivity> implements Unbinder {
  protected T target;

  /**
   * The EditText with id nick_name lands in nickName, and each lookup throws on a missing id or a
   * mismatched type.
   */
  public ModifyBioActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind after the target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickName = null;
    target.commonTitleBar = null;
    target.container = null;

    // A null target marks this binder as used up.
    this.target = null;
  }
}
