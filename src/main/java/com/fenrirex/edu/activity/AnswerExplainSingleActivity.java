/*
 * Shows the worked answer and analysis for a set of questions fetched by one id, one question per
 * ViewPager page. Intent extras pick the mode: a category id and name give ordinary mode, while
 * explain_type plus error_id give error-bank mode and set isErrorBank. initData fetches the
 * questions and stores the parsed entity in ExamManager, which supplies the page count. It then
 * builds the pager, whose page listener keeps currentItem and currentExamBean in step with the
 * visible page. refreshExplain and changeFavStatus both read currentExamBean. The right title icon
 * sends clicks to onClick, which toggles the shown question's favourite in ordinary mode, or sends
 * the modify request and closes on success in error-bank mode.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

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

public class AnswerExplainSingleActivity extends BaseActivity implements View.OnClickListener {
    CommonTitleBar commonTitleBar;
    TextView questionType;

    TextView pageNum;
    TextView rightAnswer;
    View midLine;
    TextView myAnswer;
    TextView analyString;
    ViewPager viewPager;
    AutoLinearLayout buttomLayout;

    /**
     * The question on the selected page, null until a fetch succeeds; the right title icon, and so
     * onClick, is only set by changeFavStatus after this is assigned.
     */
    private ExamEntity.ExamBean currentExamBean;
    /**
     * exam_id is the id sent by both the fetch and the modify request, whichever mode filled it.
     */
    private String exam_id, exam_name, error_id;
    /**
     * Index of the selected pager page; starting at 0 makes the first fetch show the first
     * question.
     */
    private int currentItem = 0;
    private ExamEntity examEntity;
    private PaperListAdapter paperListAdapter;

    /**
     * Chosen once in getFromIntent; it picks the pager adapter variant, the right icon and what a
     * click on that icon does.
     */
    private boolean isErrorBank;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_analy);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The ordinary-mode pair is checked first, so a bundle carrying both pairs of keys takes
        // ordinary mode.
        if (bundle.containsKey("catagory_id") && bundle.containsKey("catagory_name")) { // 普通模式
            exam_id = bundle.getString("catagory_id");
            exam_name = bundle.getString("catagory_name");
        } else if (bundle.containsKey("explain_type") && bundle.containsKey("error_id")) { // 错题解析
            isErrorBank = true;
            // In error-bank mode error_id is stored in exam_id, so the later fetch and modify
            // requests both send this id.
            exam_id = bundle.getString("error_id");


        } else {
            // With neither pair of keys present, exam_id stays null and only a toast is shown.
            showDataErrToast();
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("解析", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        getExamList();
    }

    /**
     * Loads every question for exam_id in one request, then fills the pager and the first page's
     * explanation.
     */
    private void getExamList() {
        HttpQuestion.user_exam_question_single(exam_id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (JsonUtil.isOK(result)) {
                        LogUtil.getInstense().e("答题列表：" + result);
                        examEntity = GsonUtil.GsonToBean(result, ExamEntity.class);
                        // Must run before the page label is set, because the label takes its total
                        // from ExamManager.getExplainSize rather than from the list here.
                        ExamManager.getInstance().setExplainExamEntity(examEntity);

                        // Returning here keeps an empty list from reaching the get(0) calls below.
                        if (examEntity.getData().isEmpty()) {
                            ToastUtil.showTextToast("在PC端观看");
                            finish();
                            return;
                        }
                        // The type label is taken from the first question only and is not changed
                        // on swipe; codes "1" to "5" map to labels, and any other code leaves the
                        // text unchanged.
                        if (examEntity.getData().get(0).getQuestion_type().equals("1")) {
                            questionType.setText("单项选择题");
                        } else if (examEntity.getData().get(0).getQuestion_type().equals("2")) {
                            questionType.setText("多项选择题");
                        } else if (examEntity.getData().get(0).getQuestion_type().equals("3")) {
                            questionType.setText("简答题");
                        } else if (examEntity.getData().get(0).getQuestion_type().equals("4")) {
                            questionType.setText("判断题");
                        } else if (examEntity.getData().get(0).getQuestion_type().equals("5")) {
                            questionType.setText("论述题");
                        }
                        initMsgList();
                        currentExamBean = examEntity.getData().get(currentItem);
                        // Always starts at page one, e.g. five questions give "1/5".
                        pageNum.setText("1/" + ExamManager.getInstance().getExplainSize());
                        refreshExplain();
                        changeFavStatus();

                    } else {
                        showDataErrToast();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showTextToast("服务器数据发生错误");
                }
            }
        });
    }

    private void doFav() {
        // Sends the shown question's id and favourite state; only after the server accepts it is
        // that question's flag flipped, 1 becoming 2 and anything else becoming 1.
        final ExamEntity.ExamBean favBean = currentExamBean;
        HttpQuestion.user_question_fav_submit(favBean.getId(), favBean.getQuestion_fav(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.getInstense().e("答题：" + result);
                if (JsonUtil.isOK(result)) {
                    // favBean is the question sent, even if the user swiped while the request was
                    // in flight; the icon shows the question now on screen.
                    favBean.setQuestion_fav(favBean.getQuestion_fav() == 1 ? 2 : 1);
                    changeFavStatus();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }
        });
    }

    /**
     * Error-bank counterpart of doFav: sends exam_id, which holds the error id, and closes the
     * screen once the server answers OK; on a non-OK answer nothing happens.
     */
    private void doXiao() {
        HttpQuestion.user_exam_question_modify(exam_id, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                if (JsonUtil.isOK(result)) {
                    finish();
                }
            }
        });
    }


    /**
     * Also registers this activity as the icon's click listener on each call. In ordinary mode a
     * flag of 1 shows the favourited icon and any other value shows the plain one.
     */
    private void changeFavStatus() {
        if (isErrorBank) {
            commonTitleBar.setRightImage(R.drawable.xiao, this);
        } else {
            if (currentExamBean.getQuestion_fav() == 1) {
                commonTitleBar.setRightImage(R.drawable.has_fav, this);
            } else {
                commonTitleBar.setRightImage(R.drawable.fav_icon, this);
            }
        }
    }


    /**
     * Called once per successful fetch; the adapter is told the mode so its pages can differ
     * between ordinary and error-bank views.
     */
    private void initMsgList() {
        AnswerExplainPagerAdapter adapter = new AnswerExplainPagerAdapter(getSupportFragmentManager(), isErrorBank);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // Re-reads the bean from examEntity so the explanation and favourite icon follow
                // the swipe.
                currentExamBean = examEntity.getData().get(currentItem);
                refreshExplain();
                changeFavStatus();
                // With five questions, positions 0 to 3 show "1/5" to "4/5", and position 4 shows
                // the fixed last-question label instead of a count.
                if ((position + 1) == ExamManager.getInstance().getExplainSize()) {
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

    /**
     * Fills the reference answer, the user's answer and the analysis from currentExamBean; the
     * analysis is rendered as HTML.
     */
    private void refreshExplain() {
        rightAnswer.setText("参考答案 " + currentExamBean.getAnswer());
        myAnswer.setText("您的答案 " + currentExamBean.getAnswer_user());
        HtmlFromUtils.setTextFromHtml(context, analyString, currentExamBean.getAnswer_analysis());
    }

    /**
     * In error-bank mode the click removes the entry and closes; otherwise it toggles the
     * favourite.
     */
    @Override
    public void onClick(View v) {
        if (isErrorBank) {
            doXiao();
        } else {
            doFav();
        }
    }
}
