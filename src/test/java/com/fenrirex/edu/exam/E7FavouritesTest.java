/*
 * Covers favourites in the single-question analysis screen, reading the server's favs list through
 * state. Opened from the favourites list, the screen gets the question id as catagory_id, and its
 * title button takes the favourite back. Opened for a whole paper, the title icon and its toggle
 * apply to the page shown.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerExplainSingleActivity;
import com.fenrirex.edu.activity.FavQuestionBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E7: a favourite question opens its analysis, where the favourite can be taken back; in a paper's analysis the
 * favourite icon and toggle follow the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class E7FavouritesTest {

    @Test
    public void favouriteOpensAnalysisAndToggles() {
        loginAs("13800000001", "123456");
        FavQuestionBankActivity f = start(FavQuestionBankActivity.class, new Intent());
        clickRow(f, "教育是一种有目的地培养人的社会活动。");
        Intent i = waitStarted(f, AnswerExplainSingleActivity.class);
        // The favourite row passes the question id, 103, under the catagory_id key.
        assertEquals("103", i.getStringExtra("catagory_id"));

        AnswerExplainSingleActivity a = start(AnswerExplainSingleActivity.class, i);
        idleUntil(() -> text(a, R.id.pageNum).equals("1/1"));
        assertEquals("参考答案 A", text(a, R.id.rightAnswer));
        a.findViewById(R.id.title_right_img).performClick();
        idleUntil(() -> !has(state("favs"), "103"));
    }

    @Test
    public void pagingShowsAndTogglesTheShownQuestionsFavourite() {
        loginAs("13800000001", "123456");
        AnswerExplainSingleActivity a = start(AnswerExplainSingleActivity.class, extras("catagory_id", "21", "catagory_name", "2019年教育学真题"));
        idleUntil(() -> text(a, R.id.pageNum).equals("1/5"));
        ViewPager pager = a.findViewById(R.id.viewPager);
        ImageView fav = a.findViewById(R.id.title_right_img);
        pager.setCurrentItem(2);                                                // 103, a favourite
        assertEquals(R.drawable.has_fav, icon(fav));
        fav.performClick();
        // Moving to index 3 before the reply checks that the reply draws the icon for the page
        // shown, not for the question toggled.
        pager.setCurrentItem(3);                                                // before the reply
        Drawable shown = fav.getDrawable();
        idleUntil(() -> fav.getDrawable() != shown);                            // the reply redraws the icon
        assertFalse(has(state("favs"), "103"));
        // 103 is no longer a favourite, and index 3 shows fav_icon for question 104.
        assertEquals(R.drawable.fav_icon, icon(fav));
        // This click now toggles 104, the question on the page shown, adding it.
        fav.performClick();
        idleUntil(() -> icon(fav) == R.drawable.has_fav);
        assertTrue(has(state("favs"), "104"));
    }

    /**
     * Returns the drawable resource id Robolectric recorded, so icons compare by resource and not
     * by object.
     */
    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
