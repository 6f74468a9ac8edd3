// Stand-in for the calendar library's com.ldf.calendar.view.MonthPager: the ViewPager that holds the
// month pages of the calendar (the project only lays it out).
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MonthPager extends ViewPager {

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
