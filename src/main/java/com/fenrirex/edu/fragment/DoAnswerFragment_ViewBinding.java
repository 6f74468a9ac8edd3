/*
 * Wires a DoAnswerFragment to its inflated layout. The constructor looks up each required child of
 * the source view and stores it in the fragment's fields. It attaches click handlers to seven
 * option rows and a commit view, and all of them forward to the fragment's single
 * onViewClicked(View). References to the clickable views are kept here so unbind() can later
 * detach their listeners. unbind() must run at most once per instance: it clears the fragment's
 * fields and the listeners, then marks itself cleared.
 */
package com.fenrirex.edu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;

/**
 * T lets the same binding serve DoAnswerFragment or a subclass of it, since every field and
 * handler is reached through target.
 */
public class DoAnswerFragment_ViewBinding<T extends DoAnswerFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind(), where setting it to null is what marks the
     * bindings as cleared.
     */
    protected T target;

    /**
     * Each of these eight fields holds one view that received a click listener, kept only so
     * unbind() can remove it. The seven lettered layouts come first and the commit view last.
     */
    private View view2131297162;
    private View view2131297166;
    private View view2131297170;
    private View view2131297174;
    private View view2131297178;
    private View view2131297182;
    private View view2131297186;
    private View view2131296486;

    /**
     * Every lookup here is required. If the layout lacks an id, or a view has the wrong class, the
     * library throws with the quoted description, so construction either binds everything or fails
     * partway.
     */
    public DoAnswerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.numA = Utils.findRequiredView(source, R.id.numA, "field 'numA'");
        target.numAAnswer = Utils.findRequiredViewAsType(source, R.id.numA_Answer, "field 'numAAnswer'", TextView.class);
        target.examTitle = Utils.findRequiredViewAsType(source, R.id.examTitle, "field 'examTitle'", TextView.class);
        // One local is reused for each clickable view because the same object is both cast into
        // the fragment field and saved in a private field.
        View view;
        view = Utils.findRequiredView(source, R.id.numA_layout, "field 'numALayout' and method 'onViewClicked'");
        target.numALayout = Utils.castView(view, R.id.numA_layout, "field 'numALayout'", AutoLinearLayout.class);
        view2131297162 = view;
        // The anonymous listener keeps a reference to target, and DebouncingOnClickListener
        // filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight handlers call the same method, so onViewClicked has to tell the
                // sources apart from v, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.numB = Utils.findRequiredView(source, R.id.numB, "field 'numB'");
        target.numBAnswer = Utils.findRequiredViewAsType(source, R.id.numB_Answer, "field 'numBAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numB_layout, "field 'numBLayout' and method 'onViewClicked'");
        target.numBLayout = Utils.castView(view, R.id.numB_layout, "field 'numBLayout'", AutoLinearLayout.class);
        view2131297166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numC = Utils.findRequiredView(source, R.id.numC, "field 'numC'");
        target.numCAnswer = Utils.findRequiredViewAsType(source, R.id.numC_Answer, "field 'numCAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numC_layout, "field 'numCLayout' and method 'onViewClicked'");
        target.numCLayout = Utils.castView(view, R.id.numC_layout, "field 'numCLayout'", AutoLinearLayout.class);
        view2131297170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numD = Utils.findRequiredView(source, R.id.numD, "field 'numD'");
        target.numDAnswer = Utils.findRequiredViewAsType(source, R.id.numD_Answer, "field 'numDAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numD_layout, "field 'numDLayout' and method 'onViewClicked'");
        target.numDLayout = Utils.castView(view, R.id.numD_layout, "field 'numDLayout'", AutoLinearLayout.class);
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numE = Utils.findRequiredView(source, R.id.numE, "field 'numE'");
        target.numEAnswer = Utils.findRequiredViewAsType(source, R.id.numE_Answer, "field 'numEAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numE_layout, "field 'numELayout' and method 'onViewClicked'");
        target.numELayout = Utils.castView(view, R.id.numE_layout, "field 'numELayout'", AutoLinearLayout.class);
        view2131297178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numF = Utils.findRequiredView(source, R.id.numF, "field 'numF'");
        target.numFAnswer = Utils.findRequiredViewAsType(source, R.id.numF_Answer, "field 'numFAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numF_layout, "field 'numFLayout' and method 'onViewClicked'");
        target.numFLayout = Utils.castView(view, R.id.numF_layout, "field 'numFLayout'", AutoLinearLayout.class);
        view2131297182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numG = Utils.findRequiredView(source, R.id.numG, "field 'numG'");
        target.numGAnswer = Utils.findRequiredViewAsType(source, R.id.numG_Answer, "field 'numGAnswer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numG_layout, "field 'numGLayout' and method 'onViewClicked'");
        target.numGLayout = Utils.castView(view, R.id.numG_layout, "field 'numGLayout'", AutoLinearLayout.class);
        view2131297186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // container gets no listener, so it is only looked up and cast.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", AutoLinearLayout.class);
        // The commit view is a TextView, not a layout, yet it shares the handler used by the
        // option rows.
        view = Utils.findRequiredView(source, R.id.commit_tv_double, "field 'commitTvDouble' and method 'onViewClicked'");
        target.commitTvDouble = Utils.castView(view, R.id.commit_tv_double, "field 'commitTvDouble'", TextView.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.re2Double = Utils.findRequiredViewAsType(source, R.id.re_2_double, "field 're2Double'", RelativeLayout.class);
        // The seven image views are looked up after all listeners are set, and none of them is
        // made clickable here.
        target.numAImg = Utils.findRequiredViewAsType(source, R.id.numA_img, "field 'numAImg'", ImageView.class);
        target.numBImg = Utils.findRequiredViewAsType(source, R.id.numB_img, "field 'numBImg'", ImageView.class);
        target.numCImg = Utils.findRequiredViewAsType(source, R.id.numC_img, "field 'numCImg'", ImageView.class);
        target.numDImg = Utils.findRequiredViewAsType(source, R.id.numD_img, "field 'numDImg'", ImageView.class);
        target.numEImg = Utils.findRequiredViewAsType(source, R.id.numE_img, "field 'numEImg'", ImageView.class);
        target.numFImg = Utils.findRequiredViewAsType(source, R.id.numF_img, "field 'numFImg'", ImageView.class);
        target.numGImg = Utils.findRequiredViewAsType(source, R.id.numG_img, "field 'numGImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the fragment drop its view references, so any later access to
        // these fields in the fragment sees null.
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
        target.commitTvDouble = null;
        target.re2Double = null;
        target.numAImg = null;
        target.numBImg = null;
        target.numCImg = null;
        target.numDImg = null;
        target.numEImg = null;
        target.numFImg = null;
        target.numGImg = null;

        // Removing the listeners releases the target they captured. These fields are all non-null
        // here, because a constructor that returns has set every one.
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131297182.setOnClickListener(null);
        view2131297182 = null;
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;

        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
