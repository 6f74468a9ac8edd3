/*
 * Connects DoAnswerActivity_V2's annotated fields to the views in a given root by id, and routes
 * taps on the collect, mark and answer layouts to the activity's onViewClicked. The constructor
 * throws through Utils if a required view is missing or of the wrong type. unbind reverses it all,
 * and it may be called only once.
 */
package com.fenrirex.edu.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class DoAnswerActivity_V2_ViewBinding<T extends DoAnswerActivity_V2> implements Unbinder {
  protected T target;

  /**
   * These three views are kept so that unbind can remove the click listeners they hold.
   */
  private View llCollectView;

  private View llMarkView;

  private View llAnswerView;

  @UiThread
  public DoAnswerActivity_V2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A plain lookup is used here rather than a typed one, because the same view receives the
    // click listener and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // Clicks go through a debouncing listener that drops rapid repeat taps, so a double tap does
    // not, for example, send two collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mark, "field 'llMark' and method 'onViewClicked'");
    target.llMark = Utils.castView(view, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
    llMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    llAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.questionTypeTv = Utils.findRequiredViewAsType(source, R.id.question_type_tv, "field 'questionTypeTv'", TextView.class);
    target.doTv = Utils.findRequiredViewAsType(source, R.id.do_tv, "field 'doTv'", TextView.class);
    target.tolTv = Utils.findRequiredViewAsType(source, R.id.tol_tv, "field 'tolTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.conFav = Utils.findRequiredViewAsType(source, R.id.con_fav, "field 'conFav'", ImageView.class);
    target.conMark = Utils.findRequiredViewAsType(source, R.id.con_mark, "field 'conMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.viewPager = null;
    target.llCollect = null;
    target.llMark = null;
    target.llAnswer = null;
    target.questionTypeTv = null;
    target.doTv = null;
    target.tolTv = null;
    target.timeTv = null;
    target.conFav = null;
    target.conMark = null;

    // Clearing the listeners drops their references to the activity held in the anonymous classes.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llMarkView.setOnClickListener(null);
    llMarkView = null;
    llAnswerView.setOnClickListener(null);
    llAnswerView = null;

    this.target = null;
  }
}
