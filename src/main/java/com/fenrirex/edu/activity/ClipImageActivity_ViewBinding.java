/*
 * Assigns ClipImageActivity's title bar and image view from source, throwing if either id is
 * missing or of another type. unbind nulls both fields and target.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class ClipImageActivity_ViewBinding<T extends ClipImageActivity> implements Unbinder {
  protected T target;

  public ClipImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.clipImage = Utils.findRequiredViewAsType(source, R.id.clip_image, "field 'clipImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.clipImage = null;

    this.target = null;
  }
}
