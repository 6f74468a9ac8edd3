/*
 * Drives the timed paper screen through three scenarios against the stub server, and checks each
 * click by what the server stored in its exam state. The first answers all five pages of paper 21
 * in order, marks and favourites a question, and checks the answer card and the report. The second
 * seeds a saved multiple-choice reply for paper 26, then checks that later picks merge with it and
 * that a favourite reply redraws the icon for the page shown. The third makes hand-in get an empty
 * reply, then stops the server, and expects error toasts and no navigation.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerCardActivity;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;
import com.fenrirex.edu.activity.ExamResultActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E3: answer a paper of all five types, favourite one, use the answer card, hand in, read the report; a restored
 * multiple choice and a failed request.
 */
@RunWith(RobolectricTestRunner.class)
public class E3SitTimedPaperTest {

    /**
     * The paper screen under test; each test assigns it so go can reach its pager.
     */
    private DoAnswerActivity_V2 a;

    /**
     * Selects pager index i and idles the main looper so that page's fragment gets its view; page
     * finds fragments by their itemNum argument and throws AssertionError if none has a view yet.
     */
    private View go(int i) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        shadowOf(getMainLooper()).idle();
        return page(a, i);
    }

    @Test
    public void answerEveryTypeHandInAndReadTheScore() {
        loginAs("13800000001", "123456");
        a = start(DoAnswerActivity_V2.class, extras("catagory_id", "21", "catagory_name", "2019年教育学真题"));
        idleUntil(() -> text(a, R.id.tol_tv).equals("/5"));
        // Advances the main looper clock three seconds so delayed main-thread tasks queued while
        // loading have run before the pager is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.viewPager).getVisibility());

        click(go(0).findViewById(R.id.numB_layout));                 // single: right
        View multi = go(1);                                          // multiple: A,C right
        click(multi.findViewById(R.id.numA_layout));
        click(multi.findViewById(R.id.numC_layout));
        click(multi.findViewById(R.id.commit_tv_double));
        click(go(2).findViewById(R.id.numB_layout));                 // judge: wrong
        View shortAnswer = go(3);
        ((EditText) shortAnswer.findViewById(R.id.zhuguan_edt)).setText("教育具有政治功能");
        click(shortAnswer.findViewById(R.id.commit_tv_jianda));
        View essay = go(4);
        ((EditText) essay.findViewById(R.id.zhuguan_edt)).setText("促进学生全面发展");
        click(essay.findViewById(R.id.commit_tv_jianda));
        click(a.findViewById(R.id.ll_mark));
        click(a.findViewById(R.id.ll_collect));
        // Five answered pages give five stored replies for paper 21; 105 is expected because the
        // pager still shows the last page, index 4, when ll_collect is clicked.
        idleUntil(() -> replies("21") == 5 && has(state("favs"), "105"));
        // The judge answer was wrong, so its question, 103, is expected in the user's wrong list.
        assertTrue("wrong answer goes to the book", has(state("wrong"), "103"));

        click(a.findViewById(R.id.ll_answer));
        // The card is built from the intent the paper screen launched, so it counts this attempt's
        // 5 answers.
        AnswerCardActivity card = start(AnswerCardActivity.class, waitStarted(a, AnswerCardActivity.class));
        assertEquals("5", text(card, R.id.do_tv));
        assertEquals("总分：19分", text(card, R.id.tv_total));
        // Tapping the first single-choice cell must move the paper screen's pager back to index 0.
        click(((android.support.v7.widget.RecyclerView) card.findViewById(R.id.singge_recyclerview)).getChildAt(0));
        assertEquals(0, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());

        click(a.findViewById(R.id.title_right_text));
        Intent report = waitStarted(a, ExamResultActivity.class);
        ExamResultActivity r = start(ExamResultActivity.class, report);
        // Per-type counts follow the scripted answers: one right for each type except judge, which
        // was wrong.
        assertEquals("得分   18分", text(r, R.id.score_tv));
        assertEquals("1", text(r, R.id.radio_right));
        assertEquals("1", text(r, R.id.check_right));
        assertEquals("1", text(r, R.id.judge_wrong));
        assertEquals("1", text(r, R.id.content_right));
        assertEquals("1", text(r, R.id.treatise_right));
    }

    @Test
    public void restoredAnswerCheckedAnswerAndFavouriteStayWithTheirQuestion() {
        loginAs("13800000001", "123456");
        ((JsonObject) state("replies")).add("26", new JsonParser().parse("{\"152\":\"B,G\"}"));
        a = start(DoAnswerActivity_V2.class, extras("catagory_id", "26", "catagory_name", "第一章 练习一"));
        idleUntil(() -> text(a, R.id.tol_tv).equals("/3"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        View multi = go(1);
        click(multi.findViewById(R.id.numA_layout));
        click(multi.findViewById(R.id.commit_tv_double));
        // A,B,G means the new pick A was sent together with the restored B and G.
        idleUntil(() -> multiReply().equals("A,B,G"));

        click(multi.findViewById(R.id.numC_layout));                 // picked, not sent: the check shows the sent one
        click(multi.findViewById(R.id.checkAnswer));
        // The expected A,B,C,G after this second click on C shows that checking the answer put the
        // page back to the sent selection, so this click selects C again instead of clearing it.
        click(multi.findViewById(R.id.numC_layout));
        click(multi.findViewById(R.id.commit_tv_double));
        idleUntil(() -> multiReply().equals("A,B,C,G"));

        ImageView fav = a.findViewById(R.id.con_fav);
        // performClick runs the listener without idling the looper, so the pager reaches index 2
        // before the favourite reply is handled.
        a.findViewById(R.id.ll_collect).performClick();
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);     // before the reply
        Drawable shown = fav.getDrawable();
        idleUntil(() -> fav.getDrawable() != shown);                        // the reply redraws the icon
        assertTrue(has(state("favs"), "152"));
        // 152 was favourited, yet the icon shows collect_false, the state of the page now shown.
        assertEquals(R.drawable.collect_false, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads the stored reply for question 152 of paper 26; a missing key ends in a
     * NullPointerException, so it is only polled after the reply is seeded.
     */
    private static String multiReply() {
        return ((JsonObject) state("replies")).getAsJsonObject("26").get("152").getAsString();
    }

    @Test
    public void failedHandInAndAnswersShowTheError() throws Exception {
        loginAs("13800000001", "123456");
        a = start(DoAnswerActivity_V2.class, extras("catagory_id", "21", "catagory_name", "2019年教育学真题"));
        idleUntil(() -> text(a, R.id.tol_tv).equals("/5"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Routes exam/finish to an empty body, so hand-in gets a reply the screen can't use and
        // shows the data-error toast instead of the report.
        server().route("exam/finish", r -> "");
        click(a.findViewById(R.id.title_right_text));
        // toastShown resets the recorded toasts, so each later wait needs a fresh toast and can't
        // match this one.
        toastShown("数据异常");

        serverDown();
        click(go(0).findViewById(R.id.numB_layout));
        toastShown(DOWN);
        click(a.findViewById(R.id.ll_collect));
        toastShown(DOWN);
        click(a.findViewById(R.id.title_right_text));
        toastShown(DOWN);
        // None of the failed requests may open a screen or close the paper.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // An empty result extra gives the report nothing to read; both buttons are then expected
        // to end in the data-error toast.
        ExamResultActivity r = start(ExamResultActivity.class, new Intent().putExtra("result", ""));
        click(r.findViewById(R.id.look_jiexi_tv));
        click(r.findViewById(R.id.one_again_tv));
        assertEquals("数据异常", toast());
    }
}
