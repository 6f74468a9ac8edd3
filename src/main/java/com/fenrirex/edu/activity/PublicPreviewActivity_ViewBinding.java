/*
 * Looks up PublicPreviewActivity's back button, title text, tab strip and pager in the source view
 * and stores them in its fields, throwing at once if any id is missing or has the wrong class.
 * unbind nulls the same four fields and then its own target, so a second unbind throws. No click
 * listeners are set here.
 */
package com.fenrirex.edu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrirex.edu.R;

public class PublicPreviewActivity_ViewBinding<T extends PublicPreviewActivity> implements Unbinder {
  protected T target;

  public PublicPreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLeftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'mLeftBack'", ImageView.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mCenterTitle'", TextView.class);
    target.mSlidTab = Utils.findRequiredViewAsType(source, R.id.slidTab, "field 'mSlidTab'", SlidingTabLayout.class);
    target.mSlidVP = Utils.findRequiredViewAsType(source, R.id.slidVp, "field 'mSlidVP'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftBack = null;
    target.mCenterTitle = null;
    target.mSlidTab = null;
    target.mSlidVP = null;

    this.target = null;
  }
}
