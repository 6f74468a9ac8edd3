/*
 * Shows the question-bank home screen: a summary of the finished count, wrong count and correct
 * ratio fetched by HttpUser.getExamLib, and entry rows that open the record, wrong-question,
 * favorites and exercise screens. initData refreshes the summary. A failed request leaves the
 * three text views unchanged.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ExamLibBean;
import com.fenrirex.edu.entity.QuestionCategoryEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class QuestionBankActivity extends BaseActivity {

	@BindView(R.id.commonTitleBar)
	CommonTitleBar commonTitleBar;
	@BindView(R.id.ll_choice_three)
	LinearLayout llChoiceThree;

	@BindView(R.id.ll_cuoti)
	LinearLayout llCuoti;
	@BindView(R.id.ll_shoucang)
	LinearLayout llShoucang;
	@BindView(R.id.ll_linian)
	RelativeLayout llLinian;
	@BindView(R.id.ll_xueke)
	RelativeLayout llXueke;
	@BindView(R.id.ll_kaoqian)
	RelativeLayout llKaoqian;
	@BindView(R.id.ll_jilu)
	LinearLayout llJilu;
	@BindView(R.id.finish_num)
	TextView finishNum;
	@BindView(R.id.cuo_tv)
	TextView cuoTv;
	@BindView(R.id.zhengque_lv)
	TextView zhengqueLv;
	@BindView(R.id.head_layout)
	AutoRelativeLayout headLayout;
	private QuestionCategoryEntity questionCategoryEntity;

	@Override
	public void oncreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_question_bank);
		ButterKnife.bind(this);
	}

	@Override
	public void initViews() {
		commonTitleBar.setMiddleText("题库", null);
		commonTitleBar.setTitleWhite();
		commonTitleBar.setLeftImage(R.drawable.zppx_6, v -> finish());

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initData() {
		// The reply is logged and parsed, and each number is turned into text by concatenating it
		// with an empty string.
		HttpUser.getExamLib(new SimpleCallBack<String>() {
			@Override
			public void onSuccess(String info) {
				LogUtil.getInstense().e("题库首页：" + info);
				ExamLibBean examLibBean = GsonUtil.GsonToBean(info, ExamLibBean.class);

				finishNum.setText("" + examLibBean.getData().getTotal_num());
				cuoTv.setText("" + examLibBean.getData().getWrong_num());
				// The ratio gets a percent sign appended, so a ratio of 75 is shown as 75%.
				zhengqueLv.setText("" + examLibBean.getData().getRatio() + "%");


			}

			@Override
			public void onError(ApiException e) {

			}
		});


	}

	@Override
	public void getFromIntent() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	/**
	 * Screens are opened in two ways. ll_cuoti and ll_shoucang call gotoActivity directly and
	 * leave intent null, while the other rows build an Intent that is started after the switch.
	 * The three exercise rows ll_linian, ll_xueke and ll_kaoqian open SubjectExerciseActivity with
	 * extra mtype 1, 2 or 4 respectively.
	 */
	@OnClick({R.id.ll_cuoti, R.id.ll_shoucang, R.id.ll_linian, R.id.ll_xueke, R.id.ll_kaoqian, R.id.ll_jilu})
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.ll_jilu:
				intent = new Intent(this, AnswerRecordActivity_V2.class);
				break;
			case R.id.ll_cuoti:
				gotoActivity(ErrorQuestionBankActivity.class);
				break;
			case R.id.ll_shoucang:
				gotoActivity(FavQuestionBankActivity.class);
				break;
			case R.id.ll_linian:
				intent = new Intent(context, SubjectExerciseActivity.class);
				intent.putExtra("mtype", 1);
				break;
			case R.id.ll_xueke:
				intent = new Intent(context, SubjectExerciseActivity.class);
				intent.putExtra("mtype", 2);
				break;
			case R.id.ll_kaoqian:
				intent = new Intent(context, SubjectExerciseActivity.class);
				intent.putExtra("mtype", 4);
				break;
		}
		// intent stays null for the two gotoActivity cases and for any id not listed, so only the
		// Intent-building rows reach startActivity.
		if (intent != null) {
			startActivity(intent);
		}
	}
}
