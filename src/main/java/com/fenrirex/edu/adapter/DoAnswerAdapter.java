/*
 * Serves one answer page per question held in AnswerManger's singleton question bean. Both the
 * page count and each page's exam id are read from that bean on demand, so it must be loaded
 * before the pager uses this adapter.
 */
package com.fenrirex.edu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenrirex.edu.entity.QuestionBean;
import com.fenrirex.edu.fragment.DoAnserFragment_2;
import com.fenrirex.edu.manager.AnswerManger;

public class DoAnswerAdapter extends FragmentStatePagerAdapter {

    public DoAnswerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its index and the exam_id of the question at that index.
        return DoAnserFragment_2.newInstance(position, AnswerManger.getInstance().getQuestionBean().getData().get(position).getExam_id());
    }

    @Override
    public int getCount() {
        return AnswerManger.getInstance().getQuestionBean().getData().size();
    }
}
