/*
 * Connects RobSeatActiity's annotated view fields and its button handler to views found under a
 * given root, and disconnects them on unbind. The constructor looks up each required id and casts
 * it to the field's type. If a view is missing or has the wrong type it fails, naming the quoted
 * field. unbind nulls every field, removes the click listener and may run only once.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class RobSeatActiity_ViewBinding<T extends RobSeatActiity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on the button.
   */
  private View view2131297314;

  @UiThread
  public RobSeatActiity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.robSeatTitle = Utils.findRequiredViewAsType(source, R.id.rob_seat_title, "field 'robSeatTitle'", TextView.class);
    target.robSeatName = Utils.findRequiredViewAsType(source, R.id.rob_seat_name, "field 'robSeatName'", TextView.class);
    target.robSeatTime = Utils.findRequiredViewAsType(source, R.id.rob_seat_time, "field 'robSeatTime'", TextView.class);
    target.robSeatWhere = Utils.findRequiredViewAsType(source, R.id.rob_seat_where, "field 'robSeatWhere'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view2131297314 = Utils.findRequiredView(source, R.id.qiangzuo_tv, "field 'qiangzuoTv' and method 'onViewClicked'");
    target.qiangzuoTv = Utils.castView(view2131297314, R.id.qiangzuo_tv, "field 'qiangzuoTv'", TextView.class);
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view2131297314.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.robSeatTitle = null;
    target.robSeatName = null;
    target.robSeatTime = null;
    target.robSeatWhere = null;
    target.recyclerview = null;
    target.qiangzuoTv = null;

    // Clearing the listener stops the button from holding a reference back to the activity after
    // unbind.
    view2131297314.setOnClickListener(null);
    view2131297314 = null;

    this.target = null;
  }
}
