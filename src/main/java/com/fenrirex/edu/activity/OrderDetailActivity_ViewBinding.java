/*
 * Injects OrderDetailActivity's title bar, text views and agreement link from the source view and
 * routes taps on the invoice label to onViewClicked. Every lookup is required, so a missing or
 * mistyped view fails in the constructor. unbind reverses this wiring and may run only once.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the invoice label.
   */
  private View orderDetailApplyView;

  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.orderDetailName = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'orderDetailName'", TextView.class);
    target.orderDetailMoneyOld = Utils.findRequiredViewAsType(source, R.id.order_detail_money_old, "field 'orderDetailMoneyOld'", TextView.class);
    target.orderDetailOfferPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_offerPrice, "field 'orderDetailOfferPrice'", TextView.class);
    target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'orderDetailMoney'", TextView.class);
    View view;
    // The view is found as a plain View first because it serves two uses: after the cast it
    // becomes the field, and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.order_detail_apply, "field 'orderDetailApply' and method 'onViewClicked'");
    target.orderDetailApply = Utils.castView(view, R.id.order_detail_apply, "field 'orderDetailApply'", TextView.class);
    orderDetailApplyView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
    target.orderDetailOrdernumber = Utils.findRequiredViewAsType(source, R.id.order_detail_ordernumber, "field 'orderDetailOrdernumber'", TextView.class);
    target.orderDetailStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_status, "field 'orderDetailStatus'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.look_tv, "field 'lookTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.orderDetailName = null;
    target.orderDetailMoneyOld = null;
    target.orderDetailOfferPrice = null;
    target.orderDetailMoney = null;
    target.orderDetailApply = null;
    target.orderDetailTime = null;
    target.orderDetailOrdernumber = null;
    target.orderDetailStatus = null;
    target.lookTv = null;

    // Removing the listener stops the view from calling back into a released activity.
    orderDetailApplyView.setOnClickListener(null);
    orderDetailApplyView = null;

    this.target = null;
  }
}
