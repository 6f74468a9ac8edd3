/*
 * Pages through explained questions, taking the page count from ExamManager.getSize and each
 * page's id from the explain entity's data list at the same position, with false always passed as
 * the last page argument.
 */
package com.fenrirex.edu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrirex.edu.fragment.AnswerExplainFragment;
import com.fenrirex.edu.manager.ExamManager;

public class AnswerExplainSinglePagerAdapter extends FragmentStatePagerAdapter {
    public AnswerExplainSinglePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page reads the explain list at its own position, so that list needs at least
        // getCount entries.
        return AnswerExplainFragment.newInstance(position,ExamManager.getInstance().getExplainExamEntity().getData().get(position).getId(),false);
    }

    @Override
    public int getCount() {
        return ExamManager.getInstance().getSize();
    }
}
