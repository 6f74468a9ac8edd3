/*
 * Opens a wrong-book entry in the analysis screen in error mode and removes it there. The clicked
 * question's id goes in the ERROR_ID extra. The screen shows the user's answer B and colours
 * option B. After the title button, the screen closes and 111 leaves the server's wrong list.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerExplainSingleActivity;
import com.fenrirex.edu.activity.ErrorQuestionBankActivity;
import com.fenrirex.edu.config.KeyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** E8: the wrong-question book lists wrong answers; its analysis in error mode shows the user's answer and removes one. */
@RunWith(RobolectricTestRunner.class)
public class E8WrongBookTest {

    @Test
    public void removeAQuestionFromTheBook() {
        loginAs("13800000001", "123456");
        ErrorQuestionBankActivity b = start(ErrorQuestionBankActivity.class, new Intent());
        idleUntil(() -> findText(b.getWindow().getDecorView(), "教育学的研究对象是？") != null);
        findText(b.getWindow().getDecorView(), "教育学的研究对象是？").performClick();
        Intent i = waitStarted(b, AnswerExplainSingleActivity.class);
        assertEquals("111", i.getStringExtra(KeyConfig.ERROR_ID));

        AnswerExplainSingleActivity a = start(AnswerExplainSingleActivity.class, i);
        idleUntil(() -> text(a, R.id.pageNum).equals("1/1"));
        assertEquals("您的答案 B", text(a, R.id.myAnswer));
        TextView optionB = page(a, 0).findViewById(R.id.numB_Answer);
        // Waits for option B, the user's answer, to take the zp_blue colour.
        idleUntil(() -> optionB.getCurrentTextColor() == a.getResources().getColor(R.color.zp_blue));
        a.findViewById(R.id.title_right_img).performClick();
        // Removing the entry closes the screen; the wrong list is checked only after that.
        idleUntil(a::isFinishing);
        assertFalse(has(state("wrong"), "111"));
    }
}
