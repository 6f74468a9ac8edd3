/*
 * Fills the activity's view fields from the inflated layout by resource id and wires the follow
 * button to onViewClicked through a debouncing click listener. unbind undoes this: it nulls each
 * bound field, detaches the listener and drops the target, so it works only once, and a second
 * call throws IllegalStateException.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View attentionView;

  public UserCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.itemUserIcon = Utils.findRequiredViewAsType(source, R.id.item_userIcon, "field 'itemUserIcon'", RoundImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserlv = Utils.findRequiredViewAsType(source, R.id.tv_userlv, "field 'tvUserlv'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.tvTieziCount = Utils.findRequiredViewAsType(source, R.id.tv_tiezi_count, "field 'tvTieziCount'", TextView.class);
    target.tvGuanzhuCount = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_count, "field 'tvGuanzhuCount'", TextView.class);
    target.tvFensiCount = Utils.findRequiredViewAsType(source, R.id.tv_fensi_count, "field 'tvFensiCount'", TextView.class);
    // The follow view is looked up once and then cast, because it supplies both a field and a
    // click handler; the description string goes into the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = view;
    // Rapid repeated taps are suppressed, so one burst of taps does not send several follow
    // toggles.
    attentionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.userCenterRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_center_recyclerView, "field 'userCenterRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.itemUserIcon = null;
    target.tvUsername = null;
    target.tvUserlv = null;
    target.userSignature = null;
    target.tvTieziCount = null;
    target.tvGuanzhuCount = null;
    target.tvFensiCount = null;
    target.tvAttention = null;
    target.userCenterRecyclerView = null;

    // The listener is removed before the view reference is dropped, so the view no longer points
    // back at the activity.
    attentionView.setOnClickListener(null);
    attentionView = null;

    this.target = null;
  }
}
