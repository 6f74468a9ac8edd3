/*
 * Finds the four views of the list screen in source and stores them in the activity's fields,
 * throwing if any id is missing or has the wrong type; unbind nulls them again and throws if
 * called twice.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class BunchPlantingActivity_ViewBinding<T extends BunchPlantingActivity> implements Unbinder {
  protected T target;

  public BunchPlantingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.buchRecyclerview = Utils.findRequiredViewAsType(source, R.id.buch_recyclerview, "field 'buchRecyclerview'", RecyclerView.class);
    // icon is bound as a plain View with no cast, so a view of any class under that id is
    // accepted.
    target.icon = Utils.findRequiredView(source, R.id.icon, "field 'icon'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.buchRecyclerview = null;
    target.icon = null;
    target.container = null;

    this.target = null;
  }
}
