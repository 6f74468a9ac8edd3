/*
 * Connects VodTXPlayerActivity's layout to its fields through ButterKnife. The constructor finds
 * each view by id, failing on a missing one, and fills the web view, price, buy and tab fields
 * plus the player. It routes clicks on four TextViews to the activity's click handlers. unbind
 * sets all fourteen fields to null, detaches the four listeners and may run only once.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.txplayer.play.superplayer.playerview.SuperPlayerView;

/**
 * The type bound T lets subclasses of VodTXPlayerActivity reuse this binding.
 */
public class VodTXPlayerActivity_ViewBinding<T extends VodTXPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are held here so unbind can remove their listeners.
   */
  private View gotokefuClickView;

  private View videolistClickView;

  private View videoclassClickView;

  private View videohomeworkClickView;

  @UiThread
  public VodTXPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.playWebview = Utils.findRequiredViewAsType(source, R.id.play_webview, "field 'playWebview'", WebView.class);
    target.webviewPlayRe = Utils.findRequiredViewAsType(source, R.id.webview_play_re, "field 'webviewPlayRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gotokefu_tv, "field 'gotokefuTv', method 'onViewClicked', and method 'onViewClicked'");
    target.gotokefuTv = Utils.castView(view, R.id.gotokefu_tv, "field 'gotokefuTv'", TextView.class);
    gotokefuClickView = view;
    // A click on the gotokefu view calls two handlers in order: the no-argument onViewClicked
    // first, then onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    target.playVideoPrice = Utils.findRequiredViewAsType(source, R.id.play_video_price, "field 'playVideoPrice'", TextView.class);
    target.playVideoBuy = Utils.findRequiredViewAsType(source, R.id.play_video_buy, "field 'playVideoBuy'", TextView.class);
    target.playVideoButtomLl = Utils.findRequiredViewAsType(source, R.id.play_video_buttom_ll, "field 'playVideoButtomLl'", LinearLayout.class);
    // The list, class and homework tabs all forward to the same onViewClicked(View), which must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.videolist_tv, "field 'videolistTv' and method 'onViewClicked'");
    target.videolistTv = Utils.castView(view, R.id.videolist_tv, "field 'videolistTv'", TextView.class);
    videolistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoclass_tv, "field 'videoclassTv' and method 'onViewClicked'");
    target.videoclassTv = Utils.castView(view, R.id.videoclass_tv, "field 'videoclassTv'", TextView.class);
    videoclassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This binding uses the field name mediaPlayer for the R.id.mediaPlayer view, whereas the _2
    // binding uses mSuperPlayerView.
    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.mediaPlayer, "field 'mediaPlayer'", SuperPlayerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.videohomework_tv, "field 'videohomeworkTv' and method 'onViewClicked'");
    target.videohomeworkTv = Utils.castView(view, R.id.videohomework_tv, "field 'videohomeworkTv'", TextView.class);
    videohomeworkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three tab underline views are bound as plain View with no cast, unlike the typed lookups
    // above.
    target.videolistTvView = Utils.findRequiredView(source, R.id.videolist_tv_view, "field 'videolistTvView'");
    target.videoclassTvView = Utils.findRequiredView(source, R.id.videoclass_tv_view, "field 'videoclassTvView'");
    target.videohomeworkTvView = Utils.findRequiredView(source, R.id.videohomework_tv_view, "field 'videohomeworkTvView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playWebview = null;
    target.webviewPlayRe = null;
    target.gotokefuTv = null;
    target.playVideoPrice = null;
    target.playVideoBuy = null;
    target.playVideoButtomLl = null;
    target.videolistTv = null;
    target.videoclassTv = null;
    target.mediaPlayer = null;
    target.recyclerview = null;
    target.videohomeworkTv = null;
    target.videolistTvView = null;
    target.videoclassTvView = null;
    target.videohomeworkTvView = null;

    // Listeners are removed after the fields are cleared, using the views held by this binding
    // rather than the target's fields.
    gotokefuClickView.setOnClickListener(null);
    gotokefuClickView = null;
    videolistClickView.setOnClickListener(null);
    videolistClickView = null;
    videoclassClickView.setOnClickListener(null);
    videoclassClickView = null;
    videohomeworkClickView.setOnClickListener(null);
    videohomeworkClickView = null;

    this.target = null;
  }
}
