/*
 * Changes the account's phone number using an SMS code. The bound views send taps to
 * onViewClicked. The countdown view requests a code through getCode, which checks the number with
 * auth_phone, starts a 60-second MyCountDownTimer and sends the SMS. Next step runs submitAction,
 * which sends the number and code and closes the screen on success. The timer is kept in a field,
 * so onDestroy can cancel it.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * 更换手机号码：新号码 + 短信验证码
 */
public class ModifyPhoneNumStepOneActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.messageCountDown)
    TextView messageCountDown;

    /**
     * Replaced on each code request, then cancelled and cleared in onDestroy so its callbacks stop
     * touching the views.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_phone_step_one);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("更换手机号", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.messageCountDown, R.id.nextStep})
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

    private void getCode() {
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (!auth_phone(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("输入正确的手机号码");
            return;
        }
        // The countdown starts before the SMS request returns, so it runs even when sending fails.
        // With 60 * 1000 ms and 1000 ms ticks, the label updates about once per second.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        HttpUser.sendSMS(HttpUser.CODE_TYPE_CHANGE_MOBILE, phoneNum.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                // A reply that is not OK shows nothing; only success is announced.
                if (JsonUtil.isOK(data)) {
                    ToastUtil.showTextToast("验证码已发送");
                }
            }
        });
    }

    private void submitAction() {
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        // Only emptiness is checked here, and unlike getCode no format check is applied to the
        // number or the code.
        if (TextUtils.isEmpty(message.getText().toString())) {
            ToastUtil.showTextToast("验证码不能为空");
            return;
        }
        HttpUser.modifyPhoneNum(phoneNum.getText().toString(), message.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                if (JsonUtil.isOK(response)) {
                    ToastUtil.showTextToast("手机号修改成功");
                    finish();
                } else {
                    // The server's msg is shown, and optString yields an empty string when msg is
                    // absent. If the body is not JSON, showDataErrToast is used instead.
                    try {
                        ToastUtil.showTextToast(new JSONObject(response).optString("msg"));
                    } catch (Exception e) {
                        showDataErrToast();
                    }
                }
            }
        });
    }

    /**
     * Accepts exactly eleven characters: a 1, then one character from the class [3|4|5|7|8], then
     * nine digits. For example, 13812345678 matches, while 12812345678 fails at the second
     * character.
     */
    private boolean auth_phone(String phone) {
        return Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$").matcher(phone).matches();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is turned off on each tick, so taps during the countdown don't request
            // another code.
            messageCountDown.setClickable(false);
            // Shows whole seconds left, rounded down; for example, 45300 ms shows 45秒后重试.
            messageCountDown.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            // Restores the label and makes the view tappable again for a new request.
            messageCountDown.setText("获取验证码");
            messageCountDown.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested on this screen.
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }
}
