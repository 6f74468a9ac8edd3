/*
 * Looks up twenty views under source and stores them on DoAnswerActivity. The favourite icon and
 * the check-answer button both forward taps to onViewClicked with the tapped view. unbind nulls
 * all twenty fields, detaches both listeners and drops target, so it can run only once.
 */
package com.fenrirex.edu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the timer digits, pager, answer panels and routes the favourite icon and check button to onViewClicked.
 */
public class DoAnswerActivity_ViewBinding<T extends DoAnswerActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the favourite icon's listener.
   */
  private View iconFavView;

  /**
   * Held so unbind can remove the check button's listener.
   */
  private View checkAnswerView;

  public DoAnswerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // Six separate TextViews, countdown_01 to countdown_06, each bound to its own field.
    target.countdown01 = Utils.findRequiredViewAsType(source, R.id.countdown_01, "field 'countdown01'", TextView.class);
    target.countdown02 = Utils.findRequiredViewAsType(source, R.id.countdown_02, "field 'countdown02'", TextView.class);
    target.countdown03 = Utils.findRequiredViewAsType(source, R.id.countdown_03, "field 'countdown03'", TextView.class);
    target.countdown04 = Utils.findRequiredViewAsType(source, R.id.countdown_04, "field 'countdown04'", TextView.class);
    target.countdown05 = Utils.findRequiredViewAsType(source, R.id.countdown_05, "field 'countdown05'", TextView.class);
    target.countdown06 = Utils.findRequiredViewAsType(source, R.id.countdown_06, "field 'countdown06'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.buttomLayout1 = Utils.findRequiredViewAsType(source, R.id.buttomLayout1, "field 'buttomLayout1'", AutoLinearLayout.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttomLayout, "field 'buttomLayout'", AutoRelativeLayout.class);
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    // iconFav is stored as a plain View, so unlike checkAnswer below it needs no cast step.
    view = Utils.findRequiredView(source, R.id.icon_fav, "field 'iconFav' and method 'onViewClicked'");
    target.iconFav = view;
    iconFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked and pass the tapped view, so the handler can
        // tell the two sources apart by it.
        target.onViewClicked(p0);
      }
    });
    target.pageNum = Utils.findRequiredViewAsType(source, R.id.pageNum, "field 'pageNum'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", AutoRelativeLayout.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", AutoLinearLayout.class);
    target.analyString = Utils.findRequiredViewAsType(source, R.id.analyString, "field 'analyString'", TextView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.rightAnswer, "field 'rightAnswer'", TextView.class);
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.myAnswer, "field 'myAnswer'", TextView.class);
    // The error text names both the field and the method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.checkAnswer, "field 'checkAnswer' and method 'onViewClicked'");
    target.checkAnswer = Utils.castView(view, R.id.checkAnswer, "field 'checkAnswer'", Button.class);
    checkAnswerView = view;
    // The debounced listener ignores repeat taps that come before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // icon is a plain View with no listener.
    target.icon = Utils.findRequiredView(source, R.id.icon, "field 'icon'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.countdown01 = null;
    target.countdown02 = null;
    target.countdown03 = null;
    target.countdown04 = null;
    target.countdown05 = null;
    target.countdown06 = null;
    target.viewPager = null;
    target.buttomLayout1 = null;
    target.buttomLayout = null;
    target.questionType = null;
    target.iconFav = null;
    target.pageNum = null;
    target.titleLayout = null;
    target.countdownLayout = null;
    target.analyString = null;
    target.rightAnswer = null;
    target.myAnswer = null;
    target.checkAnswer = null;
    target.icon = null;

    // Listeners are detached after the fields are nulled; this works because the click views are
    // held on this binding, not on target, and so are still reachable.
    iconFavView.setOnClickListener(null);
    iconFavView = null;
    checkAnswerView.setOnClickListener(null);
    checkAnswerView = null;

    this.target = null;
  }
}
