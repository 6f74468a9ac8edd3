/*
 * Generated ButterKnife binding for GoodsDetailsActivity. The constructor finds each required view
 * under source, casts it into the activity's matching field, and attaches a debounced listener on
 * goods_pay that calls onViewClicked(); unbind reverses all of this.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

import org.raphets.roundimageview.RoundImageView;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View payView;

  public GoodsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", RoundImageView.class);
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view's type does not match.
    view = Utils.findRequiredView(source, R.id.goods_pay, "field 'goodsPay' and method 'onViewClicked'");
    target.goodsPay = Utils.castView(view, R.id.goods_pay, "field 'goodsPay'", LinearLayout.class);
    payView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the order
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goodsDetailsName = Utils.findRequiredViewAsType(source, R.id.goods_details_name, "field 'goodsDetailsName'", TextView.class);
    target.goodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.goods_details_price, "field 'goodsDetailsPrice'", TextView.class);
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.goodsIcon = null;
    target.goodsPay = null;
    target.goodsDetailsName = null;
    target.goodsDetailsPrice = null;
    target.idFlowlayout = null;
    target.llGuige = null;
    target.llOnline = null;

    payView.setOnClickListener(null);
    payView = null;

    this.target = null;
  }
}
