/*
 * Looks up the views of one screen's layout under a source view and stores each in a field of the
 * target activity. It also sends clicks on six of those views to the target's single onViewClicked
 * handler. The constructor does all lookups and wiring in one pass. unbind reverses it: it clears
 * the target's view fields, then detaches the six listeners and drops the target, and it may be
 * called only once.
 */
package com.fenrirex.edu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;

public class CommunityDetailsActivity_ViewBinding<T extends CommunityDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here means the bindings
   * are already gone.
   */
  protected T target;

  /**
   * Each of the six view fields keeps one clickable view so unbind can remove its listener later;
   * each is assigned right after that view's lookup in the constructor.
   */
  private View view2131296474;

  private View view2131296480;

  private View view2131297037;

  private View view2131297056;

  private View view2131297014;

  private View view2131297059;

  /**
   * ButterKnife's required lookups fail when an id is missing from source or has the wrong type,
   * so every id used here must exist in the layout that was inflated into source. The quoted
   * descriptions only feed that failure message.
   */
  public CommunityDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.comDetailUserIcon = Utils.findRequiredViewAsType(source, R.id.com_detail_userIcon, "field 'comDetailUserIcon'", RoundImageView.class);
    target.comDetailUsername = Utils.findRequiredViewAsType(source, R.id.com_detail_username, "field 'comDetailUsername'", TextView.class);
    target.comDetailTime = Utils.findRequiredViewAsType(source, R.id.com_detail_time, "field 'comDetailTime'", TextView.class);
    // The lookup and the cast are two separate steps because the same untyped view is kept for the
    // click listener; the description names both the field and the handler, so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.com_detail_guanzhu, "field 'comDetailGuanzhu' and method 'onViewClicked'");
    target.comDetailGuanzhu = Utils.castView(view, R.id.com_detail_guanzhu, "field 'comDetailGuanzhu'", TextView.class);
    view2131296474 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so the activity must tell the sources apart by
        // the id of the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.tvCotent = Utils.findRequiredViewAsType(source, R.id.tv_cotent, "field 'tvCotent'", TextView.class);
    target.comDetailPhotos = Utils.findRequiredViewAsType(source, R.id.com_detail_photos, "field 'comDetailPhotos'", BGANinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.comm_details_edt, "field 'commDetailsEdt' and method 'onViewClicked'");
    target.commDetailsEdt = Utils.castView(view, R.id.comm_details_edt, "field 'commDetailsEdt'", EditText.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLikeImg = Utils.findRequiredView(source, R.id.view_like_img, "field 'viewLikeImg'");
    target.textLikeImg = Utils.findRequiredViewAsType(source, R.id.text_like_img, "field 'textLikeImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like_img, "field 'llLikeImg' and method 'onViewClicked'");
    target.llLikeImg = Utils.castView(view, R.id.ll_like_img, "field 'llLikeImg'", LinearLayout.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transpond_img, "field 'llTranspondImg' and method 'onViewClicked'");
    target.llTranspondImg = Utils.castView(view, R.id.ll_transpond_img, "field 'llTranspondImg'", LinearLayout.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentListRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list_recyclerView, "field 'commentListRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second list, separate from commentListRecyclerView; each list has its own id and field.
    target.commentListRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.comment_list_recyclerView2, "field 'commentListRecyclerView2'", RecyclerView.class);
    target.viewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'viewComment'");
    target.viewZan = Utils.findRequiredView(source, R.id.view_zan, "field 'viewZan'");
  }

  /**
   * Nulls every view field on the target so the activity no longer holds the views. Then it
   * removes each click listener. A second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comDetailUserIcon = null;
    target.comDetailUsername = null;
    target.comDetailTime = null;
    target.comDetailGuanzhu = null;
    target.tvCotent = null;
    target.comDetailPhotos = null;
    target.commDetailsEdt = null;
    target.viewLikeImg = null;
    target.textLikeImg = null;
    target.llLikeImg = null;
    target.llTranspondImg = null;
    target.commentListRecyclerView = null;
    target.refresh = null;
    target.commonTitleBar = null;
    target.tvLv = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvZan = null;
    target.llZan = null;
    target.commentListRecyclerView2 = null;
    target.viewComment = null;
    target.viewZan = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped. Leaving them attached would keep the activity reachable from its views.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;

    // Clearing target here is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
