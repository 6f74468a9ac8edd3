/*
 * Builds a three-question ExamEntity from JSON and checks how ExamManager's answer string tracks
 * choices. Repeated choices for one question keep only the last, unanswered questions are left
 * out, and setting a new exam empties the answers.
 */
package com.fenrirex.edu.core;

import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.GsonUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** ExamManager's answer map and the answer string it sends, which the practice screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ExamManagerTest {

    private static ExamEntity exam() {
        return GsonUtil.GsonToBean("{\"status\":1,\"msg\":\"success\",\"data\":["
                + "{\"id\":\"11\",\"answer\":\"A\"},{\"id\":\"12\",\"answer\":\"BC\"},{\"id\":\"13\",\"answer\":\"D\"}]}",
                ExamEntity.class);
    }

    @Test
    public void answerStringHoldsTheLastChoicePerQuestionAndANewExamClearsIt() throws Exception {
        ExamManager m = ExamManager.getInstance();
        m.setExamEntity(exam());
        m.doSelectAnwer(0, "11", "B");
        m.doSelectAnwer(1, "12", "BC");
        // Answering question 11 again replaces B with A, and question 13 is never answered, so the
        // sent JSON has two keys, not three.
        m.doSelectAnwer(0, "11", "A");
        JSONObject sent = new JSONObject(m.getAnswerString());
        assertEquals(2, sent.length());
        assertEquals("A", sent.getString("11"));
        assertEquals("BC", sent.getString("12"));

        // Setting an exam again, even an identical one, clears the answers and gives an empty JSON
        // object.
        m.setExamEntity(exam());
        assertEquals("{}", m.getAnswerString());
    }
}
