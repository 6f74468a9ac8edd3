/*
 * Looks up the calendar header texts, the date chooser, the month pager, the to-do list and the
 * coordinator content of a LearnFragment layout, and assigns each one to the fragment's field.
 * unbind nulls those same fields and then the target, so it can succeed only once. No listeners
 * are attached, so click handling for these views must live in the fragment itself.
 */
package com.fenrirex.edu.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;

public class LearnFragment_ViewBinding<T extends LearnFragment> implements Unbinder {
  protected T target;

  public LearnFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.showYearView = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'showYearView'", TextView.class);
    target.showMonthView = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'showMonthView'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", AutoLinearLayout.class);
    // The field names do not always match the layout ids: monthPager comes from calendar_view and
    // rvToDoList from list. Renaming either the field or the id means updating this lookup.
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it again throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lastMonth = null;
    target.showYearView = null;
    target.showMonthView = null;
    target.nextMonth = null;
    target.chooseDateView = null;
    target.monthPager = null;
    target.rvToDoList = null;
    target.content = null;

    // Dropping the target last makes any later unbind take the throwing branch above.
    this.target = null;
  }
}
