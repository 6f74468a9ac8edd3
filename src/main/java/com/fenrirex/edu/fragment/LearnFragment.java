package com.fenrirex.edu.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ldf.calendar.view.MonthPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.base.BaseFragment;

/**
 * 学习 (calendar variant): only the views its _ViewBinding binds from fragment_learn; no screen
 * starts it.
 */
public class LearnFragment extends BaseFragment {
    /**
     * Package-private, not private, so the binding in this package can assign them; they stay null
     * until it runs.
     */
    TextView lastMonth;
    TextView showYearView;
    TextView showMonthView;
    TextView nextMonth;
    AutoLinearLayout chooseDateView;
    MonthPager monthPager;
    RecyclerView rvToDoList;
    CoordinatorLayout content;
}
