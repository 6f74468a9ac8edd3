/*
 * Robolectric tests for resetting a password on FindPswStepOneActivity. fill builds the screen and
 * types the phone, code, password and repeat. The code is requested with messageCountDown and read
 * back from ApiServer.lastCode before nextStep submits. login saves a phone and password into
 * UserManager and runs doAutoLogin through call, so the tests can see which password the server
 * now accepts. Refused input is checked through toasts, through no code being recorded, or through
 * the screen staying open.
 */
package com.fenrirex.edu.profile;

import com.fenrirex.edu.R;
import com.fenrirex.edu.TestSupport.Reply;
import com.fenrirex.edu.activity.FindPswStepOneActivity;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A4: reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class A4FindPasswordTest {
    /**
     * The seeded user whose stored password starts as 123456, as wrongCodeKeepsTheOldPassword
     * asserts.
     */
    private static final String PHONE = "13800000001";

    private FindPswStepOneActivity fill(String phone, String code, String psw, String again) {
        FindPswStepOneActivity a = Robolectric.buildActivity(FindPswStepOneActivity.class).setup().get();
        type(a, R.id.phone_num, phone);
        type(a, R.id.message, code);
        type(a, R.id.password, psw);
        type(a, R.id.password_again, again);
        return a;
    }

    /**
     * Returns the stub's reply to an auto-login run after these credentials are saved, and callers
     * test its body with JsonUtil.isOK.
     */
    private static Reply login(String password) {
        UserManager.getInstance().saveUserInfo(PHONE, password);
        return call(cb -> UserManager.getInstance().doAutoLogin(cb));
    }

    @Test
    public void resetWithTheIssuedCodeThenLogInWithTheNewPassword() {
        FindPswStepOneActivity a = fill(PHONE, "", "654321", "654321");
        click(a, R.id.messageCountDown);
        // The code request is asynchronous, so the test waits for the stub to record a code for
        // this phone before typing it.
        idleUntil(() -> ApiServer.lastCode(PHONE) != null);
        type(a, R.id.message, ApiServer.lastCode(PHONE));
        click(a, R.id.nextStep);
        idleUntil(a::isFinishing);
        assertEquals("密码修改成功", toast());
        // After the reset, the new password logs in and the old one is refused.
        assertTrue(JsonUtil.isOK(login("654321").body));
        assertFalse(JsonUtil.isOK(login("123456").body));
    }

    @Test
    public void emptyOrBadPhoneGetsNoCode() {
        FindPswStepOneActivity a = fill("", "", "", "");
        click(a, R.id.messageCountDown);
        assertEquals("手机号码不能为空", toast());
        // An 11-digit number that is still refused with the second toast.
        type(a, R.id.phone_num, "12800000001");
        click(a, R.id.messageCountDown);
        assertEquals("输入正确的手机号码", toast());
        settle();
        // settle lets any request run first, so a missing code proves none was issued for the
        // refused number.
        assertNull(ApiServer.lastCode("12800000001"));
    }

    @Test
    public void wrongCodeKeepsTheOldPassword() {
        FindPswStepOneActivity a = fill(PHONE, "", "654321", "654321");
        click(a, R.id.messageCountDown);
        idleUntil(() -> ApiServer.lastCode(PHONE) != null);
        // Types a code that is sure to differ from the issued one. If 000000 was issued it types
        // 111111, otherwise 000000.
        type(a, R.id.message, ApiServer.lastCode(PHONE).equals("000000") ? "111111" : "000000");
        click(a, R.id.nextStep);
        settle();
        assertFalse(a.isFinishing());
        // Reads the password straight from the stub's user record, which must still be the
        // original.
        assertEquals("123456", ApiServer.userByMobile(PHONE).get("password").getAsString());
    }

    @Test
    public void passwordsThatDifferAreRefused() {
        // A code is typed directly, since the mismatch toast comes before any code check.
        FindPswStepOneActivity a = fill(PHONE, "123456", "654321", "654320");
        click(a, R.id.nextStep);
        // The toast is checked right after the click, with no idling, so the mismatch is refused
        // before any request.
        assertEquals("两次输入的密码不一致", toast());
        settle();
        assertFalse(a.isFinishing());
    }
}
