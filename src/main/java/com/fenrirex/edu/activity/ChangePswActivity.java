/*
 * Lets the user change the password with an SMS code. Tapping messageCountDown checks the number
 * typed into the oldPSW field, starts a 60-second cooldown and asks HttpUser to send a
 * find-password code to that number. onViewClicked checks the form fields in order and writes the
 * first problem into tips. It then submits the oldPSW text, the code and the new password. On
 * success the new password is stored through DataHelper and the user is sent to LoginActivity. The
 * cooldown timer is kept in a field so onDestroy can cancel it.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChangePswActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    EditText oldPSW;
    EditText message;
    EditText newPSW;
    EditText newPSWAgain;
    TextView tips;

    AutoRelativeLayout container;
    Button submit;
    TextView messageCountDown;

    /**
     * Holds only the most recently started timer; each getCode call replaces it.
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_psw);

        ButterKnife.bind(this);

    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("修改密码", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        messageCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void getCode() {
        // Both checks return before the timer starts, so a bad number neither sends an SMS nor
        // locks the button.
        if (TextUtils.isEmpty(oldPSW.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (!auth_phone(oldPSW.getText().toString())) {
            ToastUtil.showTextToast("输入正确的手机号码");
            return;
        }
        // 1 * 60 * 1000 = 60000 ms with a tick every 1000 ms. The timer starts before the request,
        // so the button locks even if the send later fails.
        myCountDownTimer = new MyCountDownTimer(1 * 60 * 1000, 1000);//初始化倒计时时间
        myCountDownTimer.start();

        // The text of oldPSW is sent as the phone number. A response that JsonUtil.isOK rejects
        // gives no message.
        HttpUser.sendSMS(HttpUser.CODE_TYPE_FIND_PSW, oldPSW.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    ToastUtil.showTextToast("验证码已发送");
                }
            }
        });
    }

    //改密码
    public void onViewClicked() {
        // Clearing tips first means only this attempt's message is shown.
        tips.setText("");

        if (EmptyUtil.isEmpty(oldPSW)) {
            tips.setText("请输入密码");
            return;
        }
        if (EmptyUtil.isEmpty(message)) {
            tips.setText("请输入验证码");
            return;
        }
        if (EmptyUtil.isEmpty(newPSWAgain)) {
            tips.setText("请再次输入密码");
            return;
        }
        // newPSW is not checked for emptiness on its own. Because newPSWAgain is non-empty at this
        // point, an empty newPSW fails this equality test and shows the mismatch message.
        if (!newPSW.getText().toString().equals(newPSWAgain.getText().toString())) {
            tips.setText("两次输入的密码不一致");
            return;
        }

        // newPSWAgain is sent as the new password; after the check above it equals newPSW. Errors
        // go into tips rather than a toast.
        HttpUser.modifyPassWord(oldPSW.getText().toString(), message.getText().toString(), newPSWAgain.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                tips.setText(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    ToastUtil.showTextToast("修改密码成功,请重新登录");
                    // The stored password is updated before leaving, so the saved credentials
                    // match the new password.
                    DataHelper.setSecretSF(ChangePswActivity.this, "password", newPSWAgain.getText().toString());
                    gotoActivity(LoginActivity.class, true);
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Accepts 11 digits starting with 1, with the second digit from the listed set. For example,
     * 13812345678 matches, while 12012345678 fails on its second digit.
     */
    private boolean auth_phone(String phone) {//正则表达式判断合法的号码
        Pattern pattern_phone = Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$");
        Matcher matcher_phone = pattern_phone.matcher(phone);
        return matcher_phone.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after getCode has run, hence the null check. Cancelling stops
        // further ticks from touching the view after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

    }

    /**
     * 自定义CountDownTimer
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows whole seconds by integer division, so 59400 ms left displays 59. Making the view
         * unclickable on each tick stops a tap from starting a second request during the
         * countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            messageCountDown.setClickable(false);
            //防止计时过程中重复点击
            messageCountDown.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        /**
         * Restores the label and clickability so a new code can be requested.
         */
        @Override
        public void onFinish() {
            //计时完毕时触发
            messageCountDown.setText("获取验证码");
            messageCountDown.setClickable(true);
        }
    }

    private int currentTime = 60;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentTime--;
            if (currentTime > 0) {
                messageCountDown.setEnabled(false);
                messageCountDown.setText(currentTime + "秒后重试");
                handler.sendEmptyMessageDelayed(1, 1000);
                messageCountDown.setBackgroundResource(R.drawable.dark_button_bg);
            } else if (currentTime == 0) {
                messageCountDown.setEnabled(true);
                messageCountDown.setText("发送验证码");
                messageCountDown.setBackgroundResource(R.drawable.blue_button_bg);
            } else {
                messageCountDown.setEnabled(true);
                messageCountDown.setText("发送验证码");
                messageCountDown.setBackgroundResource(R.drawable.blue_button_bg);
            }
        }
    };

}
