/*
 * Connects ExamResultActivity's annotated fields to views found under a source view, and routes
 * clicks on its two buttons to its onViewClicked method. The constructor looks up every view as
 * required and of the declared type. It keeps the two clickable views in their own fields so that
 * unbind can detach their listeners later. unbind nulls every bound field on the activity and may
 * run only once for each binding.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ExamResultActivity_ViewBinding<T extends ExamResultActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The first clickable button, held only so unbind can remove its click listener.
   */
  private View view2131297071;

  /**
   * The second clickable button, held for the same reason.
   */
  private View view2131297202;

  public ExamResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is absent or has another type,
    // so a layout mismatch fails at bind time.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.radioRight = Utils.findRequiredViewAsType(source, R.id.radio_right, "field 'radioRight'", TextView.class);
    target.radioWrong = Utils.findRequiredViewAsType(source, R.id.radio_wrong, "field 'radioWrong'", TextView.class);
    target.llDanxiang = Utils.findRequiredViewAsType(source, R.id.ll_danxiang, "field 'llDanxiang'", LinearLayout.class);
    target.checkRight = Utils.findRequiredViewAsType(source, R.id.check_right, "field 'checkRight'", TextView.class);
    target.checkWrong = Utils.findRequiredViewAsType(source, R.id.check_wrong, "field 'checkWrong'", TextView.class);
    target.llDuoxiang = Utils.findRequiredViewAsType(source, R.id.ll_duoxiang, "field 'llDuoxiang'", LinearLayout.class);
    target.judgeRight = Utils.findRequiredViewAsType(source, R.id.judge_right, "field 'judgeRight'", TextView.class);
    target.judgeWrong = Utils.findRequiredViewAsType(source, R.id.judge_wrong, "field 'judgeWrong'", TextView.class);
    target.llPanduan = Utils.findRequiredViewAsType(source, R.id.ll_panduan, "field 'llPanduan'", LinearLayout.class);
    target.contentRight = Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contentRight'", TextView.class);
    target.contentWrong = Utils.findRequiredViewAsType(source, R.id.content_wrong, "field 'contentWrong'", TextView.class);
    target.llJianda = Utils.findRequiredViewAsType(source, R.id.ll_jianda, "field 'llJianda'", LinearLayout.class);
    target.treatiseRight = Utils.findRequiredViewAsType(source, R.id.treatise_right, "field 'treatiseRight'", TextView.class);
    target.treatiseWrong = Utils.findRequiredViewAsType(source, R.id.treatise_wrong, "field 'treatiseWrong'", TextView.class);
    target.llLunshu = Utils.findRequiredViewAsType(source, R.id.ll_lunshu, "field 'llLunshu'", LinearLayout.class);
    // A view with a click binding is fetched untyped first, so the same reference can be cast into
    // its field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.look_jiexi_tv, "field 'lookJiexiTv' and method 'onViewClicked'");
    target.lookJiexiTv = Utils.castView(view, R.id.look_jiexi_tv, "field 'lookJiexiTv'", TextView.class);
    view2131297071 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // handles its posted re-enable. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_again_tv, "field 'oneAgainTv' and method 'onViewClicked'");
    target.oneAgainTv = Utils.castView(view, R.id.one_again_tv, "field 'oneAgainTv'", TextView.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared while the fields are still reachable through the
    // copy.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.scoreTv = null;
    target.radioRight = null;
    target.radioWrong = null;
    target.llDanxiang = null;
    target.checkRight = null;
    target.checkWrong = null;
    target.llDuoxiang = null;
    target.judgeRight = null;
    target.judgeWrong = null;
    target.llPanduan = null;
    target.contentRight = null;
    target.contentWrong = null;
    target.llJianda = null;
    target.treatiseRight = null;
    target.treatiseWrong = null;
    target.llLunshu = null;
    target.lookJiexiTv = null;
    target.oneAgainTv = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
