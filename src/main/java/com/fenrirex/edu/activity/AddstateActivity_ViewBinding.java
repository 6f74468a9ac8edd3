/*
 * Connects AddstateActivity's view fields to its layout and wires the three circle rows to
 * onViewClicked. The constructor looks up each id in the source view and assigns the field. It
 * also keeps the row views here so that unbind can detach their listeners. unbind nulls every
 * field and listener and throws if it is called a second time. The finish and publish views get
 * their listeners in the activity's initViews, not here.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.fenrirex.edu.R;

public class AddstateActivity_ViewBinding<T extends AddstateActivity> implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  protected T target;

  private View xueliClickView;

  private View shejiClickView;

  private View kaozhengClickView;

  public AddstateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing from the layout, naming the field in the
    // message.
    target.finisAdd = Utils.findRequiredView(source, R.id.finis_add, "field 'finisAdd'");
    target.publishAdd = Utils.findRequiredViewAsType(source, R.id.publish_add, "field 'publishAdd'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.viewAddXueli = Utils.findRequiredView(source, R.id.view_add_xueli, "field 'viewAddXueli'");
    view = Utils.findRequiredView(source, R.id.ll_add_xueli, "field 'llAddXueli' and method 'onViewClicked'");
    target.llAddXueli = Utils.castView(view, R.id.ll_add_xueli, "field 'llAddXueli'", LinearLayout.class);
    xueliClickView = view;
    // The debouncing listener ignores a repeat click that arrives before the next frame, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewAddSheji = Utils.findRequiredView(source, R.id.view_add_sheji, "field 'viewAddSheji'");
    view = Utils.findRequiredView(source, R.id.ll_add_sheji, "field 'llAddSheji' and method 'onViewClicked'");
    target.llAddSheji = Utils.castView(view, R.id.ll_add_sheji, "field 'llAddSheji'", LinearLayout.class);
    shejiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewAddKaozheng = Utils.findRequiredView(source, R.id.view_add_kaozheng, "field 'viewAddKaozheng'");
    view = Utils.findRequiredView(source, R.id.ll_add_kaozheng, "field 'llAddKaozheng' and method 'onViewClicked'");
    target.llAddKaozheng = Utils.castView(view, R.id.ll_add_kaozheng, "field 'llAddKaozheng'", LinearLayout.class);
    kaozhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method null the field at the end while still clearing the target's
    // views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.finisAdd = null;
    target.publishAdd = null;
    target.mContentEt = null;
    target.mPhotosSnpl = null;
    target.viewAddXueli = null;
    target.llAddXueli = null;
    target.viewAddSheji = null;
    target.llAddSheji = null;
    target.viewAddKaozheng = null;
    target.llAddKaozheng = null;

    // Listeners are removed so the row views stop calling into the activity after unbinding.
    xueliClickView.setOnClickListener(null);
    xueliClickView = null;
    shejiClickView.setOnClickListener(null);
    shejiClickView = null;
    kaozhengClickView.setOnClickListener(null);
    kaozhengClickView = null;

    this.target = null;
  }
}
