/*
 * Binds AnswerExplainSingleActivity's view fields. The constructor finds each required view by id
 * in the source view and assigns it to the matching package-private field. unbind clears those
 * fields and the target, so a second call throws. midLine is looked up as a plain View, while
 * every other field is cast to its declared type.
 */
package com.fenrirex.edu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class AnswerExplainSingleActivity_ViewBinding<T extends AnswerExplainSingleActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
   * field name goes into that error message.
   */
  public AnswerExplainSingleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.questionType = Utils.findRequiredViewAsType(source, R.id.questionType, "field 'questionType'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageNum = Utils.findRequiredViewAsType(source, R.id.pageNum, "field 'pageNum'", TextView.class);
    target.rightAnswer = Utils.findRequiredViewAsType(source, R.id.rightAnswer, "field 'rightAnswer'", TextView.class);
    target.midLine = Utils.findRequiredView(source, R.id.midLine, "field 'midLine'");
    target.myAnswer = Utils.findRequiredViewAsType(source, R.id.myAnswer, "field 'myAnswer'", TextView.class);
    target.analyString = Utils.findRequiredViewAsType(source, R.id.analyString, "field 'analyString'", TextView.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this guard makes a second unbind fail loudly rather than
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.questionType = null;
    target.viewPager = null;
    target.pageNum = null;
    target.rightAnswer = null;
    target.midLine = null;
    target.myAnswer = null;
    target.analyString = null;
    target.buttomLayout = null;

    this.target = null;
  }
}
