/*
 * Opens the paper screen by an int log_id, not a category id, which loads a finished one-question
 * attempt for review. Once loading settles, the first page's answer line shows the reference
 * answer beside the given one, and the analysis text is compared with a message naming it.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E4: a finished attempt opens by log_id with its answers and analysis, without the hand-in button. */
@RunWith(RobolectricTestRunner.class)
public class E4ReviewAttemptTest {

    @Test
    public void reviewShowsTheGivenAnswer() {
        loginAs("13800000001", "123456");
        DoAnswerActivity_V2 a = start(DoAnswerActivity_V2.class, new Intent().putExtra("log_id", 1).putExtra("catagory_name", "2019年心理学真题"));
        idleUntil(() -> text(a, R.id.tol_tv).equals("/1"));
        // Lets delayed main-looper tasks run before the page is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView answer = page(a, 0).findViewById(R.id.anwser_tv);
        assertEquals("参考答案:A   你的答案:A", answer.getText().toString());
        assertEquals("心理学真题的解析", "心理学研究心理现象及其规律。", ((TextView) page(a, 0).findViewById(R.id.jiexi_tv)).getText().toString());
    }
}
