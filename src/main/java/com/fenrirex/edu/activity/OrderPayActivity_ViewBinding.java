/*
 * The constructor fills every view field of the activity from source and stops with
 * IllegalStateException at the first id that is absent or of an unexpected class. It also keeps
 * each clickable view in a private field, because unbind needs those to detach the listeners.
 * unbind can run only once after construction: it nulls the activity's fields, removes the four
 * listeners and drops target.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * Binds the cash desk's views and sends taps on the three pay rows and the pay button to
 * onViewClicked with the tapped view.
 */
public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * The four *View fields exist only so unbind can reach the clicked views after the activity's
   * own fields have been set to null.
   */
  private View reWxView;

  private View reZfbView;

  private View reEggView;

  private View goodsGoPayView;

  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable row: it is looked up untyped first so the same reference
    // can be cast into the activity field, remembered, and given a listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_wx, "field 'reWx' and method 'onViewClicked'");
    target.reWx = Utils.castView(view, R.id.re_wx, "field 'reWx'", RelativeLayout.class);
    reWxView = view;
    // DebouncingOnClickListener from ButterKnife drops taps that land in the same frame as an
    // earlier one, which keeps a double tap on a pay row or the pay button from reaching
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so onViewClicked has to tell the rows and the
        // button apart by their ids.
        target.onViewClicked(p0);
      }
    });
    target.wxStutes = Utils.findRequiredViewAsType(source, R.id.wx_stutes, "field 'wxStutes'", ImageView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wx_img, "field 'wxImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_zfb, "field 'reZfb' and method 'onViewClicked'");
    target.reZfb = Utils.castView(view, R.id.re_zfb, "field 'reZfb'", RelativeLayout.class);
    reZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbStutes = Utils.findRequiredViewAsType(source, R.id.zfb_stutes, "field 'zfbStutes'", ImageView.class);
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfb_img, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_egg, "field 'reEgg' and method 'onViewClicked'");
    target.reEgg = Utils.castView(view, R.id.re_egg, "field 'reEgg'", RelativeLayout.class);
    reEggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.eggStutes = Utils.findRequiredViewAsType(source, R.id.egg_stutes, "field 'eggStutes'", ImageView.class);
    // goodsGoPay is bound as a LinearLayout; if the layout uses another class there, castView
    // throws during construction rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.goods_go_pay, "field 'goodsGoPay' and method 'onViewClicked'");
    target.goodsGoPay = Utils.castView(view, R.id.goods_go_pay, "field 'goodsGoPay'", LinearLayout.class);
    goodsGoPayView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first; the listeners are then cleared through the stored views, which stay
    // reachable because they are not the activity's fields.
    target.titlebar = null;
    target.orderNoTv = null;
    target.priceTv = null;
    target.reWx = null;
    target.wxStutes = null;
    target.wxImg = null;
    target.reZfb = null;
    target.zfbStutes = null;
    target.zfbImg = null;
    target.reEgg = null;
    target.eggStutes = null;
    target.goodsGoPay = null;

    reWxView.setOnClickListener(null);
    reWxView = null;
    reZfbView.setOnClickListener(null);
    reZfbView = null;
    reEggView.setOnClickListener(null);
    reEggView = null;
    goodsGoPayView.setOnClickListener(null);
    goodsGoPayView = null;

    // Clearing target last is what makes a repeated unbind fail at the null check above.
    this.target = null;
  }
}
