package com.fenrirex.edu.exam;

import android.content.Intent;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerRecordActivity_V2;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E6: the answer record lists finished attempts; review opens by log id, retry by paper id. */
@RunWith(RobolectricTestRunner.class)
public class E6AnswerRecordTest {

    @Test
    public void recordReviewAndRetry() {
        loginAs("13800000001", "123456");
        AnswerRecordActivity_V2 a = start(AnswerRecordActivity_V2.class, new Intent());
        idleUntil(() -> findText(a.getWindow().getDecorView(), "得分：1") != null);
        findText(a.getWindow().getDecorView(), "查看解析").performClick();
        assertEquals(1, waitStarted(a, DoAnswerActivity_V2.class).getIntExtra("log_id", -1));
        idleUntil(() -> true);
        findText(a.getWindow().getDecorView(), "再做一次").performClick();
        assertEquals("24", waitStarted(a, DoAnswerActivity_V2.class).getStringExtra("catagory_id"));
    }
}
