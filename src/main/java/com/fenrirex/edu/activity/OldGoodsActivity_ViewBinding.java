/*
 * Finds the pager, title bar, sliding tab strip, both tab rows and the goods grid by id in the
 * source view and stores them in the activity's fields. Each lookup throws if the view is missing
 * or has another type. unbind clears all six fields and the target, and throws if it is called
 * twice.
 */
package com.fenrirex.edu.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class OldGoodsActivity_ViewBinding<T extends OldGoodsActivity> implements Unbinder {
  protected T target;

  public OldGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the layout the activity sets as its content, activity_goods_old, or
    // construction fails here.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tlSliding = Utils.findRequiredViewAsType(source, R.id.tl_sliding, "field 'tlSliding'", SlidingTabLayout.class);
    target.tableLayout1 = Utils.findRequiredViewAsType(source, R.id.tableLayout_1, "field 'tableLayout1'", TabLayout.class);
    target.tableLayout2 = Utils.findRequiredViewAsType(source, R.id.tableLayout_2, "field 'tableLayout2'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.titlebar = null;
    target.tlSliding = null;
    target.tableLayout1 = null;
    target.tableLayout2 = null;
    target.recyclerView = null;

    this.target = null;
  }
}
