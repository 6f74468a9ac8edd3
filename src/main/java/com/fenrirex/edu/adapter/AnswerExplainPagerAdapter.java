/*
 * Builds one AnswerExplainFragment page per explained question. Both the page count and each
 * question id are read from the shared ExamManager singleton each time the pager asks for them.
 */
package com.fenrirex.edu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrirex.edu.fragment.AnswerExplainFragment;
import com.fenrirex.edu.manager.ExamManager;

public class AnswerExplainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Flag fixed at construction and passed unchanged to every page this adapter creates.
     */
    boolean iscuo;
    public AnswerExplainPagerAdapter(FragmentManager fm,boolean iscuo) {
        super(fm);
        this.iscuo=iscuo;
    }

    @Override
    public Fragment getItem(int position) {
        return AnswerExplainFragment.newInstance(position,ExamManager.getInstance().getExplainExamEntity().getData().get(position).getId(),iscuo);
    }


    @Override
    public int getCount() {
        return ExamManager.getInstance().getExplainSize();
    }
}
