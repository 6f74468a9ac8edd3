/*
 * Connects an AnswerResultActivity to its inflated layout. The constructor looks up each view by
 * id under source, casts it and stores it in the activity's fields. It also routes clicks on the
 * two buttons to the activity's onViewClicked. unbind reverses all of this and clears the
 * binding's own reference, so it can run only once per instance.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class AnswerResultActivity_ViewBinding<T extends AnswerResultActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's fields so that unbind can still reach the buttons to detach
     * their listeners after those fields are nulled.
     */
    private View checkAnswerClickView;
    private View tryAgainClickView;

    public AnswerResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.rightNum = Utils.findRequiredViewAsType(source, R.id.rightNum, "field 'rightNum'", TextView.class);
        target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", AutoLinearLayout.class);
        target.icon = Utils.findRequiredView(source, R.id.icon, "field 'icon'");
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", AutoRelativeLayout.class);
        View view;
        // findRequiredView throws when the id is missing from source; the description string only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.checkAnswer, "field 'checkAnswer' and method 'onViewClicked'");
        target.checkAnswer = Utils.castView(view, R.id.checkAnswer, "field 'checkAnswer'", Button.class);
        checkAnswerClickView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. It passes the clicked view on, and onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgain, "field 'tryAgain' and method 'onViewClicked'");
        target.tryAgain = Utils.castView(view, R.id.tryAgain, "field 'tryAgain'", Button.class);
        tryAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitleBar = null;
        target.rightNum = null;
        target.numLayout = null;
        target.icon = null;
        target.time = null;
        target.titleLayout = null;
        target.checkAnswer = null;
        target.tryAgain = null;
        target.buttomLayout = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity, which
        // would otherwise stay reachable from the buttons.
        checkAnswerClickView.setOnClickListener(null);
        checkAnswerClickView = null;
        tryAgainClickView.setOnClickListener(null);
        tryAgainClickView = null;

        this.target = null;
    }
}
