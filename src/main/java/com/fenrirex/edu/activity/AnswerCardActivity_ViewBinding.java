/*
 * Assigns each @BindView field of an AnswerCardActivity to the view with the matching id under
 * source, and nulls those fields again in unbind. The constructor uses required lookups, each
 * typed to the field's declared class; the quoted field name is the label used if a lookup fails.
 * The same instance keeps the activity in target from binding until unbind, which releases it. A
 * second unbind call is rejected.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class AnswerCardActivity_ViewBinding<T extends AnswerCardActivity> implements Unbinder {
  /**
   * The activity whose fields were bound. It is cleared at the end of unbind so the binding no
   * longer holds it.
   */
  protected T target;

  public AnswerCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.questionTotalTv = Utils.findRequiredViewAsType(source, R.id.question_total_tv, "field 'questionTotalTv'", TextView.class);
    target.doTv = Utils.findRequiredViewAsType(source, R.id.do_tv, "field 'doTv'", TextView.class);
    target.singgeRecyclerview = Utils.findRequiredViewAsType(source, R.id.singge_recyclerview, "field 'singgeRecyclerview'", RecyclerView.class);
    target.llSingge = Utils.findRequiredViewAsType(source, R.id.ll_singge, "field 'llSingge'", LinearLayout.class);
    target.doubleRecyclerview = Utils.findRequiredViewAsType(source, R.id.double_recyclerview, "field 'doubleRecyclerview'", RecyclerView.class);
    target.llDouble = Utils.findRequiredViewAsType(source, R.id.ll_double, "field 'llDouble'", LinearLayout.class);
    target.panduanRecyclerview = Utils.findRequiredViewAsType(source, R.id.panduan_recyclerview, "field 'panduanRecyclerview'", RecyclerView.class);
    target.llPanduan = Utils.findRequiredViewAsType(source, R.id.ll_panduan, "field 'llPanduan'", LinearLayout.class);
    target.jiandaRecyclerview = Utils.findRequiredViewAsType(source, R.id.jianda_recyclerview, "field 'jiandaRecyclerview'", RecyclerView.class);
    target.llJianda = Utils.findRequiredViewAsType(source, R.id.ll_jianda, "field 'llJianda'", LinearLayout.class);
    target.lunshuRecyclerview = Utils.findRequiredViewAsType(source, R.id.lunshu_recyclerview, "field 'lunshuRecyclerview'", RecyclerView.class);
    target.llLunshu = Utils.findRequiredViewAsType(source, R.id.ll_lunshu, "field 'llLunshu'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled below, a second unbind on the same instance throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.questionTotalTv = null;
    target.doTv = null;
    target.singgeRecyclerview = null;
    target.llSingge = null;
    target.doubleRecyclerview = null;
    target.llDouble = null;
    target.panduanRecyclerview = null;
    target.llPanduan = null;
    target.jiandaRecyclerview = null;
    target.llJianda = null;
    target.lunshuRecyclerview = null;
    target.llLunshu = null;
    target.tvTotal = null;

    // Dropping the reference is what makes a later unbind call fail at the check above.
    this.target = null;
  }
}
