/*
 * Finds the community screen's tabs, user card, counters, circle links and lists in a source view,
 * assigns them to fields of the target fragment, and routes clicks on eleven of them to the
 * target's single onViewClicked method. Each clickable view is stored twice, in the target's field
 * and in a private field here, and gets its own debouncing listener that passes on the clicked
 * view, so onViewClicked has to tell the views apart from that argument. unbind nulls the target's
 * fields, then removes the listeners through the private copies, then drops the target; a second
 * call throws.
 */
package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.RoundImageView;

public class CommunityFragment_ViewBinding<T extends CommunityFragment> implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Private handles on every view that got a click listener; unbind needs them because by the time
   * it detaches listeners the target's matching fields are already null.
   */
  private View cmtTuijianReView;
  private View cmtGuanzhuReView;
  private View cmtMyReView;
  private View addMessageView;
  private View reCircleView;
  private View reGotoMessagelistView;
  private View itemUserIconView;
  private View tvXueliquanView;
  private View tvShejiView;
  private View tvKaozhengView;
  private View fensiLlView;

  /**
   * target is final because each anonymous listener below captures it, so every attached listener
   * holds the fragment alive. Lookups throw when an id is missing, and typed lookups and castView
   * throw when the view has another class; a failure partway leaves earlier fields and listeners
   * in place.
   */
  public CommunityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.cmtTuijianTv = Utils.findRequiredViewAsType(source, R.id.cmt_tuijian_tv, "field 'cmtTuijianTv'", TextView.class);
    target.cmtTuijianView = Utils.findRequiredView(source, R.id.cmt_tuijian_view, "field 'cmtTuijianView'");
    // Scratch variable reused for each clickable view: the view is found untyped, cast for the
    // target field, saved privately and then given a listener, in that order.
    View view;
    // The description names both the field and onViewClicked, so a missing id reports which
    // binding and which click handler depended on it.
    view = Utils.findRequiredView(source, R.id.cmt_tuijian_re, "field 'cmtTuijianRe' and method 'onViewClicked'");
    target.cmtTuijianRe = Utils.castView(view, R.id.cmt_tuijian_re, "field 'cmtTuijianRe'", RelativeLayout.class);
    cmtTuijianReView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick, which forwards the clicked view unchanged to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmtGuanzhuTv = Utils.findRequiredViewAsType(source, R.id.cmt_guanzhu_tv, "field 'cmtGuanzhuTv'", TextView.class);
    target.cmtGuanzhuView = Utils.findRequiredView(source, R.id.cmt_guanzhu_view, "field 'cmtGuanzhuView'");
    view = Utils.findRequiredView(source, R.id.cmt_guanzhu_re, "field 'cmtGuanzhuRe' and method 'onViewClicked'");
    target.cmtGuanzhuRe = Utils.castView(view, R.id.cmt_guanzhu_re, "field 'cmtGuanzhuRe'", RelativeLayout.class);
    cmtGuanzhuReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmtMyTv = Utils.findRequiredViewAsType(source, R.id.cmt_my_tv, "field 'cmtMyTv'", TextView.class);
    target.cmtMyView = Utils.findRequiredView(source, R.id.cmt_my_view, "field 'cmtMyView'");
    view = Utils.findRequiredView(source, R.id.cmt_my_re, "field 'cmtMyRe' and method 'onViewClicked'");
    target.cmtMyRe = Utils.castView(view, R.id.cmt_my_re, "field 'cmtMyRe'", RelativeLayout.class);
    cmtMyReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_message, "field 'addMessage' and method 'onViewClicked'");
    // addMessage is assigned without castView, so the target field accepts any View class here,
    // unlike the other clickable views.
    target.addMessage = view;
    addMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cmtCircle = Utils.findRequiredViewAsType(source, R.id.cmt_circle, "field 'cmtCircle'", TextView.class);
    target.cmtCircleView = Utils.findRequiredView(source, R.id.cmt_circle_view, "field 'cmtCircleView'");
    view = Utils.findRequiredView(source, R.id.re_circle, "field 'reCircle' and method 'onViewClicked'");
    target.reCircle = Utils.castView(view, R.id.re_circle, "field 'reCircle'", RelativeLayout.class);
    reCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemUserIcon1 is bound for display only; the clickable icon is item_userIcon, looked up
    // further down.
    target.itemUserIcon1 = Utils.findRequiredViewAsType(source, R.id.item_userIcon1, "field 'itemUserIcon1'", RoundImageView.class);
    target.newMessageNumber = Utils.findRequiredViewAsType(source, R.id.new_message_number, "field 'newMessageNumber'", TextView.class);
    target.reNewMessage = Utils.findRequiredViewAsType(source, R.id.re_new_message, "field 'reNewMessage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_goto_messagelist, "field 'reGotoMessagelist' and method 'onViewClicked'");
    target.reGotoMessagelist = Utils.castView(view, R.id.re_goto_messagelist, "field 'reGotoMessagelist'", RelativeLayout.class);
    reGotoMessagelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_userIcon, "field 'itemUserIcon' and method 'onViewClicked'");
    target.itemUserIcon = Utils.castView(view, R.id.item_userIcon, "field 'itemUserIcon'", RoundImageView.class);
    itemUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user-card texts and counters from here on are display-only lookups with no listeners and
    // no private copies.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserlv = Utils.findRequiredViewAsType(source, R.id.tv_userlv, "field 'tvUserlv'", TextView.class);
    target.userSignature = Utils.findRequiredViewAsType(source, R.id.user_signature, "field 'userSignature'", TextView.class);
    target.tvTieziCount = Utils.findRequiredViewAsType(source, R.id.tv_tiezi_count, "field 'tvTieziCount'", TextView.class);
    target.tvGuanzhuCount = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_count, "field 'tvGuanzhuCount'", TextView.class);
    target.tvFensiCount = Utils.findRequiredViewAsType(source, R.id.tv_fensi_count, "field 'tvFensiCount'", TextView.class);
    target.reUsercard = Utils.findRequiredViewAsType(source, R.id.re_usercard, "field 'reUsercard'", RelativeLayout.class);
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.my_recycleview, "field 'myRecycleview'", RecyclerView.class);
    target.llOtherQuan = Utils.findRequiredViewAsType(source, R.id.ll_other_quan, "field 'llOtherQuan'", LinearLayout.class);
    target.llMyQuan = Utils.findRequiredViewAsType(source, R.id.ll_my_quan, "field 'llMyQuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xueliquan, "field 'tvXueliquan' and method 'onViewClicked'");
    target.tvXueliquan = Utils.castView(view, R.id.tv_xueliquan, "field 'tvXueliquan'", TextView.class);
    tvXueliquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sheji, "field 'tvSheji' and method 'onViewClicked'");
    target.tvSheji = Utils.castView(view, R.id.tv_sheji, "field 'tvSheji'", TextView.class);
    tvShejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaozheng, "field 'tvKaozheng' and method 'onViewClicked'");
    target.tvKaozheng = Utils.castView(view, R.id.tv_kaozheng, "field 'tvKaozheng'", TextView.class);
    tvKaozhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    // The target field keeps the name fensi_ll while the private copy is fensiLlView; both point
    // at the same LinearLayout.
    view = Utils.findRequiredView(source, R.id.fensi_ll, "field 'fensi_ll' and method 'onViewClicked'");
    target.fensi_ll = Utils.castView(view, R.id.fensi_ll, "field 'fensi_ll'", LinearLayout.class);
    fensiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; like myRecycleview it is bound without any listener, so unbind only nulls it.
    target.refresh_recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerView, "field 'refresh_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Local copy lets the check and all the clearing below use one reference even though the field
    // itself is nulled at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cmtTuijianTv = null;
    target.cmtTuijianView = null;
    target.cmtTuijianRe = null;
    target.cmtGuanzhuTv = null;
    target.cmtGuanzhuView = null;
    target.cmtGuanzhuRe = null;
    target.cmtMyTv = null;
    target.cmtMyView = null;
    target.cmtMyRe = null;
    target.addMessage = null;
    target.cmtCircle = null;
    target.cmtCircleView = null;
    target.reCircle = null;
    target.itemUserIcon1 = null;
    target.newMessageNumber = null;
    target.reNewMessage = null;
    target.reGotoMessagelist = null;
    target.itemUserIcon = null;
    target.tvUsername = null;
    target.tvUserlv = null;
    target.userSignature = null;
    target.tvTieziCount = null;
    target.tvGuanzhuCount = null;
    target.tvFensiCount = null;
    target.reUsercard = null;
    target.myRecycleview = null;
    target.llOtherQuan = null;
    target.llMyQuan = null;
    target.tvXueliquan = null;
    target.tvSheji = null;
    target.tvKaozheng = null;
    target.llCircle = null;
    target.fensi_ll = null;
    target.refresh_recyclerView = null;

    // Listeners are removed through the private copies because the target fields were nulled just
    // above. Detaching them stops the captured target from staying reachable through views that
    // may outlive it, and stops later clicks reaching a fragment whose view fields are now null.
    cmtTuijianReView.setOnClickListener(null);
    cmtTuijianReView = null;
    cmtGuanzhuReView.setOnClickListener(null);
    cmtGuanzhuReView = null;
    cmtMyReView.setOnClickListener(null);
    cmtMyReView = null;
    addMessageView.setOnClickListener(null);
    addMessageView = null;
    reCircleView.setOnClickListener(null);
    reCircleView = null;
    reGotoMessagelistView.setOnClickListener(null);
    reGotoMessagelistView = null;
    itemUserIconView.setOnClickListener(null);
    itemUserIconView = null;
    tvXueliquanView.setOnClickListener(null);
    tvXueliquanView = null;
    tvShejiView.setOnClickListener(null);
    tvShejiView = null;
    tvKaozhengView.setOnClickListener(null);
    tvKaozhengView = null;
    fensiLlView.setOnClickListener(null);
    fensiLlView = null;

    // Cleared last, so any later unbind fails fast at the check above rather than nulling fields
    // or calling setOnClickListener on null private copies.
    this.target = null;
  }
}
