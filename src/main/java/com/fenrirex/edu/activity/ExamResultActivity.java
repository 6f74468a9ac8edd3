/*
 * Shows the outcome of one exam attempt parsed from the JSON string in the "result" intent extra:
 * the score, plus right and wrong counts for the radio, check, judge, content and treatise groups.
 * Each group row is only touched when at least one of its two counts is nonzero. The parsed bean
 * stays in a field so the two buttons can later start DoAnswerActivity_V2, either to review that
 * attempt by its log id or to sit the same exam again by its exam id.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ExamResultBean;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * 考试结果
 */
public class ExamResultActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.radio_right)
    TextView radioRight;
    @BindView(R.id.radio_wrong)
    TextView radioWrong;
    @BindView(R.id.ll_danxiang)
    LinearLayout llDanxiang;
    @BindView(R.id.check_right)
    TextView checkRight;
    @BindView(R.id.check_wrong)
    TextView checkWrong;
    @BindView(R.id.ll_duoxiang)
    LinearLayout llDuoxiang;
    @BindView(R.id.judge_right)
    TextView judgeRight;
    @BindView(R.id.judge_wrong)
    TextView judgeWrong;
    @BindView(R.id.ll_panduan)
    LinearLayout llPanduan;
    @BindView(R.id.content_right)
    TextView contentRight;
    @BindView(R.id.content_wrong)
    TextView contentWrong;
    @BindView(R.id.ll_jianda)
    LinearLayout llJianda;
    @BindView(R.id.treatise_right)
    TextView treatiseRight;
    @BindView(R.id.treatise_wrong)
    TextView treatiseWrong;
    @BindView(R.id.ll_lunshu)
    LinearLayout llLunshu;
    @BindView(R.id.look_jiexi_tv)
    TextView lookJiexiTv;
    @BindView(R.id.one_again_tv)
    TextView oneAgainTv;
    /**
     * Parsed attempt. It is set only in getFromIntent, and onViewClicked checks it for null before
     * reading from it.
     */
    private ExamResultBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // Sets the layout whose views the @BindView fields below refer to.
        setContentView(R.layout.activity_exam_result);
    }

    @Override
    public void getFromIntent() {
        String result = getIntent().getStringExtra("result");
        // On an empty string nothing is parsed and bean stays null, so the buttons have no attempt
        // to open.
        if (!result.isEmpty()) {
            bean = GsonUtil.GsonToBean(result, ExamResultBean.class);
            // The score is padded with fixed spaces. For example, a score of 85 renders as "得分
            // 85分".
            scoreTv.setText("得分   " + bean.getData().getScore() + "分");
            // A row is shown and filled only when its right or wrong count is nonzero. For
            // example, check_right 0 and check_wrong 3 shows the row with "0" and "3", while 0 and
            // 0 leaves the row as the layout has it.
            if (bean.getData().getCheck_right() != 0 || bean.getData().getCheck_wrong() != 0) {
                llDuoxiang.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the int count into text. Passing the int straight to
                // setText would make Android read it as a string resource id.
                checkRight.setText("" + bean.getData().getCheck_right());
                checkWrong.setText("" + bean.getData().getCheck_wrong());
            }
            if (bean.getData().getContent_right() != 0 || bean.getData().getContent_wrong() != 0) {
                llJianda.setVisibility(View.VISIBLE);
                contentRight.setText("" + bean.getData().getContent_right());
                contentWrong.setText("" + bean.getData().getContent_wrong());
            }
            if (bean.getData().getJudge_right() != 0 || bean.getData().getJudge_wrong() != 0) {
                llPanduan.setVisibility(View.VISIBLE);
                judgeRight.setText("" + bean.getData().getJudge_right());
                judgeWrong.setText("" + bean.getData().getJudge_wrong());
            }
            if (bean.getData().getTreatise_right() != 0 || bean.getData().getTreatise_wrong() != 0) {
                llLunshu.setVisibility(View.VISIBLE);
                treatiseRight.setText("" + bean.getData().getTreatise_right());
                treatiseWrong.setText("" + bean.getData().getTreatise_wrong());
            }
            if (bean.getData().getRadio_right() != 0 || bean.getData().getRadio_wrong() != 0) {
                llDanxiang.setVisibility(View.VISIBLE);
                radioRight.setText("" + bean.getData().getRadio_right());
                radioWrong.setText("" + bean.getData().getRadio_wrong());
            }
        }

    }

    @Override
    public void initViews() {
        // The left image only closes this screen and starts nothing else.
        commonTitleBar.setMiddleText("练习报告", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.look_jiexi_tv, R.id.one_again_tv})
    public void onViewClicked(View view) {
        if (bean == null) {
            showDataErrToast();
            return;
        }
        switch (view.getId()) {
            case R.id.look_jiexi_tv:
                // The review path sends the attempt's log_id and the exam name, then finishes this
                // screen so Back does not return to the result.
                Intent intent = new Intent(context, DoAnswerActivity_V2.class);
                intent.putExtra("log_id", bean.getData().getLog_id());
                intent.putExtra("catagory_name", bean.getData().getName());
                startActivity(intent);
                finish();
                break;
            case R.id.one_again_tv:
                // The retry path sends the exam id as text under catagory_id. For example, exam id
                // 12 becomes "12", alongside the exam name.
                Bundle bundle = new Bundle();
                bundle.putString("catagory_id", "" + bean.getData().getExam_id());
                bundle.putString("catagory_name", bean.getData().getName());
                gotoActivity(DoAnswerActivity_V2.class, true, bundle);
                break;
        }
    }
}
