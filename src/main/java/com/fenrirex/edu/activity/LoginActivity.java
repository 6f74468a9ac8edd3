/*
 * Runs the phone-and-password login. ButterKnife binds the views in oncreate, getFromIntent sets
 * fromRegister, and initViews prefills the phone from the stored username and, only after
 * registration, the stored password. The binding routes taps to onViewClicked. There, the login
 * button calls doLogin, which validates the fields and disables the button for the duration of the
 * request. On an OK response it saves the login data and opens MainActivity.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

/**
 * Login screen (phone and password). A successful login is kept (token and the saved phone and
 * password) so the next launch logs in by itself, then MainActivity opens. RegisterActivity hands
 * it "FromRegister" after saving the new account's phone and password, which are filled in here.
 */
public class LoginActivity extends BaseActivity {

    CommonTitleBar titlebar;
    EditText phoneNum;
    EditText password;
    Button login;

    /**
     * True only when the FromRegister extra holds 1; it decides whether the saved password is
     * filled in.
     */
    private boolean fromRegister = false;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("FromRegister")) {
            // A missing extras bundle or key leaves the default false, and a value such as 0 or 2
            // also gives false.
            fromRegister = extras.getInt("FromRegister") == 1;
        }
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("登录", null);
        String username = DataHelper.getStringSF(this, "username");
        if (!TextUtils.isEmpty(username)) {
            phoneNum.setText(username);
        }
        if (fromRegister) {
            password.setText(DataHelper.getSecretSF(this, "password"));
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Register and forgot-password only open their screens; neither reads any field.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                doLogin();
                break;
            case R.id.register:
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.forgetPsw:
                gotoActivity(FindPswStepOneActivity.class);
                break;
        }
    }

    private void doLogin() {
        // The phone is trimmed, but the password is sent exactly as typed, so spaces in it count.
        final String phone = phoneNum.getText().toString().trim();
        final String psw = password.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showTextToast("请填写密码");
            return;
        }
        // The button stays disabled until either callback runs, so repeated taps can't start
        // parallel logins.
        login.setEnabled(false);
        HttpUser.doLogin(phone, psw, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                login.setEnabled(true);
                LogUtil.getInstense().e(e);
                // Code 1002 gets a fixed network message instead of the exception text.
                if (1002 == e.getCode()) {
                    ToastUtil.showTextToast("连接网络失败,请检查网络设置");
                } else {
                    ToastUtil.showTextToast(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String response) {
                login.setEnabled(true);
                // The response is parsed before the status check, so the server's msg is available
                // for the failure toast.
                LoginEntity loginEntity = GsonUtil.GsonToBean(response, LoginEntity.class);
                if (JsonUtil.isOK(response)) {
                    // The login data, then the credentials, then the logged-in flag are stored
                    // before MainActivity opens.
                    UserManager.getInstance().saveLoginEntry(loginEntity);
                    UserManager.getInstance().saveUserInfo(phone, psw);
                    UserManager.getInstance().setLogin(true);
                    gotoActivity(MainActivity.class, true);
                } else {
                    // A null entity falls back to the generic 登录失败 text.
                    ToastUtil.showTextToast(loginEntity != null ? loginEntity.getMsg() : "登录失败");
                }
            }
        });
    }
}
