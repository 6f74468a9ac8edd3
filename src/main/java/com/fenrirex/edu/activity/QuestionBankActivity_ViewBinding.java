/*
 * Ties the activity to its layout: the constructor writes each view into the matching activity
 * field and wires the six clickable entries to onViewClicked through debounced listeners, keeping
 * each of them in a private field; unbind reverses all of it. Any id that is absent from source or
 * of an unexpected class stops construction with IllegalStateException naming the field from the
 * description string.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the statistics header and routes taps on the six entries to onViewClicked.
 */
public class QuestionBankActivity_ViewBinding<T extends QuestionBankActivity> implements Unbinder {
  protected T target;

  /**
   * These six references let unbind remove the listeners after the activity's own fields are
   * nulled.
   */
  private View llCuotiView;

  private View llShoucangView;

  private View llLinianView;

  private View llXuekeView;

  private View llKaoqianView;

  private View llJiluView;

  public QuestionBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view carries each clickable entry from the untyped lookup through castView to its stored
    // field and its listener.
    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // llChoiceThree is bound for the activity's use but, unlike the entries below, gets no
    // listener here.
    target.llChoiceThree = Utils.findRequiredViewAsType(source, R.id.ll_choice_three, "field 'llChoiceThree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cuoti, "field 'llCuoti' and method 'onViewClicked'");
    target.llCuoti = Utils.castView(view, R.id.ll_cuoti, "field 'llCuoti'", LinearLayout.class);
    llCuotiView = view;
    // Every listener forwards the tapped view itself, so onViewClicked must switch on its id to
    // know which entry was chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
    target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linian, "field 'llLinian' and method 'onViewClicked'");
    // llLinian, llXueke and llKaoqian are cast to RelativeLayout while the other entries are
    // LinearLayout; each type has to match the layout's element or castView throws.
    target.llLinian = Utils.castView(view, R.id.ll_linian, "field 'llLinian'", RelativeLayout.class);
    llLinianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueke, "field 'llXueke' and method 'onViewClicked'");
    target.llXueke = Utils.castView(view, R.id.ll_xueke, "field 'llXueke'", RelativeLayout.class);
    llXuekeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kaoqian, "field 'llKaoqian' and method 'onViewClicked'");
    target.llKaoqian = Utils.castView(view, R.id.ll_kaoqian, "field 'llKaoqian'", RelativeLayout.class);
    llKaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jilu, "field 'llJilu' and method 'onViewClicked'");
    target.llJilu = Utils.castView(view, R.id.ll_jilu, "field 'llJilu'", LinearLayout.class);
    llJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three statistic texts and headLayout get fields but no listener here.
    target.finishNum = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'finishNum'", TextView.class);
    target.cuoTv = Utils.findRequiredViewAsType(source, R.id.cuo_tv, "field 'cuoTv'", TextView.class);
    target.zhengqueLv = Utils.findRequiredViewAsType(source, R.id.zhengque_lv, "field 'zhengqueLv'", TextView.class);
    // headLayout is typed as AutoRelativeLayout from the autolayout library, so a plain
    // RelativeLayout in the layout would fail the type check.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbind.
    target.commonTitleBar = null;
    target.llChoiceThree = null;
    target.llCuoti = null;
    target.llShoucang = null;
    target.llLinian = null;
    target.llXueke = null;
    target.llKaoqian = null;
    target.llJilu = null;
    target.finishNum = null;
    target.cuoTv = null;
    target.zhengqueLv = null;
    target.headLayout = null;

    // Each stored view loses its listener before its reference is dropped, so the listener and the
    // target it captured are no longer reachable from the view.
    llCuotiView.setOnClickListener(null);
    llCuotiView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llLinianView.setOnClickListener(null);
    llLinianView = null;
    llXuekeView.setOnClickListener(null);
    llXuekeView = null;
    llKaoqianView.setOnClickListener(null);
    llKaoqianView = null;
    llJiluView.setOnClickListener(null);
    llJiluView = null;

    // Cleared last so the null check above catches a repeated call.
    this.target = null;
  }
}
