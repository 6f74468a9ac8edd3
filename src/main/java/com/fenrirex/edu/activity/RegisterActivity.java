/*
 * Collects a name, phone number, SMS code and password, and registers a new account. Tapping the
 * code label first checks the phone number. It then starts a 60-second countdown that locks the
 * label and asks the server to send a register-type code. The register button runs only while the
 * agreement flag is set; it checks each field in turn and posts them. On success the phone number
 * and password are saved through DataHelper and the login screen opens with a FromRegister flag.
 * The eye and checkbox views each flip a boolean and restyle their view.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_login_img)
    ImageView topLoginImg;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.messageCountDown)
    TextView messageCountDown;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.eye)
    View eye;
    @BindView(R.id.checkbox)
    View checkbox;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.container)
    AutoRelativeLayout container;
    @BindView(R.id.regist)
    Button regist;
    @BindView(R.id.login)
    TextView login;
    /**
     * Starts true, so the agreement counts as accepted until the checkbox is first tapped;
     * register() is reached only while this holds.
     */
    boolean ischeck = true;

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("用户注册", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    private int currentTime = 60;
    /**
     * Kept so onDestroy can cancel a countdown that is still running; each new code request
     * replaces it with a fresh timer.
     */
    private MyCountDownTimer myCountDownTimer;

    //获取验证码
    private void getCode() {
        // Checks run in order and stop at the first failure, so an empty number shows the
        // empty-number toast rather than the format toast.
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (!auth_phone(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent and is not stopped in onError, so the
        // label stays locked for the full 60 seconds even when sending fails.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1 * 1000);
        myCountDownTimer.start();
        HttpUser.sendSMS(HttpUser.CODE_TYPE_REGISTER,phoneNum.getText().toString(),new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtil.getInstense().e(e);
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e(s);
                // Only a reply that JsonUtil.isOK accepts shows the sent toast; any other reply is
                // only logged.
                if (JsonUtil.isOK(s)) {
                    ToastUtil.showTextToast("信息发送成功");
                }
            }
        });
    }

    /**
     * Drives the code label: each tick, about once a second, disables clicks and shows the whole
     * seconds left, and onFinish restores the prompt text and clickability.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            messageCountDown.setClickable(false);
            // Integer division drops the remainder, so 59400 ms left shows as 59秒后重试.
            messageCountDown.setText(millisUntilFinished / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            messageCountDown.setText("获取验证码");
            messageCountDown.setClickable(true);
        }
    }

    //注册
    private void register() {
        // Fields are checked as name, phone, code, password, stopping at the first empty one; this
        // path does not re-run the phone format check that getCode uses.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastUtil.showTextToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(message.getText().toString())) {
            ToastUtil.showTextToast("验证码不能为空");
            return;
        }
        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showTextToast("请填写密码");
            return;
        }
        HttpUser.register(edtName.getText().toString(),phoneNum.getText().toString(),message.getText().toString(),password.getText().toString(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtil.getInstense().e(e);
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e(s);
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e(s);
                    // The value stored under username is the phone number, not the entered name.
                    DataHelper.setStringSF(RegisterActivity.this, "username", phoneNum.getText().toString());
                    DataHelper.setSecretSF(RegisterActivity.this, "password", password.getText().toString());
                    ToastUtil.showTextToast("恭喜你,注册成功");
                    Bundle bundle = new Bundle();
                    // The FromRegister value of 1 tells LoginActivity that it was opened after a
                    // registration.
                    bundle.putInt("FromRegister", 1);
                    gotoActivity(LoginActivity.class, false, bundle);
                }
            }
        });
    }

    /**
     * One handler serves five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.regist, R.id.agreement, R.id.messageCountDown, R.id.eye, R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist:
                if (ischeck) {
                    register();
                } else {
                    ToastUtil.showTextToast("请阅读并同意《用户服务协议》");
                }
                break;
            case R.id.agreement:
                WebViewActivity.gotoWeb(context, "用户协议", "http://edu-app.example/privacy/");
                break;
            case R.id.messageCountDown:
                getCode();
                break;
            case R.id.eye:
                // True shows the password as plain text and false masks it; the flag starts false.
                isEye = !isEye;
                if (isEye) {
                    password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                break;
            case R.id.checkbox:
                // Flipping ischeck swaps the checkbox background between two drawables, so the
                // view tracks the flag that gates register().
                ischeck = !ischeck;
                if (ischeck) {
                    checkbox.setBackground(getResources().getDrawable(R.drawable.zppx_655));
                } else {
                    checkbox.setBackground(getResources().getDrawable(R.drawable.zppx_65));
                }
                break;
        }
    }
    boolean isEye = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the label after the screen is gone; the
        // null check covers a screen where no code was ever requested.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Requires exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. For
     * example 13812345678 matches, while 12812345678 fails on its second digit and a 10-digit
     * number fails on length.
     */
    private boolean auth_phone(String num) {//校验是否符合手机号码的规则
        String regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
        return Pattern.compile(regex).matcher(num).matches();
    }

}
