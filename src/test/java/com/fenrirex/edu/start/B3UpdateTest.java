package com.fenrirex.edu.start;

import android.view.View;

import com.fenrirex.edu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.start.Start.inDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** B3: the update check at home start — optional or forced update dialog. */
@RunWith(RobolectricTestRunner.class)
public class B3UpdateTest {

    @Test
    public void aNewerVersionIsOfferedAndTheDialogCanBeClosed() {
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 75);
        loginAs("13800000001", "123456");
        start(MainActivity.class);
        inDialog("新版本：优化了课程播放和题库体验。");
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(root, "升级"));
        click(findText(root, "取消"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVersionBelowTheMinimumIsForced() {
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 76);
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("min", 75);
        loginAs("13800000001", "123456");
        start(MainActivity.class);
        inDialog("新版本：优化了课程播放和题库体验。");
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出"));
    }
}
