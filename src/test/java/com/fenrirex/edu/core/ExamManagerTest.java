package com.fenrirex.edu.core;

import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.GsonUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** ExamManager's answer map, answer string, right count and time rules, which the answer screens rest on. */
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
        m.doSelectAnwer(0, "11", "A");
        JSONObject sent = new JSONObject(m.getAnswerString());
        assertEquals(2, sent.length());
        assertEquals("A", sent.getString("11"));
        assertEquals("BC", sent.getString("12"));

        m.setExamEntity(exam());
        assertEquals("{}", m.getAnswerString());
    }

    @Test
    public void rightNumCountsOnlyAnsweredQuestionsMatchingTheAnswer() {
        ExamManager m = ExamManager.getInstance();
        m.setExamEntity(null);
        assertEquals(0, m.getRightNum());

        m.setExamEntity(exam());
        m.doSelectAnwer(0, "11", "A");
        m.doSelectAnwer(1, "12", "B");
        assertEquals(1, m.getRightNum());
        m.doSelectAnwer(1, "12", "BC");
        assertEquals(2, m.getRightNum());
    }

    @Test
    public void useTimeIsHoursMinutesSeconds() {
        ExamManager m = ExamManager.getInstance();
        m.setUserTime(3725);
        assertEquals("01:02:05", m.getUseTime());
        m.setUserTime(59);
        assertEquals("00:00:59", m.getUseTime());
    }
}
