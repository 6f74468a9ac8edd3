/*
 * Wires the profile screen's views into the fragment. It finds each view in the given layout and
 * stores it in the fragment's field, and for thirteen views it installs a debounced click listener
 * that forwards to the fragment's single onViewClicked handler. The binding keeps those clicked
 * views so that unbind, after nulling the fragment's fields, can detach their listeners. unbind
 * must run once; a second call throws. Two clickable views, myliveLayout and chengjiLayout, get
 * only a listener and no field.
 */
package com.fenrirex.edu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Each ...ClickView field keeps the view that received a listener so unbind can remove it; the
   * fragment's own field for the same view is cleared separately.
   */
  private View userIconClickView;

  private View dingdanLayoutClickView;

  private View historyLayoutClickView;

  private View publicwangClickView;

  private View myClassLayoutClickView;

  private View myQuestionLayoutClickView;

  private View myvideoclassLayoutClickView;

  /**
   * myliveLayout and chengjiLayout have no fragment field, so these two references are the only
   * way unbind reaches their listeners.
   */
  private View myliveLayoutClickView;

  private View chengjiLayoutClickView;

  private View settingClickView;

  private View aboutClickView;

  private View feedBackClickView;

  private View shareClickView;

  /**
   * source is the inflated root. Every lookup is required, so a missing id or a wrong type throws
   * midway, and the fields assigned before that point stay set on the fragment.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each clicked-view field is assigned before view moves on
    // to the next id.
    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", AutoRelativeLayout.class);
    // The message names both the field and the method, and it is used in the exception if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onViewClicked'");
    // castView checks the found view against RoundImageView before storing it, so a different
    // class in the layout throws here.
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", RoundImageView.class);
    userIconClickView = view;
    // DebouncingOnClickListener briefly ignores further clicks after one is handled, across all
    // such listeners, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same handler with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The text and layout fields from here to the next clickable view get no listeners; they are
    // only assigned.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.usernumber = Utils.findRequiredViewAsType(source, R.id.usernumber, "field 'usernumber'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middleLayout, "field 'middleLayout'", AutoLinearLayout.class);
    target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.videoTimeTv, "field 'videoTimeTv'", TextView.class);
    target.homeworkTimeTv = Utils.findRequiredViewAsType(source, R.id.homeworkTimeTv, "field 'homeworkTimeTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoRelativeLayout.class);
    // Same pattern as userIcon: find the view, cast it, remember it for unbind, then attach a
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.dingdanLayout, "field 'dingdanLayout' and method 'onViewClicked'");
    target.dingdanLayout = Utils.castView(view, R.id.dingdanLayout, "field 'dingdanLayout'", AutoLinearLayout.class);
    dingdanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyLayout, "field 'historyLayout' and method 'onViewClicked'");
    target.historyLayout = Utils.castView(view, R.id.historyLayout, "field 'historyLayout'", AutoLinearLayout.class);
    historyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field are Publicwang with a capital P while the kept view is publicwangClickView;
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.Publicwang, "field 'Publicwang' and method 'onViewClicked'");
    target.Publicwang = Utils.castView(view, R.id.Publicwang, "field 'Publicwang'", AutoRelativeLayout.class);
    publicwangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myClassLayout, "field 'myClassLayout' and method 'onViewClicked'");
    target.myClassLayout = Utils.castView(view, R.id.myClassLayout, "field 'myClassLayout'", AutoLinearLayout.class);
    myClassLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQuestionLayout, "field 'myQuestionLayout' and method 'onViewClicked'");
    target.myQuestionLayout = Utils.castView(view, R.id.myQuestionLayout, "field 'myQuestionLayout'", AutoLinearLayout.class);
    myQuestionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myvideoclassLayout, "field 'myvideoclassLayout' and method 'onViewClicked'");
    target.myvideoclassLayout = Utils.castView(view, R.id.myvideoclassLayout, "field 'myvideoclassLayout'", AutoLinearLayout.class);
    myvideoclassLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set here; the message names just the method because the fragment has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.myliveLayout, "method 'onViewClicked'");
    myliveLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as myliveLayout: a listener only, with no field.
    view = Utils.findRequiredView(source, R.id.chengjiLayout, "method 'onViewClicked'");
    chengjiLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", AutoRelativeLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", AutoRelativeLayout.class);
    aboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBack, "field 'feedBack' and method 'onViewClicked'");
    target.feedBack = Utils.castView(view, R.id.feedBack, "field 'feedBack'", AutoRelativeLayout.class);
    feedBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view; once this returns, every field and listener the fragment expects is
    // in place.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", AutoRelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the null check catch a second unbind before anything is
    // cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared first so the fragment stops holding views; myliveLayout
    // and chengjiLayout have no fields to clear.
    target.commonTitleBar = null;
    target.commonTabLayout = null;
    target.titleLayout = null;
    target.userIcon = null;
    target.userName = null;
    target.usernumber = null;
    target.userPhone = null;
    target.middleLayout = null;
    target.videoTimeTv = null;
    target.homeworkTimeTv = null;
    target.container = null;
    target.dingdanLayout = null;
    target.historyLayout = null;
    target.Publicwang = null;
    target.myClassLayout = null;
    target.myQuestionLayout = null;
    target.myvideoclassLayout = null;
    target.setting = null;
    target.about = null;
    target.feedBack = null;
    target.share = null;

    // Removing the listeners matters because each anonymous listener captures target, so without
    // this the views would keep the fragment reachable.
    userIconClickView.setOnClickListener(null);
    userIconClickView = null;
    dingdanLayoutClickView.setOnClickListener(null);
    dingdanLayoutClickView = null;
    historyLayoutClickView.setOnClickListener(null);
    historyLayoutClickView = null;
    publicwangClickView.setOnClickListener(null);
    publicwangClickView = null;
    myClassLayoutClickView.setOnClickListener(null);
    myClassLayoutClickView = null;
    myQuestionLayoutClickView.setOnClickListener(null);
    myQuestionLayoutClickView = null;
    myvideoclassLayoutClickView.setOnClickListener(null);
    myvideoclassLayoutClickView = null;
    // These two views were never stored on the fragment, so this is the only place their listeners
    // are removed.
    myliveLayoutClickView.setOnClickListener(null);
    myliveLayoutClickView = null;
    chengjiLayoutClickView.setOnClickListener(null);
    chengjiLayoutClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    aboutClickView.setOnClickListener(null);
    aboutClickView = null;
    feedBackClickView.setOnClickListener(null);
    feedBackClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // Nulling target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
