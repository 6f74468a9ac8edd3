/*
 * ButterKnife binding for UpLoadVideoActivity. It finds the activity's seven views by id and
 * routes clicks on the choose, clear and submit views to onViewClicked. Those three views are also
 * kept in their own fields, so unbind can detach their listeners before dropping the references.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class UpLoadVideoActivity_ViewBinding<T extends UpLoadVideoActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can clear their click listeners.
   */
  private View chooseVideoView;
  private View clearVideoView;
  private View submitVideoView;

  /**
   * target is final so the anonymous listeners below can call onViewClicked on it.
   */
  public UpLoadVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mClassTitle = Utils.findRequiredViewAsType(source, R.id.classTitle, "field 'mClassTitle'", EditText.class);
    target.mClassDetail = Utils.findRequiredViewAsType(source, R.id.classDetail, "field 'mClassDetail'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing. castView then checks the type separately, so
    // the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.choose_video, "field 'mChoose_video' and method 'onViewClicked'");
    target.mChoose_video = Utils.castView(view, R.id.choose_video, "field 'mChoose_video'", TextView.class);
    chooseVideoView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a rapid double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mShowCover = Utils.findRequiredViewAsType(source, R.id.showCover, "field 'mShowCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clearVideo, "field 'mClearVideo' and method 'onViewClicked'");
    target.mClearVideo = Utils.castView(view, R.id.clearVideo, "field 'mClearVideo'", ImageView.class);
    clearVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitVideo, "field 'mSubmitVideo' and method 'onViewClicked'");
    target.mSubmitVideo = Utils.castView(view, R.id.submitVideo, "field 'mSubmitVideo'", TextView.class);
    submitVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTitleBar = null;
    target.mClassTitle = null;
    target.mClassDetail = null;
    target.mChoose_video = null;
    target.mShowCover = null;
    target.mClearVideo = null;
    target.mSubmitVideo = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through the anonymous listener classes.
    chooseVideoView.setOnClickListener(null);
    chooseVideoView = null;
    clearVideoView.setOnClickListener(null);
    clearVideoView = null;
    submitVideoView.setOnClickListener(null);
    submitVideoView = null;

    this.target = null;
  }
}
