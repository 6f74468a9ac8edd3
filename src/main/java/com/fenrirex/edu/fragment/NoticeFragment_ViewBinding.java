/*
 * Binds NoticeFragment to its inflated layout. It finds the title bar, the two count labels and
 * the list by id and stores them in the fragment's fields. It also routes clicks on the system,
 * service and study rows to onViewClicked. It keeps those three rows so unbind can remove their
 * listeners, and unbind nulls every field it set.
 */
package com.fenrirex.edu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  private View sysLayoutClickView;

  private View serverLayoutClickView;

  private View studyLayoutClickView;

  public NoticeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // findRequiredView fails when the id is missing from the layout, so each of these ids must
    // exist in the inflated view. The debouncing listener lets one tap through and drops repeats
    // that come right after it.
    view = Utils.findRequiredView(source, R.id.sysLayout, "method 'onViewClicked'");
    sysLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sysCount = Utils.findRequiredViewAsType(source, R.id.sysCount, "field 'sysCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serverLayout, "method 'onViewClicked'");
    serverLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serverCount = Utils.findRequiredViewAsType(source, R.id.serverCount, "field 'serverCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.studyLayout, "method 'onViewClicked'");
    studyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar = null;
    target.sysCount = null;
    target.serverCount = null;
    target.recyclerView = null;

    // Removing the listeners drops their hold on target, so the rows can no longer call into a
    // fragment whose view is gone.
    sysLayoutClickView.setOnClickListener(null);
    sysLayoutClickView = null;
    serverLayoutClickView.setOnClickListener(null);
    serverLayoutClickView = null;
    studyLayoutClickView.setOnClickListener(null);
    studyLayoutClickView = null;

    this.target = null;
  }
}
