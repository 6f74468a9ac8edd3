/*
 * Fills PublicClassActivity's eleven view fields from the source view and sends clicks on the
 * three tab containers re_xueli, re_jineng and re_guanli to onViewClicked. The label and underline
 * views are only looked up and get no listeners. The three private View fields remember the
 * clickable containers so that unbind can remove their listeners after clearing the activity's
 * fields.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class PublicClassActivity_ViewBinding<T extends PublicClassActivity> implements Unbinder {
  protected T target;

  private View view2131297343;

  private View view2131297337;

  private View view2131297336;

  /**
   * A missing id, or a view that is not of the requested class, makes the lookup throw here. The
   * layout must therefore contain all eleven ids.
   */
  public PublicClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    // viewXueli is declared as a plain View, so findRequiredView is used without a cast.
    target.viewXueli = Utils.findRequiredView(source, R.id.view_xueli, "field 'viewXueli'");
    view = Utils.findRequiredView(source, R.id.re_xueli, "field 'reXueli' and method 'onViewClicked'");
    target.reXueli = Utils.castView(view, R.id.re_xueli, "field 'reXueli'", RelativeLayout.class);
    view2131297343 = view;
    // The debounced listener passes the clicked view itself to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJineng = Utils.findRequiredViewAsType(source, R.id.tv_jineng, "field 'tvJineng'", TextView.class);
    target.viewJineng = Utils.findRequiredView(source, R.id.view_jineng, "field 'viewJineng'");
    view = Utils.findRequiredView(source, R.id.re_jineng, "field 'reJineng' and method 'onViewClicked'");
    target.reJineng = Utils.castView(view, R.id.re_jineng, "field 'reJineng'", RelativeLayout.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuanli = Utils.findRequiredViewAsType(source, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    target.viewGuanli = Utils.findRequiredView(source, R.id.view_guanli, "field 'viewGuanli'");
    view = Utils.findRequiredView(source, R.id.re_guanli, "field 'reGuanli' and method 'onViewClicked'");
    target.reGuanli = Utils.castView(view, R.id.re_guanli, "field 'reGuanli'", RelativeLayout.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, because a second call finds target null and throws. Fields are
   * nulled before the listeners are removed, and removing the listeners drops their captured
   * reference to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.recycleview = null;
    target.tvXueli = null;
    target.viewXueli = null;
    target.reXueli = null;
    target.tvJineng = null;
    target.viewJineng = null;
    target.reJineng = null;
    target.tvGuanli = null;
    target.viewGuanli = null;
    target.reGuanli = null;

    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;

    this.target = null;
  }
}
