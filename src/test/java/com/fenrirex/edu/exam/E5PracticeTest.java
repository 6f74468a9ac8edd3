/*
 * Walks a practice paper from the test list of category 11: the clicked row's launch intent starts
 * the answer screen, its three pages are answered, and hand-in opens the result, whose button
 * opens the explanations at page one. Marking is instant, so the wrong judge answer shows the
 * bottom panel with the reference answer at once.
 */
package com.fenrirex.edu.exam;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerExplainActivity;
import com.fenrirex.edu.activity.AnswerResultActivity;
import com.fenrirex.edu.activity.DoAnswerActivity;
import com.fenrirex.edu.activity.TestPaperListActivity;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E5: practice with instant marking (option G included), hand in, read the right count and the explanations. */
@RunWith(RobolectricTestRunner.class)
public class E5PracticeTest {

    /**
     * Selects page i and idles the main looper before page looks it up, since page throws
     * AssertionError for a fragment without a view.
     */
    private View go(DoAnswerActivity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        shadowOf(getMainLooper()).idle();
        return page(a, i);
    }

    @Test
    public void practiseSubmitAndExplain() {
        loginAs("13800000001", "123456");
        TestPaperListActivity list = start(TestPaperListActivity.class, extras("catagory_id", "11", "catagory_name", "第一章"));
        clickRow(list, "第一章 练习一");
        DoAnswerActivity a = start(DoAnswerActivity.class, waitStarted(list, DoAnswerActivity.class));
        idleUntil(() -> text(a, R.id.pageNum).equals("1/3"));

        // Page 0 is already shown once the counter reads 1/3, so it needs no go.
        click(page(a, 0).findViewById(R.id.numA_layout));           // single: right
        View multi = go(a, 1);                                    // multiple B,G: right
        // G is clicked before B, out of option order, and the answer still counts as right.
        click(multi.findViewById(R.id.numG_layout));
        click(multi.findViewById(R.id.numB_layout));
        click(multi.findViewById(R.id.commit_tv_double));
        click(go(a, 2).findViewById(R.id.numB_layout));           // judge: wrong
        assertEquals(View.VISIBLE, a.findViewById(R.id.buttomLayout1).getVisibility());
        assertEquals("参考答案 对", text(a, R.id.rightAnswer));

        click(a.findViewById(R.id.title_right_text));
        AnswerResultActivity r = start(AnswerResultActivity.class, waitStarted(a, AnswerResultActivity.class));
        // Two right out of three: the single and multiple answers, not the judge one.
        assertEquals("正确数  2", text(r, R.id.rightNum));
        click(r.findViewById(R.id.checkAnswer));
        AnswerExplainActivity e = start(AnswerExplainActivity.class, waitStarted(r, AnswerExplainActivity.class));
        idleUntil(() -> text(e, R.id.pageNum).equals("1/3"));
        assertEquals("参考答案 A", text(e, R.id.rightAnswer));
    }
}
