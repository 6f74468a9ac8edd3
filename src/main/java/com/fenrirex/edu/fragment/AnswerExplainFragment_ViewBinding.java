/*
 * Looks up the option rows of an answer-explanation screen in a source view, stores them in fields
 * of the target fragment, and clears those fields again on unbind. The constructor does every
 * lookup once, in a fixed order, against the view it is given. unbind nulls the same fields and
 * then drops its reference to the target, so each binding can be released only once. For each
 * letter A to G the target receives a bare View, an answer TextView, an AutoLinearLayout row and
 * an ImageView, plus a title TextView and a container layout.
 */
package com.fenrirex.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;

public class AnswerExplainFragment_ViewBinding<T extends AnswerExplainFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set in the constructor and reset to null in unbind,
   * and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or, for the typed variant, if the found
   * view is of another class; the quoted string names the field in that error. Because assignments
   * run in order, a failure partway leaves the earlier fields already set on the target.
   */
  public AnswerExplainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // numA, like numB to numG below, is kept as a plain View with no cast, so any widget class is
    // accepted at these ids, unlike the typed answer, layout and image lookups.
    target.numA = Utils.findRequiredView(source, R.id.numA, "field 'numA'");
    target.numAAnswer = Utils.findRequiredViewAsType(source, R.id.numA_Answer, "field 'numAAnswer'", TextView.class);
    target.examTitle = Utils.findRequiredViewAsType(source, R.id.examTitle, "field 'examTitle'", TextView.class);
    target.numALayout = Utils.findRequiredViewAsType(source, R.id.numA_layout, "field 'numALayout'", AutoLinearLayout.class);
    target.numB = Utils.findRequiredView(source, R.id.numB, "field 'numB'");
    target.numBAnswer = Utils.findRequiredViewAsType(source, R.id.numB_Answer, "field 'numBAnswer'", TextView.class);
    target.numBLayout = Utils.findRequiredViewAsType(source, R.id.numB_layout, "field 'numBLayout'", AutoLinearLayout.class);
    target.numC = Utils.findRequiredView(source, R.id.numC, "field 'numC'");
    target.numCAnswer = Utils.findRequiredViewAsType(source, R.id.numC_Answer, "field 'numCAnswer'", TextView.class);
    target.numCLayout = Utils.findRequiredViewAsType(source, R.id.numC_layout, "field 'numCLayout'", AutoLinearLayout.class);
    target.numD = Utils.findRequiredView(source, R.id.numD, "field 'numD'");
    target.numDAnswer = Utils.findRequiredViewAsType(source, R.id.numD_Answer, "field 'numDAnswer'", TextView.class);
    target.numDLayout = Utils.findRequiredViewAsType(source, R.id.numD_layout, "field 'numDLayout'", AutoLinearLayout.class);
    target.numE = Utils.findRequiredView(source, R.id.numE, "field 'numE'");
    target.numEAnswer = Utils.findRequiredViewAsType(source, R.id.numE_Answer, "field 'numEAnswer'", TextView.class);
    target.numELayout = Utils.findRequiredViewAsType(source, R.id.numE_layout, "field 'numELayout'", AutoLinearLayout.class);
    target.numF = Utils.findRequiredView(source, R.id.numF, "field 'numF'");
    target.numFAnswer = Utils.findRequiredViewAsType(source, R.id.numF_Answer, "field 'numFAnswer'", TextView.class);
    target.numFLayout = Utils.findRequiredViewAsType(source, R.id.numF_layout, "field 'numFLayout'", AutoLinearLayout.class);
    target.numG = Utils.findRequiredView(source, R.id.numG, "field 'numG'");
    target.numGAnswer = Utils.findRequiredViewAsType(source, R.id.numG_Answer, "field 'numGAnswer'", TextView.class);
    target.numGLayout = Utils.findRequiredViewAsType(source, R.id.numG_layout, "field 'numGLayout'", AutoLinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
    target.numAImg = Utils.findRequiredViewAsType(source, R.id.numA_img, "field 'numAImg'", ImageView.class);
    target.numBImg = Utils.findRequiredViewAsType(source, R.id.numB_img, "field 'numBImg'", ImageView.class);
    target.numCImg = Utils.findRequiredViewAsType(source, R.id.numC_img, "field 'numCImg'", ImageView.class);
    target.numDImg = Utils.findRequiredViewAsType(source, R.id.numD_img, "field 'numDImg'", ImageView.class);
    target.numEImg = Utils.findRequiredViewAsType(source, R.id.numE_img, "field 'numEImg'", ImageView.class);
    target.numFImg = Utils.findRequiredViewAsType(source, R.id.numF_img, "field 'numFImg'", ImageView.class);
    target.numGImg = Utils.findRequiredViewAsType(source, R.id.numG_img, "field 'numGImg'", ImageView.class);
  }

  /**
   * Releases the target's references to the views, so the fragment does not keep the discarded
   * hierarchy reachable through these fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.numA = null;
    target.numAAnswer = null;
    target.examTitle = null;
    target.numALayout = null;
    target.numB = null;
    target.numBAnswer = null;
    target.numBLayout = null;
    target.numC = null;
    target.numCAnswer = null;
    target.numCLayout = null;
    target.numD = null;
    target.numDAnswer = null;
    target.numDLayout = null;
    target.numE = null;
    target.numEAnswer = null;
    target.numELayout = null;
    target.numF = null;
    target.numFAnswer = null;
    target.numFLayout = null;
    target.numG = null;
    target.numGAnswer = null;
    target.numGLayout = null;
    target.container = null;
    target.numAImg = null;
    target.numBImg = null;
    target.numCImg = null;
    target.numDImg = null;
    target.numEImg = null;
    target.numFImg = null;
    target.numGImg = null;

    // Clearing the target last makes any later call hit the exception above instead of touching
    // the fragment again.
    this.target = null;
  }
}
