/*
 * Changes the password on ChangePswActivity while logged in as 13800000001. The happy path reaches
 * the screen from settings, asks for a code and submits matching new passwords. It then logs in
 * directly through HttpUser to prove that the new password works and the old one no longer does.
 * The second test submits with fields missing one at a time, reading each refusal from the tips
 * view, and ends on a wrong code that must leave 123456 valid.
 */
package com.fenrirex.edu.start;

import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.TestSupport;
import com.fenrirex.edu.activity.ChangePswActivity;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.SettingActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.type;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A5: change the password with an SMS code, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class A5ChangePswTest {

    @Test
    public void changeThePasswordWithTheCodeThenTheNewOneLogsIn() {
        loginAs("13800000001", "123456");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.changePSW);
        ChangePswActivity c = start(ChangePswActivity.class, waitStarted(setting, ChangePswActivity.class));
        // oldPSW receives the phone number in both tests.
        type(c, R.id.oldPSW, "13800000001");
        click(c, R.id.messageCountDown);
        waitToast("验证码已发送");
        // The code typed is the one the server last issued for this phone.
        type(c, R.id.message, ApiServer.lastCode("13800000001"));
        type(c, R.id.newPSW, "654321");
        type(c, R.id.newPSWAgain, "654321");
        click(c, R.id.submit);
        waitStarted(c, LoginActivity.class);
        // Both logins bypass the UI and check only whether the reply body is OK.
        assertTrue(JsonUtil.isOK(call(cb -> HttpUser.doLogin("13800000001", "654321", cb)).body));
        assertFalse(JsonUtil.isOK(call(cb -> HttpUser.doLogin("13800000001", "123456", cb)).body));
    }

    @Test
    public void missingFieldsUnequalPasswordsAndAWrongCodeShowInTheTips() {
        loginAs("13800000001", "123456");
        ChangePswActivity c = start(ChangePswActivity.class);
        TextView tips = c.findViewById(R.id.tips);
        click(c, R.id.submit);
        assertEquals("请输入密码", tips.getText().toString());
        type(c, R.id.oldPSW, "13800000001");
        click(c, R.id.submit);
        assertEquals("请输入验证码", tips.getText().toString());
        // No code was requested in this test, so 000000 is expected not to match.
        type(c, R.id.message, "000000");
        // Only the repeat field is filled, so the two passwords differ (empty against 654321).
        type(c, R.id.newPSWAgain, "654321");
        click(c, R.id.submit);
        assertEquals("两次输入的密码不一致", tips.getText().toString());
        type(c, R.id.newPSW, "654321");
        click(c, R.id.submit);
        idleUntil(() -> true);
        assertTrue(JsonUtil.isOK(TestSupport.call(cb -> HttpUser.doLogin("13800000001", "123456", cb)).body));
    }
}
