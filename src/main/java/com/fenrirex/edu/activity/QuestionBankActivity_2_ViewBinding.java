/*
 * Connects a QuestionBankActivity_2 to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target. It also wires the four image
 * views to target.onViewClicked and keeps them in private fields so that unbind can detach their
 * listeners. After unbind every field is null, and a second call throws.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class QuestionBankActivity_2_ViewBinding<T extends QuestionBankActivity_2> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null target is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131297457;

  private View view2131297201;

  private View view2131296473;

  private View view2131296569;

  public QuestionBankActivity_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // findRequiredView throws with the given description if the id is not in the layout, so a
    // renamed or removed view fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.simulate_img, "field 'simulateImg' and method 'onViewClicked'");
    target.simulateImg = Utils.castView(view, R.id.simulate_img, "field 'simulateImg'", ImageView.class);
    view2131297457 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts at most one
    // screen. The clicked view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_img, "field 'oldImg' and method 'onViewClicked'");
    target.oldImg = Utils.castView(view, R.id.old_img, "field 'oldImg'", ImageView.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_img, "field 'collectImg' and method 'onViewClicked'");
    target.collectImg = Utils.castView(view, R.id.collect_img, "field 'collectImg'", ImageView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.errors_img, "field 'errorsImg' and method 'onViewClicked'");
    target.errorsImg = Utils.castView(view, R.id.errors_img, "field 'errorsImg'", ImageView.class);
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.quesBankEcyclerView = Utils.findRequiredViewAsType(source, R.id.ques_bank_ecyclerView, "field 'quesBankEcyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.simulateImg = null;
    target.oldImg = null;
    target.collectImg = null;
    target.errorsImg = null;
    target.quesBankEcyclerView = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that point back to the activity.
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;

    this.target = null;
  }
}
