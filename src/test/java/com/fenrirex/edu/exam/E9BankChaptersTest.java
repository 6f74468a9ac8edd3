/*
 * Opens bank 1, waits for the first chapter's exams to show, then picks the second chapter and one
 * of its exams. The exam row launches the analysis screen with catagory_id 27, whose single page
 * shows reference answer B.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerExplainSingleActivity;
import com.fenrirex.edu.activity.QuestionBankDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E9: a bank's chapters on the left, the chosen chapter's exams on the right, an exam opens its explanations. */
@RunWith(RobolectricTestRunner.class)
public class E9BankChaptersTest {

    @Test
    public void chapterThenExamOpensExplanations() {
        loginAs("13800000001", "123456");
        QuestionBankDetailActivity a = start(QuestionBankDetailActivity.class, new Intent().putExtra("PID", 1).putExtra("TITLE", "教育学"));
        // A first-chapter exam showing means the chapter list and the first exam list have loaded
        // before a chapter is picked.
        idleUntil(() -> findText(a.getWindow().getDecorView(), "第一章 练习二") != null);
        clickRow(a, "第二章 教育的功能");
        clickRow(a, "第二章 练习一");
        Intent i = waitStarted(a, AnswerExplainSingleActivity.class);
        assertEquals("27", i.getStringExtra("catagory_id"));
        AnswerExplainSingleActivity e = start(AnswerExplainSingleActivity.class, i);
        idleUntil(() -> text(e, R.id.pageNum).equals("1/1"));
        assertEquals("参考答案 B", text(e, R.id.rightAnswer));
    }
}
