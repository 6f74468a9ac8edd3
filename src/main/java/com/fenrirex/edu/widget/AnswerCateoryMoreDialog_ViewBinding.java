/*
 * Wires up the views of a more-categories dialog. The constructor finds rootView and recyclerView
 * in the source view, stores them in the target's fields and routes clicks on the root to
 * target.onViewClicked(). unbind clears those fields and the click listener, and it may run only
 * once: a second call throws.
 */
package com.fenrirex.edu.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AnswerCateoryMoreDialog_ViewBinding<T extends AnswerCateoryMoreDialog> implements Unbinder {
  protected T target;

  private View rootViewListenerView;

  public AnswerCateoryMoreDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rootView, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.rootView, "field 'rootView'", AutoRelativeLayout.class);
    rootViewListenerView = view;
    // Debounced: further clicks are ignored until the listener's posted re-enable runs, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.recyclerView = null;

    // The clicked view is kept in a field only so that this line can detach its listener, which
    // holds a reference to the target.
    rootViewListenerView.setOnClickListener(null);
    rootViewListenerView = null;

    // Clearing target is what makes a second unbind throw.
    this.target = null;
  }
}
