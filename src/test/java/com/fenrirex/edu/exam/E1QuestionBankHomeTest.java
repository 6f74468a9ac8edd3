/*
 * Logs in, opens the question-bank home and waits for the right rate to show, then checks the done
 * and wrong counts: 1 wrong of 2 done gives 50%. The exam-prep entry starts the subject screen in
 * mode 4, and the wrong-questions entry starts the wrong-question bank.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.ErrorQuestionBankActivity;
import com.fenrirex.edu.activity.QuestionBankActivity;
import com.fenrirex.edu.activity.SubjectExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E1: the question-bank home shows the user's done and wrong counts and right rate, and opens its entries. */
@RunWith(RobolectricTestRunner.class)
public class E1QuestionBankHomeTest {

    @Test
    public void showsCountsAndOpensEntries() {
        loginAs("13800000001", "123456");
        QuestionBankActivity a = start(QuestionBankActivity.class, new Intent());
        // The rate is what is awaited; the two counts are asserted only after it appears.
        idleUntil(() -> text(a, R.id.zhengque_lv).equals("50%"));
        assertEquals("2", text(a, R.id.finish_num));
        assertEquals("1", text(a, R.id.cuo_tv));

        a.findViewById(R.id.ll_kaoqian).performClick();
        assertEquals(4, waitStarted(a, SubjectExerciseActivity.class).getIntExtra("mtype", -1));
        // The always-true condition is passed only to let pending work run before the next tap.
        idleUntil(() -> true);
        a.findViewById(R.id.ll_cuoti).performClick();
        waitStarted(a, ErrorQuestionBankActivity.class);
    }
}
