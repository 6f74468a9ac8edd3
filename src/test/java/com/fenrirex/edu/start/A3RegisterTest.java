/*
 * Runs registration against the stub server. The happy path registers with the code the server
 * issued, then checks that login receives the phone and password and gets through to the main
 * screen. The second test trips each refusal in turn, waiting for its toast before filling the
 * next field.
 */
package com.fenrirex.edu.start;

import android.content.Intent;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.RegisterActivity;
import com.fenrirex.edu.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.type;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** A3: register with name, phone, SMS code and password after agreeing to the terms, then log in. */
@RunWith(RobolectricTestRunner.class)
public class A3RegisterTest {

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        RegisterActivity r = start(RegisterActivity.class);
        type(r, R.id.edtName, "王五");
        type(r, R.id.phone_num, "13900000009");
        click(r, R.id.messageCountDown);
        waitToast("信息发送成功");
        // The code is read back from the server's record for this phone, so no SMS is needed.
        String code = ApiServer.lastCode("13900000009");
        assertNotNull(code);
        type(r, R.id.message, code);
        type(r, R.id.password, "abc123");
        click(r, R.id.regist);
        Intent toLogin = waitStarted(r, LoginActivity.class);
        // A missing FromRegister extra reads as 0 and fails this check.
        assertEquals(1, toLogin.getIntExtra("FromRegister", 0));
        assertEquals("王五", ApiServer.userByMobile("13900000009").get("name").getAsString());
        // Whatever is stored under password must differ from the plain text typed above.
        assertNotEquals("abc123", DataHelper.getStringSF(r, "password"));

        // Login is started with the very intent that register produced.
        LoginActivity login = start(LoginActivity.class, toLogin);
        assertEquals("13900000009", ((TextView) login.findViewById(R.id.phone_num)).getText().toString());
        assertEquals("abc123", ((TextView) login.findViewById(R.id.password)).getText().toString());
        click(login, R.id.login);
        waitStarted(login, MainActivity.class);
    }

    @Test
    public void emptyFieldsBadPhoneAndTermsNotAgreedAreRefused() {
        RegisterActivity r = start(RegisterActivity.class);
        click(r, R.id.regist);
        waitToast("姓名不能为空");
        type(r, R.id.edtName, "王五");
        click(r, R.id.regist);
        waitToast("手机号码不能为空");
        type(r, R.id.phone_num, "12345");
        click(r, R.id.messageCountDown);
        waitToast("输入正确的手机号码");
        // The toast that follows says the terms are not agreed, so this tap is expected to untick
        // a box that starts ticked.
        click(r, R.id.checkbox);
        click(r, R.id.regist);
        waitToast("请阅读并同意《用户服务协议》");
        idleUntil(() -> true);
        // The bad number must have had no code issued.
        assertEquals(null, ApiServer.lastCode("12345"));
    }
}
