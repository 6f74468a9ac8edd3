/*
 * Checks the update dialog a home shows on start, steered by editing the stub server's home
 * version data before login. latest 75 alone must give a dialog with 升级 and 取消, and latest 76 with
 * min 75 must give one offering 退出. The older HomeFragment and HomeFragment_2 must open the
 * upgrade as an https link.
 */
package com.fenrirex.edu.start;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.fragment.HomeFragment;
import com.fenrirex.edu.fragment.HomeFragment_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.start.Start.host;
import static com.fenrirex.edu.start.Start.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** B3: the update check at home start — optional or forced update dialog. */
@RunWith(RobolectricTestRunner.class)
public class B3UpdateTest {

    @Test
    public void aNewerVersionIsOfferedAndTheDialogCanBeClosed() {
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 75);
        // The version data is changed before login and start, so the first check already sees the
        // new values.
        loginAs("13800000001", "123456");
        start(MainActivity.class);
        // inDialog waits for the dialog with the release notes, so the latest dialog read next is
        // that one.
        inDialog("新版本：优化了课程播放和题库体验。");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(root, "升级"));
        click(findText(root, "取消"));
        // 取消 must close the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVersionBelowTheMinimumIsForced() {
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 76);
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("min", 75);
        loginAs("13800000001", "123456");
        start(MainActivity.class);
        inDialog("新版本：优化了课程播放和题库体验。");
        // With min raised to 75, the dialog must offer 退出.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出"));
    }

    @Test
    public void theOlderHomesOpenTheUpdateOverHttps() {
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 75);
        loginAs("13800000001", "123456");
        for (Fragment home : new Fragment[]{HomeFragment.newInstance(), HomeFragment_2.newInstance()}) {
            FragmentActivity a = host(home);
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级"));
            // The upgrade tap must start an activity whose data uri uses the https scheme.
            assertEquals("https", shadowOf(a).getNextStartedActivity().getData().getScheme());
        }
    }
}
