/*
 * Binds UpLoadProtocolActivity's title bar and web view from a view tree, and clears those fields
 * again on unbind.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class UpLoadProtocolActivity_ViewBinding<T extends UpLoadProtocolActivity> implements Unbinder {
  protected T target;

  public UpLoadProtocolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'titleBar'", CommonTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.webView = null;

    this.target = null;
  }
}
