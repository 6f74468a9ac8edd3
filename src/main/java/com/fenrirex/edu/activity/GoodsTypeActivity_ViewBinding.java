/*
 * Generated ButterKnife binding for GoodsTypeActivity. It looks up the title bar and the three
 * image buttons, stores them in the activity's fields, and gives each button a debounced listener
 * that passes the clicked view to onViewClicked(View). unbind clears the fields, detaches all
 * three listeners, and can run only once.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class GoodsTypeActivity_ViewBinding<T extends GoodsTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Each button view is kept separately so unbind can remove its listener.
   */
  private View goodsType1View;

  private View goodsType2View;

  private View goodsType3View;

  public GoodsTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.goods_type_1, "field 'goodsType1' and method 'onViewClicked'");
    target.goodsType1 = Utils.castView(view, R.id.goods_type_1, "field 'goodsType1'", ImageView.class);
    goodsType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which lets the single onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_2, "field 'goodsType2' and method 'onViewClicked'");
    target.goodsType2 = Utils.castView(view, R.id.goods_type_2, "field 'goodsType2'", ImageView.class);
    goodsType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_3, "field 'goodsType3' and method 'onViewClicked'");
    target.goodsType3 = Utils.castView(view, R.id.goods_type_3, "field 'goodsType3'", ImageView.class);
    goodsType3View = view;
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
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.goodsType1 = null;
    target.goodsType2 = null;
    target.goodsType3 = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    goodsType1View.setOnClickListener(null);
    goodsType1View = null;
    goodsType2View.setOnClickListener(null);
    goodsType2View = null;
    goodsType3View.setOnClickListener(null);
    goodsType3View = null;

    this.target = null;
  }
}
