/*
 * Wires the user profile screen: each view in the activity's layout is found by id and stored in
 * the matching target field, and seven of them also get a click listener that forwards to the
 * target's onViewClicked(View). The binder keeps its own reference to each clickable view so that
 * unbind can detach those listeners after nulling the target's fields. Construction must happen
 * after the layout is set, and unbind may run only once.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from this view; the same holds for the six fields
   * below.
   */
  private View userIconClickView;

  private View usernickTvClickView;

  private View settingClickView;

  private View tvMobileClickView;

  private View feedBackClickView;

  private View qianmingLlClickView;

  private View tvQianmingClickView;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // Found as a plain View first so one reference serves both the cast field and the listener;
    // the description names both uses in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    userIconClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks; every listener here calls the same
    // onViewClicked, so the target must tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored only, with no click listener, like titleLayout and container below.
    target.changeIcon = Utils.findRequiredViewAsType(source, R.id.change_icon, "field 'changeIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.usernick_tv, "field 'usernickTv' and method 'onViewClicked'");
    target.usernickTv = Utils.castView(view, R.id.usernick_tv, "field 'usernickTv'", TextView.class);
    usernickTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    // setting, feedBack, qianmingLl, titleLayout and container are cast to AutoRelativeLayout; any
    // other class in the layout fails the cast with an exception naming the field.
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", AutoRelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", AutoRelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "field 'feedBack' and method 'onViewClicked'");
    target.feedBack = Utils.castView(view, R.id.feedBack, "field 'feedBack'", AutoRelativeLayout.class);
    feedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming' and method 'onViewClicked'");
    target.tvQianming = Utils.castView(view, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    tvQianmingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianming_ll, "field 'qianmingLl' and method 'onViewClicked'");
    target.qianmingLl = Utils.castView(view, R.id.qianming_ll, "field 'qianmingLl'", AutoRelativeLayout.class);
    qianmingLlClickView = view;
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
    // Throws on a second call, because the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.userIcon = null;
    target.changeIcon = null;
    target.usernickTv = null;
    target.setting = null;
    target.titleLayout = null;
    target.container = null;
    target.tvMobile = null;
    target.feedBack = null;
    target.tvQianming = null;
    target.qianmingLl = null;

    // Detaching each listener drops the anonymous classes that capture the target, so the views no
    // longer hold the activity; each click-view field is then cleared too.
    userIconClickView.setOnClickListener(null);
    userIconClickView = null;
    usernickTvClickView.setOnClickListener(null);
    usernickTvClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    tvMobileClickView.setOnClickListener(null);
    tvMobileClickView = null;
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    qianmingLlClickView.setOnClickListener(null);
    qianmingLlClickView = null;
    tvQianmingClickView.setOnClickListener(null);
    tvQianmingClickView = null;

    // Clearing target last is what makes the guard above reject later calls.
    this.target = null;
  }
}
