/*
 * Lets a user reset a forgotten password in one screen: request an SMS code for a phone number,
 * then submit the phone, the code and the new password entered twice. Requesting a code starts a
 * 60-second countdown that locks the code button and sends the SMS request at the same time.
 * Submitting checks every input locally first and calls the server only when all checks pass. The
 * screen closes only when the server's reply is accepted. oncreate inflates the layout and binds
 * the views, and the other methods rely on those views; onDestroy cancels any running countdown.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.regex.Pattern;

public class FindPswStepOneActivity extends BaseActivity {


    CommonTitleBar titlebar;
    EditText phoneNum;
    EditText message;
    AutoLinearLayout titleLayout;
    TextView messageCountDown;
    Button nextStep;
    AutoRelativeLayout container;
    EditText password;
    EditText passwordAgain;
    private int currentTime = 60;

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpsw_step_one);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

        titlebar.setMiddleText("找回密码", null);
        // The left icon of the title bar closes this screen without a result.
        titlebar.setLeftImage(R.drawable.zppx_4, v -> {
            this.finish();
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Sends a click to its action by view id. Clicks on any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageCountDown:
                getCode();
                break;
            case R.id.nextStep:
                submitAction();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. A code is requested only for
     * a non-empty number that passes auth_phone.
     */
    private void getCode() {
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;

        }
        if (!auth_phone(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("输入正确的手机号码");
            return;
        }
        //倒计时
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        // Runs for 60,000 ms with one tick per second. Each tick makes the button unclickable, and
        // onFinish makes it clickable again. It starts before the request, so the button stays
        // locked even if the send fails.
        myCountDownTimer.start();

        // The find-password code type is sent with the number. A failed call shows the exception
        // message.
        HttpUser.sendSMS(HttpUser.CODE_TYPE_FIND_PSW, phoneNum.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                // The confirmation toast shows only when JsonUtil.isOK accepts the reply. Any
                // other reply is ignored without a message.
                if (JsonUtil.isOK(data)) {
                    ToastUtil.showTextToast("验证码已发送");
                }
            }
        });
    }

    /*提交信息*/
    private void submitAction() {
        // Checks the phone, code, password and confirmation for emptiness, in that order, and then
        // checks that the two passwords match. The first failure shows its toast and returns, so
        // no request is sent.
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(message.getText().toString())) {
            ToastUtil.showTextToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            ToastUtil.showTextToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain.getText().toString())) {
            ToastUtil.showTextToast("请再次输入密码");
            return;
        }
        // The comparison is exact, so a difference in case or a trailing space counts as a
        // mismatch.
        if (!password.getText().toString().equals(passwordAgain.getText().toString())) {
            ToastUtil.showTextToast("两次输入的密码不一致");
            return;
        }

        // Only the first password field is sent, because the check above has already made both
        // fields equal.
        HttpUser.passport_find_password(phoneNum.getText().toString(), message.getText().toString(),
                password.getText().toString(), new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.showTextToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Logs the raw server reply at error level before it is checked.
                        LogUtil.getInstense().e("忘记密码改密码：" + data);
                        // The screen closes only on an accepted reply. Any other reply leaves the
                        // form open with no message.
                        if (JsonUtil.isOK(data)) {
                            ToastUtil.showTextToast("密码修改成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The whole string must match: a leading 1, one character from the class, one digit, then
     * eight more digits, for 11 characters. For example, 13812345678 matches, and the 10-character
     * 1381234567 fails.
     */
    private boolean auth_phone(String phone) {
        return Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$").matcher(phone).matches();
    }

    /**
     * Drives the code button's label and clickability while the resend wait runs.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            messageCountDown.setClickable(false);
            // Integer division drops the fraction, so 59,800 ms left shows as 59.
            messageCountDown.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            messageCountDown.setText("获取验证码");
            messageCountDown.setClickable(true);
        }
    }

    /**
     * Holds the latest timer so that onDestroy can cancel it.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after getCode has passed validation, hence the null check.
        // Cancelling it stops ticks from updating views after the screen is destroyed.
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
    }
}
