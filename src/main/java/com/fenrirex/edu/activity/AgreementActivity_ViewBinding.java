/*
 * Assigns the title bar and web view of AgreementActivity from its layout in the constructor;
 * unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

import im.delight.android.webview.AdvancedWebView;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  public AgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.agreementWeb = Utils.findRequiredViewAsType(source, R.id.agreement_web, "field 'agreementWeb'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.agreementWeb = null;

    this.target = null;
  }
}
