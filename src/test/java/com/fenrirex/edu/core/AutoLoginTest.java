/*
 * Runs UserManager's auto login against the stub server twice: once with the right stored password
 * and once with a wrong one. On success, the test itself saves the parsed LoginEntity and sets the
 * login flag, then checks the id, token and nickname UserManager returns and the id and token SPM
 * holds; a following user-detail call must then succeed. On refusal, the server must issue no
 * token and UserManager must stay logged out.
 */
package com.fenrirex.edu.core;

import com.fenrirex.edu.TestSupport.Reply;
import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.SPM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** UserManager.doAutoLogin with the stored credentials, handled as SplashActivity handles the reply. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Test
    public void storedRightCredentialsLogInAndTheIdAndTokenGoWithLaterCalls() {
        UserManager.getInstance().saveUserInfo("13800000001", "123456");
        // The reply body is raw JSON text checked with JsonUtil.isOK. It is also the assertion
        // message, so a failure prints what the server sent.
        Reply r = call(cb -> UserManager.getInstance().doAutoLogin(cb));
        assertTrue(r.body, JsonUtil.isOK(r.body));
        UserManager.getInstance().saveLoginEntry(GsonUtil.GsonToBean(r.body, LoginEntity.class));
        UserManager.getInstance().setLogin(true);
        // The expected token is read from the server's own user record, so the test does not
        // depend on how tokens are made.
        String token = ApiServer.userById(1).get("access_token").getAsString();
        assertEquals("1", UserManager.getInstance().getUserID());
        assertEquals(token, UserManager.getInstance().getToken());
        assertEquals("张三", UserManager.getInstance().getNickName());
        // SPM stores the id as an int, while getUserID returns it as the string "1".
        assertEquals(1, SPM.getInstance().getInt("userid", -1));
        assertEquals(token, SPM.getInstance().getString("token", ""));

        // A successful detail call that returns the right mobile shows that the server accepted
        // the saved credentials.
        Reply info = call(HttpUser::resuestUserDetailInfo);
        assertTrue(info.body, JsonUtil.isOK(info.body));
        assertEquals("13800000001", GsonUtil.GsonToBean(info.body, UserEntity.class).getData().getMobile());
    }

    @Test
    public void storedWrongPasswordIsRefusedAndLeavesNoLogin() {
        UserManager.getInstance().saveUserInfo("13800000001", "654321");
        Reply r = call(cb -> UserManager.getInstance().doAutoLogin(cb));
        assertFalse(r.body, JsonUtil.isOK(r.body));
        assertTrue(r.body, r.body.contains("账号或密码错误"));
        // With no access_token field on user 1's server record, the refused login issued none. The
        // empty token and false login flag show that nothing was saved on the client.
        assertFalse(ApiServer.userById(1).has("access_token"));
        assertEquals("", UserManager.getInstance().getToken());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
