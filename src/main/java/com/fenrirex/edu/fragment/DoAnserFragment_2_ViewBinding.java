/*
 * Wires a DoAnserFragment_2 to its inflated layout with ButterKnife. The constructor looks up each
 * required view under `source`, stores it in the fragment's fields and attaches debounced click
 * listeners to thirteen of them. Every listener forwards to the fragment's `onViewClicked`.
 * `unbind` reverses this: it nulls the fragment's fields, detaches the listeners from the views
 * kept here, and then drops the fragment reference, so a second call fails.
 */
package com.fenrirex.edu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;

/**
 * One instance covers one bind/unbind cycle. The generic bound lets the fragment, or any subclass
 * of it, be passed as the target while keeping its field types.
 */
public class DoAnserFragment_2_ViewBinding<T extends DoAnserFragment_2> implements Unbinder {
  /**
   * Holds the fragment between binding and `unbind`. It is null only after `unbind`, and that null
   * is the "already unbound" marker checked there.
   */
  protected T target;

  /**
   * Each `...ListenerView` field keeps the view that received a click listener. `unbind` nulls the
   * fragment's own fields first, so it can still detach the listeners from these copies
   * afterwards.
   */
  private View numALayoutListenerView;

  private View numBLayoutListenerView;

  private View numCLayoutListenerView;

  private View numDLayoutListenerView;

  private View numELayoutListenerView;

  private View numFLayoutListenerView;

  private View numGLayoutListenerView;

  private View commitTvDoubleListenerView;

  private View checkAnswerListenerView;

  private View commitTvJiandaListenerView;

  private View numHLayoutListenerView;

  private View numILayoutListenerView;

  private View numJLayoutListenerView;

