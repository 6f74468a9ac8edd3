/*
 * Runs one timed exam or the review of a finished one, chosen by the intent extras read in
 * getFromIntent. Questions are fetched, stored on the AnswerManger singleton and shown one per
 * page in a ViewPager. The handler's self-posting messages drive the elapsed-time clock, a short
 * loading delay and closing the screen. Page changes, answer-card events and the collect and mark
 * buttons all update currentExamBean and its header icons. Submitting posts the elapsed seconds
 * and passes the raw reply to ExamResultActivity.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.DoAnswerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.PostCardBean;
import com.fenrirex.edu.entity.QuestionBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.AnswerManger;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.TimeUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoAnswerActivity_V2 extends BaseActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_mark)
    LinearLayout llMark;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.question_type_tv)
    TextView questionTypeTv;
    @BindView(R.id.do_tv)
    TextView doTv;
    @BindView(R.id.tol_tv)
    TextView tolTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.con_fav)
    ImageView conFav;
    @BindView(R.id.con_mark)
    ImageView conMark;

    private PromptDialog promptDialog;
    private int loadingTime = 0;
    private String exam_id;
    private int currentTime = 0;

    private String exam_name;
    private QuestionBean questionBean;
    private QuestionBean.DataBean currentExamBean;

    boolean isjiexi;//是否是解析列表跳入

    /**
     * Message 1 ticks the clock once a second and reposts itself, message 2 counts loading
     * seconds, and message 3 closes the screen after an empty result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The shown time is read before the increment, so it trails currentTime by one
                // second.
                case 1:
                    refreshCount();
                    currentTime++;
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    loadingTime++;
                    // Message 2 is first sent at once from initMsgList, so loadingTime reaches 3
                    // on the third run, about two seconds later. loadingTime is never reset, so a
                    // second call to initMsgList in the same instance would not stop at 3.
                    if (loadingTime == 3) {
                        promptDialog.dismiss();
                        viewPager.setVisibility(View.VISIBLE);
                        handler.removeMessages(2);
                    } else {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
                case 3:
                    promptDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_do_answer__v2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        // Stopping the ticks here pauses both the clock and currentTime, so time spent away from
        // the screen is not counted.
        super.onPause();
        handler.removeMessages(1);
    }

    /**
     * In review mode (log_id set) the clock text is left untouched. The formatted string must be
     * at least eight characters, with two-digit groups at indices 0-1, 3-4 and 6-7, because only
     * those characters are copied between new colons.
     */
    private void refreshCount() {
        if (log_id != -1) {
            return;
        }
        String strTime = TimeUtils.secToTime(currentTime);
        timeTv.setText(strTime.charAt(0) + "" + strTime.charAt(1) + ":" + strTime.charAt(3) + "" + strTime.charAt(4) + ":" + strTime.charAt(6) + "" + strTime.charAt(7));
    }

    /**
     * Stays -1 while answering; any other value is the finished exam whose review is loaded.
     * refreshCount relies on this to skip the clock.
     */
    private int log_id = -1;//考试id，看解析字段

    /**
     * Both category extras select answering mode; otherwise a log_id extra other than -1 selects
     * review mode. Answering mode resets the singleton's log id to -1 so that an earlier review
     * does not leak into this exam. With neither, only an error toast is shown and exam_id stays
     * null.
     */
    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("catagory_id") && bundle.containsKey("catagory_name")) {
            isjiexi = false;
            exam_id = bundle.getString("catagory_id");
            exam_name = bundle.getString("catagory_name");
            LogUtil.getInstense().e("exam_id：" + exam_id + "exam_name:" + exam_name);
            AnswerManger.getInstance().setLog_id(-1);
            AnswerManger.getInstance().setExam_id(exam_id);
            AnswerManger.getInstance().setExam_name(exam_name);

        } else if ((getIntent().getIntExtra("log_id", -1)) != -1) {
            isjiexi = true;
            log_id = getIntent().getIntExtra("log_id", -1);
            exam_name = getIntent().getStringExtra("catagory_name");
            AnswerManger.getInstance().setLog_id(log_id);
        } else {
            showDataErrToast();
        }
    }

    @Override
    public void initViews() {
        promptDialog = new PromptDialog(this);
        commonTitleBar.setMiddleText(exam_name, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only answering mode gets the submit button, so a review can never post answers.
        if (!isjiexi) {
            commonTitleBar.setRightText("交卷", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An OK server reply is passed unparsed to ExamResultActivity, and this
                    // screen closes only then.
                    HttpUser.postQuestion(exam_id, currentTime, new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtil.getInstense().e("交卷：" + s);
                            if (!JsonUtil.isOK(s)) {
                                showDataErrToast();
                                return;
                            }
                            Intent intent = new Intent(context, ExamResultActivity.class);
                            intent.putExtra("result", s);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtil.showTextToast(e.getMessage());
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initData() {
        // Both branches parse into the same QuestionBean, publish it on AnswerManger before
        // initMsgList builds the pager, and close the screen on a network error.
        if (isjiexi) {
            HttpHome.getexam_resolution(log_id + "", new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.getInstense().e("解析列表：" + s);
                    if (JsonUtil.isOK(s)) {
                        questionBean = GsonUtil.GsonToBean(s, QuestionBean.class);
                        // An empty list shows an error and posts message 3, which dismisses the
                        // dialog and finishes one second later.
                        if (questionBean.getData().isEmpty()) {
                            promptDialog.showError("没有数据");
                            handler.sendEmptyMessageDelayed(3, 1000);
                            return;
                        }
                        // Review mode keeps currentItem at 0, so the header is labelled from the
                        // first question: types 1, 2 and 4 show fixed scores, while types 3 and 5
                        // show the question's own fraction.
                        if (questionBean.getData().get(0).getQuestion_type() == 1) {
                            questionTypeTv.setText("单项选择题（每题1分)");
                        } else if (questionBean.getData().get(0).getQuestion_type() == 2) {
                            questionTypeTv.setText("多项选择题（每题2分)");
                        } else if (questionBean.getData().get(0).getQuestion_type() == 3) {
                            questionTypeTv.setText("简答题（此题" + questionBean.getData().get(0).getFraction() + "分)");
                        } else if (questionBean.getData().get(0).getQuestion_type() == 4) {
                            questionTypeTv.setText("判断题（每题1分)");
                        } else if (questionBean.getData().get(0).getQuestion_type() == 5) {
                            questionTypeTv.setText("论述题（此题" + questionBean.getData().get(0).getFraction() + "分)");
                        }
                        currentExamBean = questionBean.getData().get(currentItem);
                        AnswerManger.getInstance().setQuestionBean(questionBean);
                        doTv.setText("1");
                        tolTv.setText("/" + AnswerManger.getInstance().getQuestionBean().getData().size());
                        initMsgList();
                    }

                }

                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                    finish();
                }
            });
        } else {
            HttpHome.getExamQuestions(exam_id, new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.getInstense().e("题目列表：" + s);
                    if (JsonUtil.isOK(s)) {
                        questionBean = GsonUtil.GsonToBean(s, QuestionBean.class);
                        if (questionBean.getData().isEmpty()) {
                            promptDialog.showError("没有数据");
                            handler.sendEmptyMessageDelayed(3, 1000);
                            return;
                        }

                        // jump to the first question without a reply
                        int i = 0;
                        // Stops at the first question whose reply is empty. Replies "A", "" and
                        // "B" give currentItem 1. If every question has a reply, currentItem stays
                        // 0.
                        boolean found = false;
                        while (i < questionBean.getData().size() && !found) {
                            if (StringUtils.isEmpty(questionBean.getData().get(i).getReply())) {
                                currentItem = i;
                                found = true;
                            }
                            i++;
                        }

                        if (questionBean.getData().get(currentItem).getQuestion_type() == 1) {
                            questionTypeTv.setText("单项选择题（每题1分)");
                        } else if (questionBean.getData().get(currentItem).getQuestion_type() == 2) {
                            questionTypeTv.setText("多项选择题（每题2分)");
                        } else if (questionBean.getData().get(currentItem).getQuestion_type() == 3) {
                            questionTypeTv.setText("简答题（此题" + questionBean.getData().get(currentItem).getFraction() + "分)");
                        } else if (questionBean.getData().get(currentItem).getQuestion_type() == 4) {
                            questionTypeTv.setText("判断题（每题1分)");
                        } else if (questionBean.getData().get(currentItem).getQuestion_type() == 5) {
                            questionTypeTv.setText("论述题（此题" + questionBean.getData().get(currentItem).getFraction() + "分)");
                        }
                        currentExamBean = questionBean.getData().get(currentItem);
                        AnswerManger.getInstance().setQuestionBean(questionBean);
                        // Set to "1" here, then overwritten by initMsgList with currentItem + 1.
                        doTv.setText("1");
                        tolTv.setText("/" + AnswerManger.getInstance().getQuestionBean().getData().size());
                        initMsgList();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                    finish();
                }
            });
        }
    }

    //收藏，标记切换
    private void changeFavStatus() {
        // Refreshes the whole header for currentExamBean: type label, collect icon (question_fav 1
        // means collected) and mark icon. It is called on each page change and after a collect
        // request succeeds.
        if (currentExamBean.getQuestion_type() == 1) {
            questionTypeTv.setText("单项选择题（每题1分)");
        } else if (currentExamBean.getQuestion_type() == 2) {
            questionTypeTv.setText("多项选择题（每题2分)");
        } else if (currentExamBean.getQuestion_type() == 3) {
            questionTypeTv.setText("简答题（此题" + currentExamBean.getFraction() + "分)");
        } else if (currentExamBean.getQuestion_type() == 4) {
            questionTypeTv.setText("判断题（每题1分)");
        } else if (currentExamBean.getQuestion_type() == 5) {
            questionTypeTv.setText("论述题（此题" + currentExamBean.getFraction() + "分)");
        }
        //收藏
        if (currentExamBean.getQuestion_fav() == 1) {
            conFav.setImageResource(R.drawable.collect_right);
        } else {
            conFav.setImageResource(R.drawable.collect_false);
        }
        //标记
        if (currentExamBean.isMark()) {
            conMark.setImageResource(R.drawable.mark_right);
        } else {
            conMark.setImageResource(R.drawable.mark_false);
        }
    }

    //当前位置
    private int currentItem = 0;

    private void initMsgList() {
        // A new adapter and listener are attached each time this runs. The pager stays hidden
        // behind the loading dialog until message 2 has counted to 3.
        DoAnswerAdapter doAnswerAdapter = new DoAnswerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(doAnswerAdapter);
        viewPager.setOffscreenPageLimit(1);
        // Sets the page before the listener below is added, so onPageSelected does not fire for
        // the start page. The header was labelled by the caller instead.
        viewPager.setCurrentItem(currentItem);
        doTv.setText(currentItem + 1 + "");
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position indexes questionBean.getData() directly, so the adapter's
                // page order must match that list.
                currentItem = position;
                currentExamBean = questionBean.getData().get(currentItem);
                changeFavStatus();
                // Both branches show position + 1 over the list size. For example, position 4 of 5
                // shows "5" and "/5".
                if ((position + 1) == (AnswerManger.getInstance().getQuestionBean().getData().size())) {
                    doTv.setText("" + AnswerManger.getInstance().getQuestionBean().getData().size());
                    tolTv.setText("/" + AnswerManger.getInstance().getQuestionBean().getData().size());
                } else {
                    doTv.setText("" + (position + 1));
                    tolTv.setText("/" + AnswerManger.getInstance().getQuestionBean().getData().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setVisibility(View.GONE);
        promptDialog.showLoading("正在加载中");
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets the answer card's PostCardBean events reach EventPostCard on the main
        // thread.
        EventBus.getDefault().register(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPostCard(PostCardBean bean) {
        LogUtil.getInstense().e("=====答题卡传过来=======" + bean.getPosition());
        viewPager.setCurrentItem(bean.getPosition());
    }

    @OnClick({R.id.ll_collect, R.id.ll_mark, R.id.ll_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                // The question is captured before the request, so the reply toggles the question
                // that was tapped. The request asks for 2 when it is already collected (flag 1),
                // otherwise 1.
                final QuestionBean.DataBean favBean = currentExamBean;
                HttpUser.getcollection(favBean.getId(), favBean.getQuestion_fav() == 1 ? 2 : 1, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.getInstense().e("收藏：" + s);
                        // The flag of the question sent flips between 1 and 0 only after the
                        // request succeeds, even if the user has paged on; an error leaves the icon
                        // as it was.
                        favBean.setQuestion_fav(favBean.getQuestion_fav() == 1 ? 0 : 1);
                        changeFavStatus();
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showTextToast(e.getMessage());
                    }
                });
                break;
            case R.id.ll_mark:
                // Marking only flips the flag on the in-memory question and its icon; no request
                // is sent.
                if (currentExamBean.isMark()) {
                    conMark.setImageResource(R.drawable.mark_false);
                    currentExamBean.setMark(false);
                } else {
                    conMark.setImageResource(R.drawable.mark_right);
                    currentExamBean.setMark(true);
                }
                break;
            case R.id.ll_answer:
                startActivity(new Intent(context, AnswerCardActivity.class));
                break;
        }
    }
}
