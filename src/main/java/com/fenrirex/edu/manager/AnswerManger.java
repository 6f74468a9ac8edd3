/*
 * Holds the shared state of an answer session in one process-wide instance that is created on
 * first use: a log id, the current QuestionBean, and the exam id and name, each set and read back
 * unchanged.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.QuestionBean;

public class AnswerManger {
    private static AnswerManger answerManger;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context = MyApplication.instance().getApplicationContext();

    /**
     * Creation happens under mLock, so concurrent first calls still yield a single instance; later
     * calls also take the lock before returning it.
     */
    public static AnswerManger getInstance() {
        synchronized (mLock) {
            if (answerManger == null) {
                answerManger = new AnswerManger();
            }
        }
        return answerManger;
    }

    /**
     * Stays 0 until setLog_id is called.
     */
    private int log_id;

    public int getLog_id() {
        return log_id;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    private QuestionBean questionBean;

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    private String exam_id;
    private String exam_name;

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }
}