  /**
   * `target` is final because every anonymous listener below captures it. Each lookup throws
   * IllegalStateException when the id is missing from `source` or the view has the wrong class. A
   * failure part way through leaves the earlier fields and listeners set and the later ones
   * untouched, and returns no binding object.
   */
  public DoAnserFragment_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` combines the lookup and the cast in one call. The quoted
    // description only names the field in the exception message if the view is absent.
    target.examTitle = Utils.findRequiredViewAsType(source, R.id.examTitle, "field 'examTitle'", TextView.class);
    // `numA` is bound as a plain View with no cast, so any widget type under this id is accepted.
    // The same holds for `numB` through `numJ`.
    target.numA = Utils.findRequiredView(source, R.id.numA, "field 'numA'");
    target.numAImg = Utils.findRequiredViewAsType(source, R.id.numA_img, "field 'numAImg'", ImageView.class);
    target.numAAnswer = Utils.findRequiredViewAsType(source, R.id.numA_Answer, "field 'numAAnswer'", TextView.class);
    // The local `view` is reused for each clickable view. It first holds the raw lookup so the
    // same instance can be cast into the field, saved for `unbind` and given a listener. The
    // description mentions both the field and the method because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.numA_layout, "field 'numALayout' and method 'onViewClicked'");
    // `castView` checks that the view found under `numA_layout` is a LinearLayout. On a mismatch
    // it throws with the given field description instead of a bare ClassCastException later.
    target.numALayout = Utils.castView(view, R.id.numA_layout, "field 'numALayout'", LinearLayout.class);
    // Saving the view here is what lets `unbind` clear this listener even though the fragment's
    // `numALayout` is nulled first.
    numALayoutListenerView = view;
    // `DebouncingOnClickListener` drops rapid repeated clicks before calling `doClick`. All
    // thirteen listeners in this constructor call the same `onViewClicked`, so the fragment must
    // tell the sources apart from the `clickedView` argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numB = Utils.findRequiredView(source, R.id.numB, "field 'numB'");
    target.numBImg = Utils.findRequiredViewAsType(source, R.id.numB_img, "field 'numBImg'", ImageView.class);
    target.numBAnswer = Utils.findRequiredViewAsType(source, R.id.numB_Answer, "field 'numBAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numB_layout, "field 'numBLayout' and method 'onViewClicked'");
    target.numBLayout = Utils.castView(view, R.id.numB_layout, "field 'numBLayout'", LinearLayout.class);
    numBLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numC = Utils.findRequiredView(source, R.id.numC, "field 'numC'");
    target.numCImg = Utils.findRequiredViewAsType(source, R.id.numC_img, "field 'numCImg'", ImageView.class);
    target.numCAnswer = Utils.findRequiredViewAsType(source, R.id.numC_Answer, "field 'numCAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numC_layout, "field 'numCLayout' and method 'onViewClicked'");
    target.numCLayout = Utils.castView(view, R.id.numC_layout, "field 'numCLayout'", LinearLayout.class);
    numCLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numD = Utils.findRequiredView(source, R.id.numD, "field 'numD'");
    target.numDImg = Utils.findRequiredViewAsType(source, R.id.numD_img, "field 'numDImg'", ImageView.class);
    target.numDAnswer = Utils.findRequiredViewAsType(source, R.id.numD_Answer, "field 'numDAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numD_layout, "field 'numDLayout' and method 'onViewClicked'");
    target.numDLayout = Utils.castView(view, R.id.numD_layout, "field 'numDLayout'", LinearLayout.class);
    numDLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numE = Utils.findRequiredView(source, R.id.numE, "field 'numE'");
    target.numEImg = Utils.findRequiredViewAsType(source, R.id.numE_img, "field 'numEImg'", ImageView.class);
    target.numEAnswer = Utils.findRequiredViewAsType(source, R.id.numE_Answer, "field 'numEAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numE_layout, "field 'numELayout' and method 'onViewClicked'");
    target.numELayout = Utils.castView(view, R.id.numE_layout, "field 'numELayout'", LinearLayout.class);
    numELayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numF = Utils.findRequiredView(source, R.id.numF, "field 'numF'");
    target.numFImg = Utils.findRequiredViewAsType(source, R.id.numF_img, "field 'numFImg'", ImageView.class);
    target.numFAnswer = Utils.findRequiredViewAsType(source, R.id.numF_Answer, "field 'numFAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numF_layout, "field 'numFLayout' and method 'onViewClicked'");
    target.numFLayout = Utils.castView(view, R.id.numF_layout, "field 'numFLayout'", LinearLayout.class);
    numFLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numG = Utils.findRequiredView(source, R.id.numG, "field 'numG'");
    target.numGImg = Utils.findRequiredViewAsType(source, R.id.numG_img, "field 'numGImg'", ImageView.class);
    target.numGAnswer = Utils.findRequiredViewAsType(source, R.id.numG_Answer, "field 'numGAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numG_layout, "field 'numGLayout' and method 'onViewClicked'");
    target.numGLayout = Utils.castView(view, R.id.numG_layout, "field 'numGLayout'", LinearLayout.class);
    numGLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The `commit_tv_double` view is bound as a TextView but is clickable, and shares the
    // `onViewClicked` handler with the option layouts.
    view = Utils.findRequiredView(source, R.id.commit_tv_double, "field 'commitTvDouble' and method 'onViewClicked'");
    target.commitTvDouble = Utils.castView(view, R.id.commit_tv_double, "field 'commitTvDouble'", TextView.class);
    commitTvDoubleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // `re_2_double` and, further down, `re_2_jianda` are bound only as fields with no listener.
    // Any show or hide logic for them is up to the fragment.
    target.re2Double = Utils.findRequiredViewAsType(source, R.id.re_2_double, "field 're2Double'", RelativeLayout.class);
    // `checkAnswer` must be a Button. A layout that uses another widget under this id fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.checkAnswer, "field 'checkAnswer' and method 'onViewClicked'");
    target.checkAnswer = Utils.castView(view, R.id.checkAnswer, "field 'checkAnswer'", Button.class);
    checkAnswerListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views (`anwserTv`, `jiexiTv`, `reLook`, `llJiexi`, `zhuguanEdt`) get no click handling
    // here. They are only made available to the fragment.
    target.anwserTv = Utils.findRequiredViewAsType(source, R.id.anwser_tv, "field 'anwserTv'", TextView.class);
    target.jiexiTv = Utils.findRequiredViewAsType(source, R.id.jiexi_tv, "field 'jiexiTv'", TextView.class);
    target.reLook = Utils.findRequiredViewAsType(source, R.id.re_look, "field 'reLook'", RelativeLayout.class);
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
    target.zhuguanEdt = Utils.findRequiredViewAsType(source, R.id.zhuguan_edt, "field 'zhuguanEdt'", EditText.class);
    // `commit_tv_jianda` follows the same pattern as `commit_tv_double`: a TextView field plus a
    // listener routed to `onViewClicked`.
    view = Utils.findRequiredView(source, R.id.commit_tv_jianda, "field 'commitTvJianda' and method 'onViewClicked'");
    target.commitTvJianda = Utils.castView(view, R.id.commit_tv_jianda, "field 'commitTvJianda'", TextView.class);
    commitTvJiandaListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.re2Jianda = Utils.findRequiredViewAsType(source, R.id.re_2_jianda, "field 're2Jianda'", RelativeLayout.class);
    // Options H to J are bound after the `jianda` views but use the same four-step pattern as A to
    // G: container View, ImageView, answer TextView and a clickable LinearLayout.
    target.numH = Utils.findRequiredView(source, R.id.numH, "field 'numH'");
    target.numHImg = Utils.findRequiredViewAsType(source, R.id.numH_img, "field 'numHImg'", ImageView.class);
    target.numHAnswer = Utils.findRequiredViewAsType(source, R.id.numH_Answer, "field 'numHAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numH_layout, "field 'numHLayout' and method 'onViewClicked'");
    target.numHLayout = Utils.castView(view, R.id.numH_layout, "field 'numHLayout'", LinearLayout.class);
    numHLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numI = Utils.findRequiredView(source, R.id.numI, "field 'numI'");
    target.numIImg = Utils.findRequiredViewAsType(source, R.id.numI_img, "field 'numIImg'", ImageView.class);
    target.numIAnswer = Utils.findRequiredViewAsType(source, R.id.numI_Answer, "field 'numIAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numI_layout, "field 'numILayout' and method 'onViewClicked'");
    target.numILayout = Utils.castView(view, R.id.numI_layout, "field 'numILayout'", LinearLayout.class);
    numILayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.numJ = Utils.findRequiredView(source, R.id.numJ, "field 'numJ'");
    target.numJImg = Utils.findRequiredViewAsType(source, R.id.numJ_img, "field 'numJImg'", ImageView.class);
    target.numJAnswer = Utils.findRequiredViewAsType(source, R.id.numJ_Answer, "field 'numJAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numJ_layout, "field 'numJLayout' and method 'onViewClicked'");
    target.numJLayout = Utils.castView(view, R.id.numJ_layout, "field 'numJLayout'", LinearLayout.class);
    numJLayoutListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called at most once per binding. The first call releases all references; a second call
   * finds `target` null and throws.
   */
  @Override
  public void unbind() {
    // Reading the field into a local once lets the null check and all the clearing below act on
    // the same reference.
    T target = this.target;
    // A null here means `unbind` already ran, because only the last line of this method sets the
    // field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All fifty-one view fields of the fragment are nulled, so the fragment holds no views from
    // this layout once `unbind` returns.
    target.examTitle = null;
    target.numA = null;
    target.numAImg = null;
    target.numAAnswer = null;
    target.numALayout = null;
    target.numB = null;
    target.numBImg = null;
    target.numBAnswer = null;
    target.numBLayout = null;
    target.numC = null;
    target.numCImg = null;
    target.numCAnswer = null;
    target.numCLayout = null;
    target.numD = null;
    target.numDImg = null;
    target.numDAnswer = null;
    target.numDLayout = null;
    target.numE = null;
    target.numEImg = null;
    target.numEAnswer = null;
    target.numELayout = null;
    target.numF = null;
    target.numFImg = null;
    target.numFAnswer = null;
    target.numFLayout = null;
    target.numG = null;
    target.numGImg = null;
    target.numGAnswer = null;
    target.numGLayout = null;
    target.commitTvDouble = null;
    target.re2Double = null;
    target.checkAnswer = null;
    target.anwserTv = null;
    target.jiexiTv = null;
    target.reLook = null;
    target.llJiexi = null;
    target.zhuguanEdt = null;
    target.commitTvJianda = null;
    target.re2Jianda = null;
    target.numH = null;
    target.numHImg = null;
    target.numHAnswer = null;
    target.numHLayout = null;
    target.numI = null;
    target.numIImg = null;
    target.numIAnswer = null;
    target.numILayout = null;
    target.numJ = null;
    target.numJImg = null;
    target.numJAnswer = null;
    target.numJLayout = null;

    // Setting each listener to null removes the anonymous listener, which captures `target`, from
    // views that may outlive this binding. Nulling the saved view afterwards drops this object's
    // own reference to it. There are thirteen pairs, one for each listener set in the constructor.
    numALayoutListenerView.setOnClickListener(null);
    numALayoutListenerView = null;
    numBLayoutListenerView.setOnClickListener(null);
    numBLayoutListenerView = null;
    numCLayoutListenerView.setOnClickListener(null);
    numCLayoutListenerView = null;
    numDLayoutListenerView.setOnClickListener(null);
    numDLayoutListenerView = null;
    numELayoutListenerView.setOnClickListener(null);
    numELayoutListenerView = null;
    numFLayoutListenerView.setOnClickListener(null);
    numFLayoutListenerView = null;
    numGLayoutListenerView.setOnClickListener(null);
    numGLayoutListenerView = null;
    commitTvDoubleListenerView.setOnClickListener(null);
    commitTvDoubleListenerView = null;
    checkAnswerListenerView.setOnClickListener(null);
    checkAnswerListenerView = null;
    commitTvJiandaListenerView.setOnClickListener(null);
    commitTvJiandaListenerView = null;
    numHLayoutListenerView.setOnClickListener(null);
    numHLayoutListenerView = null;
    numILayoutListenerView.setOnClickListener(null);
    numILayoutListenerView = null;
    numJLayoutListenerView.setOnClickListener(null);
    numJLayoutListenerView = null;

    // Cleared last so the guard above only trips after a full unbind. This also releases the
    // fragment from the binding object.
    this.target = null;
  }
}
