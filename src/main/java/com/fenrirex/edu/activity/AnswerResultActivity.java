/*
 * Shows a practice report built from what the launching intent carries and from the shared
 * ExamManager, then offers two buttons that hand the same category id and name on to the next
 * screen. getFromIntent reads the extras, keeps the id and name in fields and writes into the time
 * and rightNum views, so it needs the bindings made in oncreate to be in place. onViewClicked
 * reads those two fields back, which means the buttons forward whatever getFromIntent stored.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.manager.ExamManager;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * 答案报告
 */
public class AnswerResultActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rightNum)
    TextView rightNum;
    @BindView(R.id.num_layout)
    AutoLinearLayout numLayout;
    @BindView(R.id.icon)
    View icon;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.titleLayout)
    AutoRelativeLayout titleLayout;
    @BindView(R.id.checkAnswer)
    Button checkAnswer;
    @BindView(R.id.tryAgain)
    Button tryAgain;
    @BindView(R.id.buttom_layout)
    AutoRelativeLayout buttomLayout;

    /**
     * Set only when both category keys are present in the extras, and null otherwise;
     * onViewClicked forwards them as they are.
     */
    private String exam_id;
    private String exam_name;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_result);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Both keys must be present or nothing is shown and the fields stay null. The "RIGHT"
        // extra is not checked here, and only its text is shown.
        if (extras.containsKey("catagory_id") && extras.containsKey("catagory_name")) {
            String right = extras.getString("RIGHT");
            exam_id = extras.getString("catagory_id");
            exam_name = extras.getString("catagory_name");
            // The elapsed time comes from the ExamManager singleton's state, not from the intent,
            // so it reflects whatever that manager last recorded.
            time.setText("练习用时  " + ExamManager.getInstance().getUseTime());
            rightNum.setText("正确数  " + right);
        } else {
            showDataErrToast();
        }

    }

    @Override
    public void initViews() {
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Both buttons build a fresh bundle with the same two keys, spelled as getFromIntent reads
     * them. They differ only in the target activity, AnswerExplainActivity or DoAnswerActivity.
     */
    @OnClick({R.id.checkAnswer, R.id.tryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAnswer:
                Bundle bundle = new Bundle();
                bundle.putString("catagory_id", exam_id);
                bundle.putString("catagory_name", exam_name);
                gotoActivity(AnswerExplainActivity.class, true, bundle);
                break;
            case R.id.tryAgain:
                bundle = new Bundle();
                bundle.putString("catagory_id", exam_id);
                bundle.putString("catagory_name", exam_name);
                gotoActivity(DoAnswerActivity.class, true, bundle);
                break;
        }
    }
}
