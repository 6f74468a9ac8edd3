/*
 * Keeps the activity in target while bound: the constructor looks both views up by id in source
 * and writes them into its fields, and unbind nulls them so the activity holds no view references
 * afterwards.
 */
package com.fenrirex.edu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds the title bar and the service page's web view.
 */
public class OnlineServerActivity_ViewBinding<T extends OnlineServerActivity> implements Unbinder {
  protected T target;

  public OnlineServerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.onlineWeb = Utils.findRequiredViewAsType(source, R.id.online_web, "field 'onlineWeb'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.onlineWeb = null;

    this.target = null;
  }
}
