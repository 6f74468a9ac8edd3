/*
 * Checks two failure paths of the HTTP layer. With the server down, a user-detail call must reach
 * the callback's error with code 1002. With a logged-out token, the same call must get status 403
 * in its body. Opening the learning-history screen must then finish it, start the login screen,
 * and clear both the login flag and the stored user id.
 */
package com.fenrirex.edu.core;

import com.fenrirex.edu.TestSupport.Reply;
import com.fenrirex.edu.activity.LearnHistoryActivity;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.SPM;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.serverDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a call gets when the server can't be reached, and when its token is stale (and what a screen then does). */
@RunWith(RobolectricTestRunner.class)
public class HttpErrorTest {

    @Test
    public void serverDownReachesOnErrorWith1002() throws Exception {
        serverDown();
        Reply r = call(HttpUser::resuestUserDetailInfo);
        // The body is the assertion message, so a failing run shows what came back instead of an
        // error.
        assertNotNull(r.body, r.error);
        assertEquals(1002, r.error.getCode());
    }

    @Test
    public void staleTokenGets403AndTheScreenEndsTheSessionForTheLoginScreen() {
        loginAs("13800000001", "123456");
        // Logging out on the server makes the token the client still holds stale; status 1 is the
        // success value expected here.
        Reply out = call(HttpUser::userLogout);
        assertEquals(1, status(out.body));
        Reply r = call(HttpUser::resuestUserDetailInfo);
        assertEquals(403, status(r.body));

        LearnHistoryActivity screen = Robolectric.buildActivity(LearnHistoryActivity.class).setup().get();
        // The screen's own load meets the 403, so the test waits for the screen to finish before
        // checking what it started.
        idleUntil(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());
        // -1 is the getInt default, so this passes only if userid was removed from SPM.
        assertEquals(-1, SPM.getInstance().getInt("userid", -1));
    }

    /**
     * Parses the body and reads its integer status. A non-JSON body or a missing status throws.
     */
    private static int status(String body) {
        return new JsonParser().parse(body).getAsJsonObject().get("status").getAsInt();
    }
}
