/*
 * Keeps the state of one exam attempt in a singleton: the loaded question list, a map of chosen
 * answer ids keyed by question id, the elapsed time, and a second entity used for explanations.
 * setExamEntity starts an attempt and empties the map, doSelectAnwer fills it, and getRightNum and
 * getAnswerString read it back for scoring and submission. Answers stored per question through
 * RightAnwer are kept on the beans themselves, and getRightNum does not count them.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExamManager {
    private static ExamManager examManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context = MyApplication.instance().getApplicationContext();
    private int userTime = 0;
    /**
     * Maps question id to chosen answer id. A later choice for the same id replaces the earlier
     * one.
     */
    Map<String, String> answerMap = new HashMap<>();

    public static ExamManager getInstance() {
        synchronized (mLock) {
            if (examManager == null)
                examManager = new ExamManager();
        }
        return examManager;
    }

    private ExamEntity examEntity;

    /**
     * Requires setExamEntity to have been called first, because examEntity is dereferenced without
     * a check. postion indexes its data list.
     */
    public ExamEntity.ExamBean getExamBean(int postion) {
        if (!EmptyUtil.isEmpty(examEntity.getData())) {
            return examEntity.getData().get(postion);
        }
        return null;
    }

    private ExamEntity explainExamEntity;

    public ExamEntity getExplainExamEntity() {
        return explainExamEntity;
    }

    public void setExplainExamEntity(ExamEntity explainExamEntity) {
        this.explainExamEntity = explainExamEntity;
    }

    public String getAnswerString() {
        // For answerMap {q1=a2} this yields {"q1":"a2"}, and an empty map yields {}.
        JSONObject json = new JSONObject(answerMap);
        LogUtils.d(json.toString());
        return json.toString();
    }

    public int getSize() {
        if (EmptyUtil.isEmpty(examEntity.getData())) {
            return 0;
        } else {
            return examEntity.getData().size();
        }
    }

    public int getExplainSize() {
        if (EmptyUtil.isEmpty(explainExamEntity.getData())) {
            return 0;
        } else {
            return explainExamEntity.getData().size();
        }
    }

    /**
     * Stores the choice on the bean at postion, where getCurrentSelected reads it back.
     */
    public void RightAnwer(int postion, String qid, int answer) {
        examEntity.getData().get(postion).setSelectedAnswer(answer);
    }

    public void doSelectAnwer(int postion, String qid, String aid) {
        answerMap.put(qid, aid);
    }

    public int getCurrentSelected(int postion) {

        return examEntity.getData().get(postion).getSelectedAnswer();
    }

    public ExamEntity getExamEntity() {
        return examEntity;
    }

    public void setExamEntity(ExamEntity examEntity) {
        this.examEntity = examEntity;
        // Emptying the map keeps answers from a previous exam out of the new score.
        answerMap.clear();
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
    public void setUserTime(int time) {
        this.userTime = time;
    }

    public String getUseTime() {

        return TimeUtils.secToTime(userTime);
    }
    private int RightNum = 0;

    public int getRightNum() {
        // Reset on every call so repeated calls recount instead of adding up. For example, answers
        // q1=a and q2=c against questions q1(a), q2(b) and q3(d) give 1.
        RightNum = 0;
        try {
            for (ExamEntity.ExamBean bean : examEntity.getData()) {
                // unanswered questions have no entry in answerMap
                String selected = answerMap.get(bean.getId());
                if (selected != null && selected.equals(bean.getAnswer())) {
                    RightNum++;
                }
            }
        } catch (Exception ex) {
            // no exam loaded: return what was counted so far
        }
        return RightNum;
    }
}
