/*
 * Serves one answer page per exam entry held by the ExamManager singleton. Both the count and each
 * page's id are read from that manager on demand, so its data must be in place first.
 */
package com.fenrirex.edu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrirex.edu.fragment.DoAnswerFragment;
import com.fenrirex.edu.manager.ExamManager;

public class DoAnswerPagerAdapter extends FragmentStatePagerAdapter {

    public DoAnswerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Passes the page index and the id of the exam entry at that same index.
        return DoAnswerFragment.newInstance(position, ExamManager.getInstance().getExamBean(position).getId());

    }

    @Override
    public int getCount() {
        return ExamManager.getInstance().getSize();
    }
}
