/*
 * Robolectric tests for logging in with a phone number and password. A correct login opens main,
 * finishes the login screen, stores the token the stub server issued, and keeps the password only
 * in secret storage. The name then appears on the "mine" tab. A wrong password shows the server's
 * message and keeps the screen, empty fields are refused one at a time, and the register and reset
 * links open their screens.
 */
package com.fenrirex.edu.start;

import android.content.Intent;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.FindPswStepOneActivity;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.RegisterActivity;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.SPM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.type;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A2: log in with phone and password; links to register and to the password reset. */
@RunWith(RobolectricTestRunner.class)
public class A2LoginTest {

    @Test
    public void seededUserLogsInAndMainShowsTheirNameInMine() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        Intent main = waitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(UserManager.getInstance().isLogin());
        // The token saved locally must be the same one the stub server recorded for user 1.
        assertEquals(ApiServer.userById(1).get("access_token").getAsString(), SPM.getInstance().getString("token", ""));
        // The password is read back as plain text only through the secret store. The check below
        // shows that the plain string store under the same key does not hold it as typed.
        assertEquals("123456", DataHelper.getSecretSF(RuntimeEnvironment.getApplication(), "password"));
        assertNotEquals("123456", DataHelper.getStringSF(RuntimeEnvironment.getApplication(), "password"));

        MainActivity m = start(MainActivity.class, main);
        ((com.flyco.tablayout.CommonTabLayout) m.findViewById(R.id.tl_2)).setCurrentTab(3);
        TextView name = m.findViewById(R.id.userName);
        idleUntil(() -> "张三".equals(name.getText().toString()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_num, "13800000001");
        type(login, R.id.password, "000000");
        click(login, R.id.login);
        // The message comes from the server's reply, not from local validation, and neither the
        // login nor the screen's finish may happen.
        waitToast("账号或密码错误");
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefusedAndTheLinksOpenRegisterAndReset() {
        LoginActivity login = start(LoginActivity.class);
        // Fields are checked in order: the phone first, then the password once a phone is filled.
        click(login, R.id.login);
        waitToast("手机号码不能为空");
        type(login, R.id.phone_num, "13800000001");
        click(login, R.id.login);
        waitToast("请填写密码");
        click(login, R.id.register);
        waitStarted(login, RegisterActivity.class);
        click(login, R.id.forgetPsw);
        waitStarted(login, FindPswStepOneActivity.class);
    }
}
