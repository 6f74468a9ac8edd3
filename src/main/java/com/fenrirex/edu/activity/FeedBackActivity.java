/*
 * Collects a feedback message and a phone number, and submits them when the title bar's right-hand
 * text is tapped. submitContent checks the two fields in order, showing a toast and stopping at
 * the first empty one. It then sends both texts. An OK response thanks the user and closes the
 * screen, while a request error shows its message and keeps the input.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.title_layout)
    AutoLinearLayout titleLayout;
    @BindView(R.id.problem_content)
    EditText problemContent;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.container)
    AutoLinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("意见反馈", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitContent();
            }
        });

    }


    @Override
    public void initData() {

    }

    private void submitContent() {
        // The content is checked before the phone number, so with both fields empty only the
        // feedback prompt appears.
        if (EmptyUtil.isEmpty(this.problemContent)) {
            ToastUtil.showTextToast("请填写反馈信息");
            return;
        }
        if (EmptyUtil.isEmpty(this.phoneNum)) {
            ToastUtil.showTextToast("请填写联系电话");
            return;
        }
        // Both texts are sent exactly as typed, with no trimming.
        HttpUser.user_feedback_submit(this.problemContent.getText().toString(), this.phoneNum.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                is403(s);
                // Only an OK response closes the screen. Otherwise the typed text stays in place.
                if (JsonUtil.isOK(s)) {
                    ToastUtil.showTextToast("感谢您的反馈");
                    finish();
                }
            }
        });
    }
}
