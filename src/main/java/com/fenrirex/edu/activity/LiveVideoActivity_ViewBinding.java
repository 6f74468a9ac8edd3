/*
 * Fills the title bar and the two text views of LiveVideoActivity from its layout and nulls them
 * again on unbind.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class LiveVideoActivity_ViewBinding<T extends LiveVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if the id is absent from the layout or the view has another type.
   */
  @UiThread
  public LiveVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.liveCourseName = Utils.findRequiredViewAsType(source, R.id.live_course_name, "field 'liveCourseName'", TextView.class);
    target.liveRoomState = Utils.findRequiredViewAsType(source, R.id.live_room_state, "field 'liveRoomState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear fields of a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.liveCourseName = null;
    target.liveRoomState = null;

    this.target = null;
  }
}
