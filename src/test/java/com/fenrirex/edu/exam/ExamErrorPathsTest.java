/*
 * Exercises failure paths of the question screens, checking only what they show and whether they
 * close. An empty list shows either the empty view or a toast followed by closing. An unreachable
 * server gives the network toast and closes screens that can't load. A dialog closed before its
 * reply arrives must not break when the reply comes.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;
import com.fenrirex.edu.activity.FavQuestionBankActivity;
import com.fenrirex.edu.activity.QuestionListActivity;
import com.fenrirex.edu.activity.SubjectExerciseActivity;
import com.fenrirex.edu.activity.TestPaperListActivity;
import com.fenrirex.edu.widget.AnswerCateoryMoreDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the question screens do with an empty paper list, with a server that can't be reached and with a
 * reply that comes after its dialog closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamErrorPathsTest {

    @Test
    public void emptyPaperListsShowTheEmptyStateOrClose() {
        loginAs("13800000001", "123456");
        QuestionListActivity q = start(QuestionListActivity.class, new Intent().putExtra("PID", 2).putExtra("type", 4).putExtra("name", "心理学"));
        View empty = q.findViewById(R.id.container);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        TestPaperListActivity t = start(TestPaperListActivity.class, extras("catagory_id", "99", "catagory_name", "无"));
        // The paper list for category 99 is expected to come back empty, so the screen closes and
        // leaves a toast.
        idleUntil(t::isFinishing);
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsTheErrorToast() throws Exception {
        // The server is down before any screen starts and no user is logged in.
        serverDown();
        start(SubjectExerciseActivity.class, new Intent().putExtra("mtype", 2));
        toastShown(DOWN);
        DoAnswerActivity_V2 paper = start(DoAnswerActivity_V2.class, extras("catagory_id", "21", "catagory_name", "2019年教育学真题"));
        // toastShown cleared the earlier toast, so this waits for the paper screen's own.
        toastShown(DOWN);
        assertTrue("a paper that can't load closes", paper.isFinishing());
        DoAnswerActivity_V2 review = start(DoAnswerActivity_V2.class, new Intent().putExtra("log_id", 1).putExtra("catagory_name", "2019年心理学真题"));
        toastShown(DOWN);
        assertTrue("a review that can't load closes", review.isFinishing());
    }

    @Test
    public void categoryReplyAfterThePickerClosedIsDropped() {
        loginAs("13800000001", "123456");
        FragmentActivity a = start(FavQuestionBankActivity.class, new Intent());
        AnswerCateoryMoreDialog d = new AnswerCateoryMoreDialog();
        d.show(a.getSupportFragmentManager(), "more");
        a.getSupportFragmentManager().executePendingTransactions();
        // Dismissed right after showing, before its category request is answered.
        d.dismiss();
        a.getSupportFragmentManager().executePendingTransactions();
        // No assertion follows: the test passes if handling the late reply throws nothing.
        settle();
    }
}
