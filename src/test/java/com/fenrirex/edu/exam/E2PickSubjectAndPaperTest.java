/*
 * Opens the subject screen in mode 1, taps a subject row by its name, and waits for the paper list
 * to be started with that mode as its type. The list screen is then started from that same intent
 * and a paper row is tapped by name. The exam screen must start with the paper's id while the
 * placeholder stays hidden.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;
import com.fenrirex.edu.activity.QuestionListActivity;
import com.fenrirex.edu.activity.SubjectExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** E2: pick a subject in a mode, then a paper of it. */
@RunWith(RobolectricTestRunner.class)
public class E2PickSubjectAndPaperTest {

    @Test
    public void subjectThenPaperOpensTheExam() {
        loginAs("13800000001", "123456");
        SubjectExerciseActivity s = start(SubjectExerciseActivity.class, new Intent().putExtra("mtype", 1));
        clickRow(s, "教育学");
        Intent list = waitStarted(s, QuestionListActivity.class);
        // The mtype extra given to the subject screen is passed on as type.
        assertEquals(1, list.getIntExtra("type", -1));

        QuestionListActivity q = start(QuestionListActivity.class, list);
        clickRow(q, "2019年教育学真题");
        // The placeholder container must be hidden once papers are listed.
        assertEquals(View.GONE, q.findViewById(R.id.container).getVisibility());
        // The paper id travels as the string 21 in catagory_id.
        assertEquals("21", waitStarted(q, DoAnswerActivity_V2.class).getStringExtra("catagory_id"));
    }
}
