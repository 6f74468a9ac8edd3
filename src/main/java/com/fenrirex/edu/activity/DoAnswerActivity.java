/*
 * Runs a timed practice exam: it reads the exam id and name from the launching intent, fetches the
 * questions, shows one question per ViewPager page and submits the collected answers with the
 * elapsed seconds. Question pages report back through EventBus, and the subscribers switch the
 * bottom area between the default bar (buttomLayout) and the answer panel (buttomLayout1), filling
 * the panel from currentExamBean. getExamList and onPageSelected keep currentExamBean pointing at
 * the visible question, so the event handlers rely on an exam having loaded first. One Handler
 * drives both the once-a-second timer and the delayed jump to the next page after a correct
 * answer. Per-question selections sit in SPM under index-based keys cleared on start, back and
 * destroy, while ExamManager holds the id, name, entity, answer string and used time shared with
 * other screens.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gensee.utils.StringUtil;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.DoAnswerPagerAdapter;
import com.fenrirex.edu.adapter.PaperListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AnswerResultBean;
import com.fenrirex.edu.entity.EventAnswerBean;
import com.fenrirex.edu.entity.EventDoubleAnswerBean;
import com.fenrirex.edu.entity.EventShowBean;
import com.fenrirex.edu.entity.EventShowPDBean;
import com.fenrirex.edu.entity.ExamEntity;
import com.fenrirex.edu.http.HttpQuestion;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.utils.ABCUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.HtmlFromUtils;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.TimeUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.ZPFragmentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoAnswerActivity extends BaseActivity {

    int i =0;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.countdown_01)
    TextView countdown01;
    @BindView(R.id.countdown_02)
    TextView countdown02;
    @BindView(R.id.countdown_03)
    TextView countdown03;
    @BindView(R.id.countdown_04)
    TextView countdown04;
    @BindView(R.id.countdown_05)
    TextView countdown05;
    @BindView(R.id.countdown_06)
    TextView countdown06;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.buttomLayout1)
    AutoLinearLayout buttomLayout1;

    @BindView(R.id.buttomLayout)
    AutoRelativeLayout buttomLayout;

    @BindView(R.id.questionType)
    TextView questionType;

    @BindView(R.id.icon_fav)
    View iconFav;

    @BindView(R.id.pageNum)
    TextView pageNum;

    @BindView(R.id.titleLayout)
    AutoRelativeLayout titleLayout;

    @BindView(R.id.countdownLayout)
    AutoLinearLayout countdownLayout;

    @BindView(R.id.analyString)
    TextView analyString;

    @BindView(R.id.rightAnswer)
    TextView rightAnswer;

    @BindView(R.id.myAnswer)
    TextView myAnswer;

    @BindView(R.id.checkAnswer)
    Button checkAnswer;

    @BindView(R.id.icon)
    View icon;

    private String exam_id;
    private String exam_name;
    /**
     * Seconds counted only while the activity is resumed; refreshCount displays it and the submit
     * request sends it as the time spent.
     */
    private int currentTime = 0;

    private PaperListAdapter paperListAdapter;

    /**
     * Message 1 is the self-rescheduling timer tick; message 2 carries a target page in its Bundle
     * under "position".
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // The display is refreshed before the increment, so the first tick, one second
                    // after resume, still shows zero seconds.
                    refreshCount();
                    currentTime++;
                    // Re-posting from inside the tick keeps the timer running until onPause or
                    // onResume removes pending what=1 messages.
                    handler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 2:
                    // Sent by EventisRight after a correct answer; the page change also resets the
                    // bottom area, repeated here for the case where onPageSelected does not fire.
                    viewPager.setCurrentItem(msg.getData().getInt("position"));
                    buttomLayout.setVisibility(View.VISIBLE);
                    buttomLayout1.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_do_answer);
        ButterKnife.bind(this);
        // Registration must happen before any question page posts an answer event, or the
        // subscribers below would miss it.
        EventBus.getDefault().register(this);
        initdefalt();
    }

    /**
     * Clears selections for indices 0 to 199 regardless of how many questions the exam has,
     * writing an empty string for multi-choice keys and -1 for single-choice keys so no earlier
     * run's choices show up.
     */
    private void initdefalt(){
        for (int i =0;i<200;i++){
            SPM.getInstance().put(i+"多选择题","").commit();
            SPM.getInstance().put(i+"单选择题",-1).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }

        // Cleanup runs only when an exam actually loaded; it resets indices up to ExamManager's
        // size and, unlike initdefalt, also the two 判断题 keys, where -1 marks no selection.
        if (examEntity != null && !examEntity.getData().isEmpty()){
            for (int i =0;i<ExamManager.getInstance().getSize();i++){
                SPM.getInstance().put(i+"多选择题","").commit();
                SPM.getInstance().put(i+"单选择题",-1).commit();
                SPM.getInstance().put(i+"判断题num",-1).commit();
                SPM.getInstance().put(i+"判断题","").commit();
            }
        }
    }

    /**
     * Handles an answer reported by a question page; currentExamBean must already be the question
     * that was answered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventisRight(EventAnswerBean eventAnswerBean){

        if(eventAnswerBean.isIsright()){
            LogUtil.getInstense().e("正确");
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            // Targets the page after the answered one; with position 3 the pager moves to page 4
            // after 800 ms.
            bundle.putInt("position", eventAnswerBean.getPosition()+1);
            message.setData(bundle);
            handler.sendMessageDelayed(message,800);
        }else{
            // For true/false questions both the correct key and the user's key are looked up in
            // question_items, so the panel shows option text rather than raw keys; a key with no
            // matching item leaves the previous text in place.
            if(eventAnswerBean.isPD()){
                buttomLayout.setVisibility(View.GONE);
                buttomLayout1.setVisibility(View.VISIBLE);
                for (int i=0;i<currentExamBean.getQuestion_items().size();i++){
                    if(currentExamBean.getAnswer().equals(currentExamBean.getQuestion_items().get(i).getQuestion_key())){
                        rightAnswer.setText("参考答案 "+currentExamBean.getQuestion_items().get(i).getQuestion_item());
                    }
                    if(eventAnswerBean.getAnswer().equals(currentExamBean.getQuestion_items().get(i).getQuestion_key())){
                        myAnswer.setText("您的答案 "+currentExamBean.getQuestion_items().get(i).getQuestion_item());
                    }
                }

                HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());

            }else{
                LogUtil.getInstense().e("错误");
                buttomLayout.setVisibility(View.GONE);
                buttomLayout1.setVisibility(View.VISIBLE);
                // Other question types show the stored answer and the user's answer string as they
                // are.
                rightAnswer.setText("参考答案 "+currentExamBean.getAnswer());
                myAnswer.setText("您的答案 "+eventAnswerBean.getAnswer());

                HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventDoubleisRight(EventDoubleAnswerBean eventAnswerBean){

        buttomLayout.setVisibility(View.GONE);
        buttomLayout1.setVisibility(View.VISIBLE);
        rightAnswer.setText("参考答案 "+currentExamBean.getAnswer());
        myAnswer.setText("您的答案 "+eventAnswerBean.getAnswer());

        HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Eventisshow(EventShowBean eventShowBean){
        LogUtil.getInstense().e("=====切换界面传回====="+eventShowBean.getDoublerChoice());

        if (eventShowBean.isIsshow()){
            buttomLayout.setVisibility(View.GONE);
            buttomLayout1.setVisibility(View.VISIBLE);
            rightAnswer.setText("参考答案 "+currentExamBean.getAnswer());

            // A non-empty getDoublerChoice is shown as given; otherwise the single choice index
            // from getChiose is passed through ABCUtil.getABCFromIndex.
            if (StringUtil.isEmpty(eventShowBean.getDoublerChoice())){
                myAnswer.setText("您的答案 "+ABCUtil.getABCFromIndex(eventShowBean.getChiose()));
            }else{
                myAnswer.setText("您的答案 "+eventShowBean.getDoublerChoice());
            }
            HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());


        }else{
            buttomLayout.setVisibility(View.VISIBLE);
            buttomLayout1.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Eventisshow(EventShowPDBean eventShowBean){

        LogUtil.getInstense().e("=====切换界面传回====="+eventShowBean.getChiose());

        if (eventShowBean.isIsshow()){
            buttomLayout.setVisibility(View.GONE);
            buttomLayout1.setVisibility(View.VISIBLE);
            for (int i=0;i<currentExamBean.getQuestion_items().size();i++){
                if(currentExamBean.getAnswer().equals(currentExamBean.getQuestion_items().get(i).getQuestion_key())){
                    rightAnswer.setText("参考答案 "+currentExamBean.getQuestion_items().get(i).getQuestion_item());
                    LogUtil.getInstense().e("判断题切换界面"+currentExamBean.getQuestion_items().get(i).getQuestion_item());
                }
            }
            // -1 means nothing was chosen, matching the -1 written for the 判断题num keys; in that
            // case the user's answer line keeps its previous text.
            if (eventShowBean.getChiose()!=-1){
                myAnswer.setText("您的答案 "+currentExamBean.getQuestion_items().get(eventShowBean.getChiose()).getQuestion_item());
            }

            HtmlFromUtils.setTextFromHtml(context,analyString,""+currentExamBean.getAnswer_analysis());


        }else{
            buttomLayout.setVisibility(View.VISIBLE);
            buttomLayout1.setVisibility(View.GONE);
        }


    }



    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("catagory_id") && bundle.containsKey("catagory_name")) {
            exam_id = bundle.getString("catagory_id");
            exam_name = bundle.getString("catagory_name");
            ExamManager.getInstance().setExam_id(exam_id);
            ExamManager.getInstance().setExam_name(exam_name);

        } else {
            showDataErrToast();
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(exam_name,null);
        // Back closes the screen and clears the multi-choice selections for every question index
        // ExamManager knows.
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                for (int i =0;i<ExamManager.getInstance().getSize();i++){
                    SPM.getInstance().put(i+"多选择题","").commit();
                }
            }
        });

        commonTitleBar.setRightText("交卷",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.getInstense().e("提交答案啊："+ExamManager.getInstance().getAnswerString());
                        // Submits ExamManager's accumulated answer string with currentTime in
                        // seconds.
                        HttpQuestion.user_exam_answer(exam_id, currentTime,ExamManager.getInstance().getAnswerString(), new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.showTextToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(String response) {
                                // Only an OK response moves on; the right-answer count from
                                // AnswerResultBean is passed to AnswerResultActivity as a string,
                                // and the elapsed time is stored in ExamManager first.
                                if (JsonUtil.isOK(response)) {

                                    AnswerResultBean answerResultBean = GsonUtil.GsonToBean(response, AnswerResultBean.class);

                                    LogUtil.getInstense()
                                            .e("提交答案："+response);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("catagory_id", exam_id);
                                    bundle.putString("catagory_name", exam_name);
                                    bundle.putString("RIGHT",""+answerResultBean.getData().getRight_num());
                                    ExamManager.getInstance().setUserTime(currentTime);

                                    gotoActivity(AnswerResultActivity.class, true, bundle);
                                }
                            }
                        });

                    }
                });



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing any pending tick before posting a new one keeps a single timer chain, so
        // repeated resumes do not make time count faster.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping ticks here means time spent in the background is not counted.
        handler.removeMessages(1);
    }

    @Override
    public void initData() {
        getExamList();
    }

    /**
     * The null check skips updates while the views are not bound.
     */
    private void refreshCount() {
        if (countdown01 == null) return;
        String strTime = TimeUtils.secToTime(currentTime);
        // Positions 2 and 5 of the secToTime result are skipped, so a value such as 01:02:03 fills
        // the six views with 0, 1, 0, 2, 0 and 3.
        countdown01.setText(String.valueOf(strTime.charAt(0)));
        countdown02.setText(String.valueOf(strTime.charAt(1)));
        countdown03.setText(String.valueOf(strTime.charAt(3)));
        countdown04.setText(String.valueOf(strTime.charAt(4)));
        countdown05.setText(String.valueOf(strTime.charAt(6)));
        countdown06.setText(String.valueOf(strTime.charAt(7)));
    }

    private void initMsgList() {
        DoAnswerPagerAdapter adapter = new DoAnswerPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to 15 pages on each side of the current one alive, so question pages and their
        // state survive paging.
        viewPager.setOffscreenPageLimit(15);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change resets the bottom area to the default bar; the page's own
                // EventShowBean or EventShowPDBean reopens the panel if the question was answered.
                currentItem = position;
                buttomLayout.setVisibility(View.VISIBLE);
                buttomLayout1.setVisibility(View.GONE);
                currentExamBean = examEntity.getData().get(currentItem);
                changeFavStatus();
                // With 10 questions, position 9 shows 最后一题 and position 3 shows 4/10.
                if (position+1==ExamManager.getInstance().getSize()){
                    pageNum.setText("最后一题");
                }else{
                    pageNum.setText((position+1)+"/"+ExamManager.getInstance().getSize());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Parsed exam response; non-null only after a successful load, which onDestroy checks before
     * clearing keys.
     */
    private ExamEntity examEntity;
    /**
     * Question shown on the current page, read by all event handlers, the favourite button and the
     * check-answer dialog.
     */
    private ExamEntity.ExamBean currentExamBean;
    /**
     * Page index into examEntity's data list, updated by onPageSelected.
     */
    private int currentItem = 0;

    private float downX, upX;

    private void getExamList() {
        HttpQuestion.user_exam_question(exam_id, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (JsonUtil.isOK(response)) {
                        LogUtil.getInstense().e("题目："+response);
                        examEntity = GsonUtil.GsonToBean(response, ExamEntity.class);

                        // An empty question list ends the activity with the server's message
                        // instead of showing an empty pager.
                        if (examEntity.getData().isEmpty()){
                            ToastUtil.showTextToast(examEntity.getMsg());
                            finish();
                            return;
                        }

                        // The header label comes from the first question's type: 1 single choice,
                        // 2 multiple choice, 3 subjective, 4 true/false; any other value leaves
                        // the label unchanged.
                        if(examEntity.getData().get(0).getQuestion_type().equals("1")){
                            questionType.setText("单项选择题");
                        }else if(examEntity.getData().get(0).getQuestion_type().equals("2")){
                            questionType.setText("多项选择题");
                        }else if(examEntity.getData().get(0).getQuestion_type().equals("3")){
                            questionType.setText("主观题");
                        }else if(examEntity.getData().get(0).getQuestion_type().equals("4")){
                            questionType.setText("判断题");
                        }

                        // ExamManager gets the entity before the pager is built, and
                        // onPageSelected reads its size.
                        ExamManager.getInstance().setExamEntity(examEntity);
                        initMsgList();
                        currentExamBean = examEntity.getData().get(currentItem);
                        // Setting page 0 at startup does not fire onPageSelected, so the counter
                        // for the first question is set here.
                        pageNum.setText("1/"+ExamManager.getInstance().getSize());
                    } else {
                        showDataErrToast();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrToast();
                }
            }
        });
    }

    /**
     * A tap before any question has loaded makes favBean null, and the resulting exception is only
     * printed.
     */
    private void doFav() {
        try {
            final ExamEntity.ExamBean favBean = currentExamBean;
            // Sends the question id with its current favourite flag.
            HttpQuestion.user_question_fav_submit(favBean.getId(), favBean.getQuestion_fav(), new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.showTextToast(e.getMessage());
                }

                @Override
                public void onSuccess(String response) {
                    if (JsonUtil.isOK(response)) {
                        // The server toggles the favourite flag. The local copy of the question
                        // sent is flipped to match (1 becomes 2, anything else becomes 1), even if
                        // the user has paged on, and the icon is redrawn.
                        favBean.setQuestion_fav(favBean.getQuestion_fav() == 1 ? 2 : 1);
                        changeFavStatus();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides the favourite icon, refreshes the type label for the current question, so mixed-type
     * exams relabel on each page.
     */
    private void changeFavStatus() {

        if(currentExamBean.getQuestion_type().equals("1")){
            questionType.setText("单项选择题");
        }else if(currentExamBean.getQuestion_type().equals("2")){
            questionType.setText("多项选择题");
        }else if(currentExamBean.getQuestion_type().equals("3")){
            questionType.setText("主观题");
        }else if(currentExamBean.getQuestion_type().equals("4")){
            questionType.setText("判断题");
        }

        // 1 is the favourited state, matching the toggle in doFav; every other value draws the
        // plain icon.
        if (currentExamBean.getQuestion_fav() == 1) {
            iconFav.setBackgroundResource(R.drawable.has_fav);
        } else {
            iconFav.setBackgroundResource(R.drawable.fav_icon);
        }
    }

    @OnClick({R.id.icon_fav, R.id.checkAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_fav:
                doFav();
                break;
            case R.id.checkAnswer:
                // Types 1 and 2 show the stored answer with the analysis; types 3 and 4 show only
                // the analysis, and any other type opens no dialog.
                if(currentExamBean.getQuestion_type().equals("1")){
                    ZPFragmentDialog.newInstance("正确答案 : "+ currentExamBean.getAnswer() +"\r\n\r\n"+currentExamBean.getAnswer_analysis()).show();
                }else if(currentExamBean.getQuestion_type().equals("2")){
                    ZPFragmentDialog.newInstance("正确答案 : "+ currentExamBean.getAnswer() +"\r\n\r\n"+currentExamBean.getAnswer_analysis()).show();
                }else if(currentExamBean.getQuestion_type().equals("3")){
                    ZPFragmentDialog.newInstance("正确答案 : "+"\r\n\r\n"+currentExamBean.getAnswer_analysis()).show();
                }else if(currentExamBean.getQuestion_type().equals("4")){
                    ZPFragmentDialog.newInstance("正确答案 : "+"\r\n\r\n"+currentExamBean.getAnswer_analysis()).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
