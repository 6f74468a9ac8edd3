/*
 * Connects VodTXPlayerActivity_2's layout to its package-visible view fields through ButterKnife.
 * The constructor looks up each view by id and fails if one is missing, then routes clicks on the
 * two tab TextViews to onViewClicked(View). unbind sets every field back to null, detaches both
 * listeners and may run only once.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.txplayer.play.superplayer.playerview.SuperPlayerView;

/**
 * T lets a subclass of the activity reuse this binding; target is the activity whose fields are
 * filled.
 */
public class VodTXPlayerActivity_2_ViewBinding<T extends VodTXPlayerActivity_2> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View videoclassClickView;

  private View videohomeworkClickView;

  @UiThread
  public VodTXPlayerActivity_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.videoclass_tv, "field 'videoclassTv' and method 'onViewClicked'");
    target.videoclassTv = Utils.castView(view, R.id.videoclass_tv, "field 'videoclassTv'", TextView.class);
    videoclassClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videoclassTvView = Utils.findRequiredView(source, R.id.videoclass_tv_view, "field 'videoclassTvView'");
    view = Utils.findRequiredView(source, R.id.videohomework_tv, "field 'videohomeworkTv' and method 'onViewClicked'");
    target.videohomeworkTv = Utils.castView(view, R.id.videohomework_tv, "field 'videohomeworkTv'", TextView.class);
    videohomeworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.videohomeworkTvView = Utils.findRequiredView(source, R.id.videohomework_tv_view, "field 'videohomeworkTvView'");
    target.dirs = Utils.findRequiredViewAsType(source, R.id.dirs, "field 'dirs'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // This is the only place mSuperPlayerView is set by binding; the activity's superCheckNull
    // finds the same R.id.mediaPlayer view again if this field is null.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayer, "field 'mSuperPlayerView'", SuperPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoclassTv = null;
    target.videoclassTvView = null;
    target.videohomeworkTv = null;
    target.videohomeworkTvView = null;
    target.dirs = null;
    target.recyclerview = null;
    target.mSuperPlayerView = null;

    videoclassClickView.setOnClickListener(null);
    videoclassClickView = null;
    videohomeworkClickView.setOnClickListener(null);
    videohomeworkClickView = null;

    this.target = null;
  }
}
