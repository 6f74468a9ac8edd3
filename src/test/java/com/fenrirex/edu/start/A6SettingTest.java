/*
 * Covers the settings screen for a logged-in user: logging out through its confirm dialog, and
 * showing and clearing the cache. It also flips notice switches whose stored values must survive a
 * second SettingActivity.
 */
package com.fenrirex.edu.start;

import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.SettingActivity;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.SPM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A6: settings — cache size and clearing, notice switches, log out. */
@RunWith(RobolectricTestRunner.class)
public class A6SettingTest {

    @Test
    public void logOutEndsTheSessionOnTheServerAndOpensLogin() {
        loginAs("13800000001", "123456");
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.loginOut);
        click(inDialog("退出登录"));
        waitStarted(s, LoginActivity.class);
        assertTrue(s.isFinishing());
        // Logout is checked on the server, in SPM and in UserManager; userid must become -1, since
        // 0 is only the read default.
        assertFalse(ApiServer.userById(1).has("access_token"));
        assertEquals(-1, SPM.getInstance().getInt("userid", 0));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void cacheIsShownAndClearedAndSwitchesFlipAndStay() {
        loginAs("13800000001", "123456");
        SettingActivity s = start(SettingActivity.class);
        TextView cache = s.findViewById(R.id.cache_tv);
        // Any size text ending in B passes; the text is also the failure message.
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("B"));
        click(s, R.id.clearCache);
        click(inDialog("清理"));
        // The test waits for the exact text 0.00KB rather than checking right after the tap.
        idleUntil(() -> "0.00KB".equals(cache.getText().toString()));
        // switchNotice starts true, so one tap must store false; switchNetNotice is expected to
        // flip the same way.
        assertTrue(DataHelper.getBooleanSF(s, "switchNotice"));
        click(s, R.id.switch_notice);
        assertFalse(DataHelper.getBooleanSF(s, "switchNotice"));
        click(s, R.id.switch_net_notice);
        assertFalse(DataHelper.getBooleanSF(s, "switchNetNotice"));

        // A new instance must keep both flipped switches, while the untouched switchClassNotice
        // stays true.
        SettingActivity again = start(SettingActivity.class);
        assertFalse(DataHelper.getBooleanSF(again, "switchNotice"));
        assertFalse(DataHelper.getBooleanSF(again, "switchNetNotice"));
        assertTrue(DataHelper.getBooleanSF(again, "switchClassNotice"));
    }
}
