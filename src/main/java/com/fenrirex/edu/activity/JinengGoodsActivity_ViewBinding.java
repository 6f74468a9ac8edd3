/*
 * Looks up the title bar and the goods RecyclerView in the given source view, assigns them to the
 * activity's fields, and clears those fields again on unbind.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * Binds the title bar and the goods grid.
 */
public class JinengGoodsActivity_ViewBinding<T extends JinengGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing from the layout or the view has another type, so
   * binding fails at once instead of leaving a null field.
   */
  public JinengGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.goodsRecyclerview = Utils.findRequiredViewAsType(source, R.id.goods_recyclerview, "field 'goodsRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.goodsRecyclerview = null;

    this.target = null;
  }
}
