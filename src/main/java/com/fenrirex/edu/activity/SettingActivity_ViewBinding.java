/*
 * Wires the settings screen: the constructor assigns each view from source to the activity's field
 * and fails with IllegalStateException on an absent id or a wrong class. Taps on changePSW,
 * clearCache, loginOut and the three switch views are routed to onViewClicked. unbind nulls the
 * fields, detaches those six listeners through the views kept in private fields, and refuses any
 * later call.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * T can be the activity or any subclass; the fields written here must be visible to this class,
 * which shares its package.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The six click views are held here only so unbind can remove their listeners once the
   * activity's fields are null.
   */
  private View changePSWClickView;

  private View clearCacheClickView;

  private View loginOutClickView;

  private View switchnoticeClickView;

  private View switchclassnoticeClickView;

  private View switchnetnoticeClickView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view holds each clickable view from the untyped lookup through the cast into the activity
    // field and the listener setup.
    View view;
    // This screen's title bar id is common_title_bar, unlike the titlebar and commonTitleBar ids
    // used by the other bindings.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.changePSW, "field 'changePSW' and method 'onViewClicked'");
    target.changePSW = Utils.castView(view, R.id.changePSW, "field 'changePSW'", AutoRelativeLayout.class);
    changePSWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", AutoRelativeLayout.class);
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // version, setting, container and cacheTv are bound without listeners.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.loginOut, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.loginOut, "field 'loginOut'", Button.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    // The switch views are cast to plain View, so the layout may use any view class for them;
    // their kept references use all-lowercase names such as switchnoticeClickView.
    view = Utils.findRequiredView(source, R.id.switch_notice, "field 'switchNotice' and method 'onViewClicked'");
    target.switchNotice = Utils.castView(view, R.id.switch_notice, "field 'switchNotice'", View.class);
    switchnoticeClickView = view;
    // Like the others, this debounced listener passes the tapped view to onViewClicked, which
    // tells the switches apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_class_notice, "field 'switchClassNotice' and method 'onViewClicked'");
    target.switchClassNotice = Utils.castView(view, R.id.switch_class_notice, "field 'switchClassNotice'", View.class);
    switchclassnoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_net_notice, "field 'switchNetNotice' and method 'onViewClicked'");
    target.switchNetNotice = Utils.castView(view, R.id.switch_net_notice, "field 'switchNetNotice'", View.class);
    switchnetnoticeClickView = view;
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
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven activity fields are nulled so the activity no longer references views after
    // unbind.
    target.commonTitleBar = null;
    target.changePSW = null;
    target.clearCache = null;
    target.version = null;
    target.setting = null;
    target.loginOut = null;
    target.container = null;
    target.cacheTv = null;
    target.switchNotice = null;
    target.switchClassNotice = null;
    target.switchNetNotice = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back at the activity through target.
    changePSWClickView.setOnClickListener(null);
    changePSWClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    switchnoticeClickView.setOnClickListener(null);
    switchnoticeClickView = null;
    switchclassnoticeClickView.setOnClickListener(null);
    switchclassnoticeClickView = null;
    switchnetnoticeClickView.setOnClickListener(null);
    switchnetnoticeClickView = null;

    // This runs last, after every detach, so the check at the top of unbind sees null only once
    // all cleanup has run.
    this.target = null;
  }
}
