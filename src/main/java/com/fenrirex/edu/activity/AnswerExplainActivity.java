/*
 * Shows the answer explanations for one exam, page by page. The exam id and name come from intent
 * extras. initData requests the exam's questions, parses the JSON into ExamEntity, stores it in
 * ExamManager, and only then attaches a ViewPager and its page listener. The network callback and
 * the listener share currentItem and currentExamBean; each sets them before calling
 * refreshExplain, which fills the reference answer and the HTML analysis. The listener is
 * installed after examEntity is assigned, so it can read it directly.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.AnswerExplainPagerAdapter;
import com.fenrirex.edu.adapter.PaperListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.HtmlFromUtils;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class AnswerExplainActivity extends BaseActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.questionType)
    TextView questionType;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageNum)
    TextView pageNum;
    @BindView(R.id.rightAnswer)
    TextView rightAnswer;
    @BindView(R.id.midLine)
    View midLine;
    @BindView(R.id.myAnswer)
    TextView myAnswer;
    @BindView(R.id.analyString)
    TextView analyString;
    @BindView(R.id.buttom_layout)
    AutoLinearLayout buttomLayout;
    private PaperListAdapter paperListAdapter;
    /**
     * Filled from the "catagory_id" and "catagory_name" extras. exam_id is sent with the question
     * request.
     */
    private String exam_id;
    private String exam_name;



    /**
     * Index into examEntity.getData() of the question being shown. It starts at 0, so the first
     * response shows the first question.
     */
    private int currentItem = 0;
    private ExamEntity examEntity;
    /**
     * Set from examEntity before every refreshExplain call.
     */
    private ExamEntity.ExamBean currentExamBean;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_analy);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Both keys are required. Otherwise only a toast is shown and exam_id stays null, which is
        // still used by the request in initData. A null extras Bundle would throw before this
        // check.
        if (bundle.containsKey("catagory_id") && bundle.containsKey("catagory_name")) {
            exam_id = bundle.getString("catagory_id");
            exam_name =  bundle.getString("catagory_name");
        } else {
            showDataErrToast();
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(exam_name, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        // The pager is not created here; it is built only after a successful response.
        getExamList();
    }

    private void initMsgList() {
        //绑定VP适配器
        AnswerExplainPagerAdapter mAdapter = new AnswerExplainPagerAdapter(getSupportFragmentManager(), false);
        viewPager.setAdapter(mAdapter);
        // Keeps the header in step with the swiped page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                currentExamBean = examEntity.getData().get(currentItem);
                // Only types "1" to "4" set a label. Any other value leaves the previous page's
                // label in place.
                if (currentExamBean.getQuestion_type().equals("1")) {//Question Type（Question Type 1单项选择题；2多项选择题；3主观题；4判断题；5论述题）
                    questionType.setText("单项选择题");
                } else if (currentExamBean.getQuestion_type().equals("2")) {
                    questionType.setText("多项选择题");
                } else if (currentExamBean.getQuestion_type().equals("3")) {
                    questionType.setText("主观题");
                } else if (currentExamBean.getQuestion_type().equals("4")) {
                    questionType.setText("判断题");
                }
                refreshExplain();
                // For an explain size of 10, position 9 shows the last-question text and position
                // 2 shows "3/10".
                if (position + 1 == ExamManager.getInstance().getExplainSize()) {
                    pageNum.setText("最后一题");
                } else {
                    pageNum.setText((position + 1) + "/" + ExamManager.getInstance().getExplainSize());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getExamList() {
        // On error, only a toast appears and the pager is never attached.
        HttpQuestion.user_exam_question(exam_id, 1, new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                // A response that fails JsonUtil.isOK shows the data error toast, and nothing else
                // is set up.
                if (JsonUtil.isOK(result)) {
                    LogUtil.getInstense().e("解析请求：" + result);
                    examEntity = GsonUtil.GsonToBean(result, ExamEntity.class);
                    // Reads data.get(0) at this point, which throws IndexOutOfBoundsException if
                    // the exam has no questions.
                    currentExamBean = examEntity.getData().get(currentItem);

                    if (currentExamBean.getQuestion_type().equals("1")) {//Question Type（Question Type 1单项选择题；2多项选择题；3主观题；4判断题；5论述题）
                        questionType.setText("单项选择题");
                    } else if (currentExamBean.getQuestion_type().equals("2")) {
                        questionType.setText("多项选择题");
                    } else if (currentExamBean.getQuestion_type().equals("3")) {
                        questionType.setText("主观题");
                    } else if (currentExamBean.getQuestion_type().equals("4")) {
                        questionType.setText("判断题");
                    }

                    // Stored before the pager is created; the page counter below reads its size
                    // from ExamManager.
                    ExamManager.getInstance().setExplainExamEntity(examEntity);
                    initMsgList();
                    currentExamBean = examEntity.getData().get(currentItem);

                    // onPageSelected is not fired for the initial page, so the counter for the
                    // first question is set here.
                    pageNum.setText("1/" + ExamManager.getInstance().getExplainSize());
                    refreshExplain();
                } else {
                    showDataErrToast();
                }

            }
        });

    }

    /**
     * Reads only currentExamBean, so callers must point that field at the right question first;
     * myAnswer is not updated here.
     */
    private void refreshExplain() {
        rightAnswer.setText("参考答案 " + currentExamBean.getAnswer());
        HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());

    }

}
