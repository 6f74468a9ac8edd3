/*
 * Looks up each view of the order screen inside the source view, stores it in the matching
 * PostOrderActivity field, and routes clicks on five of those views to the activity's single
 * onViewClicked method. The constructor does every lookup at once, so a missing id or a view of
 * the wrong class fails immediately rather than at first use. Five private View fields keep the
 * clickable views so that unbind can detach their listeners after nulling the activity's fields.
 * unbind may run only once per instance.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
 * Generic over T so one binding serves PostOrderActivity or a subclass of it. target is held until
 * unbind releases it.
 */
public class PostOrderActivity_ViewBinding<T extends PostOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the post_order_duihuan view, assigned further down, so unbind can clear its listener.
   * The other four View fields below do the same for their own clickable views.
   */
  private View view2131297260;

  private View view2131297264;

  private View view2131297357;

  private View view2131296611;

  private View view2131296520;

  /**
   * target is final because every click listener captures it. Each findRequired call throws if the
   * id is absent, and its description string names the field in that error.
   */
  public PostOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.postOrderName = Utils.findRequiredViewAsType(source, R.id.post_order_name, "field 'postOrderName'", TextView.class);
    target.postOrderMoney = Utils.findRequiredViewAsType(source, R.id.post_order_money, "field 'postOrderMoney'", TextView.class);
    target.imgggg = Utils.findRequiredViewAsType(source, R.id.imgggg, "field 'imgggg'", ImageView.class);
    target.grean = Utils.findRequiredViewAsType(source, R.id.grean, "field 'grean'", TextView.class);
    // A clickable view is first found untyped, so one lookup serves both the typed field and the
    // listener. It is then kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.post_tv_xieyi, "field 'postTvXieyi' and method 'onViewClicked'");
    target.postTvXieyi = Utils.castView(view, R.id.post_tv_xieyi, "field 'postTvXieyi'", TextView.class);
    view2131297264 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so one rapid double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_go_pay, "field 'goodsGoPay' and method 'onViewClicked'");
    target.goodsGoPay = Utils.castView(view, R.id.goods_go_pay, "field 'goodsGoPay'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reee_gggg, "field 'reeeGggg' and method 'onViewClicked'");
    target.reeeGggg = Utils.castView(view, R.id.reee_gggg, "field 'reeeGggg'", RelativeLayout.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.classOldMoney = Utils.findRequiredViewAsType(source, R.id.class_old_money, "field 'classOldMoney'", TextView.class);
    target.ouponMoney = Utils.findRequiredViewAsType(source, R.id.oupon_money, "field 'ouponMoney'", TextView.class);
    target.classNewMoney = Utils.findRequiredViewAsType(source, R.id.class_new_money, "field 'classNewMoney'", TextView.class);
    target.postOrderEdt = Utils.findRequiredViewAsType(source, R.id.post_order_edt, "field 'postOrderEdt'", EditText.class);
    // Same pattern as the three clickable views above: one lookup, cast into the field, remembered
    // for unbind, debounced listener forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.post_order_duihuan, "field 'postOrderDuihuan' and method 'onViewClicked'");
    target.postOrderDuihuan = Utils.castView(view, R.id.post_order_duihuan, "field 'postOrderDuihuan'", TextView.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiyongjuan = Utils.findRequiredViewAsType(source, R.id.tv_diyongjuan, "field 'tvDiyongjuan'", TextView.class);
    target.diyongRecyclerview = Utils.findRequiredViewAsType(source, R.id.diyong_recyclerview, "field 'diyongRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupon_re, "field 'couponRe' and method 'onViewClicked'");
    target.couponRe = Utils.castView(view, R.id.coupon_re, "field 'couponRe'", RelativeLayout.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jiantouImg = Utils.findRequiredViewAsType(source, R.id.jiantou_img, "field 'jiantouImg'", ImageView.class);
  }

  /**
   * Nulls the activity's view fields first, then detaches each stored listener and clears each
   * stored view. Nulling target last makes a second call throw the IllegalStateException below
   * instead of touching views that were already cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.postOrderName = null;
    target.postOrderMoney = null;
    target.imgggg = null;
    target.grean = null;
    target.postTvXieyi = null;
    target.goodsGoPay = null;
    target.reeeGggg = null;
    target.classOldMoney = null;
    target.ouponMoney = null;
    target.classNewMoney = null;
    target.postOrderEdt = null;
    target.postOrderDuihuan = null;
    target.tvDiyongjuan = null;
    target.diyongRecyclerview = null;
    target.couponRe = null;
    target.jiantouImg = null;

    // Setting the listener to null means the view no longer holds the anonymous listener, which
    // captures target.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
