/*
 * Robolectric tests for app launch. The splash screen asks for storage and network permissions,
 * shows three intro pages on first run, and then routes to login or, when a login is saved, logs
 * in automatically and opens main. A stored "SplashActivity" flag tells whether the intro was
 * already seen. When permissions are denied without "never ask again", a tip dialog must come
 * first, and automatic login may run only after the tip is tapped, and only once. Logging out at
 * the server removes the user's token.
 */
package com.fenrirex.edu.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.SettingActivity;
import com.fenrirex.edu.activity.SplashActivity;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.inDialog;
import static com.fenrirex.edu.start.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: launch — permissions, first-run intro pages, auto-login, route to login or main. */
@RunWith(RobolectricTestRunner.class)
public class A1SplashTest {

    /**
     * Grants the three permissions the splash requests, so it can go straight on without a dialog.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    @Test
    public void firstLaunchWithPermissionsKeepsTheIntroAndOnlyItsLastPagesButtonLeadsToLogin() {
        grantPermissions();
        SplashActivity s = start(SplashActivity.class);
        settle();
        // Even with permissions granted, a first launch must stay on the intro instead of routing
        // on its own.
        assertNull("routed before the intro was paged", shadowOf(s).getNextStartedActivity());
        assertFalse(DataHelper.getBooleanSF(s, "SplashActivity"));
        ViewPager pager = s.findViewById(R.id.in_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The button to leave the intro is hidden until the last of the three pages is shown.
        assertEquals(View.GONE, s.findViewById(R.id.bt_next).getVisibility());
        pager.setCurrentItem(2);
        idleUntil(() -> s.findViewById(R.id.bt_next).getVisibility() == View.VISIBLE);
        click(s, R.id.bt_next);
        waitStarted(s, LoginActivity.class);
        // Leaving the intro records the flag, so the next launch skips the pages.
        assertTrue(DataHelper.getBooleanSF(s, "SplashActivity"));
    }

    @Test
    public void aRelaunchWithASavedLoginOpensMainLoggedInAndOneAfterLogOutOpensLogin() {
        loginAs("13800000001", "123456");
        UserManager.getInstance().loginOut(); // a new process holds only what was saved
        // Marks the intro as seen, so this launch takes the route for a returning user.
        DataHelper.setBooleanSF(RuntimeEnvironment.getApplication(), "SplashActivity", true);
        grantPermissions();
        SplashActivity s = start(SplashActivity.class);
        waitStarted(s, MainActivity.class);
        assertEquals(View.GONE, s.findViewById(R.id.in_ll).getVisibility());
        assertTrue(UserManager.getInstance().isLogin());
        MainActivity m = start(MainActivity.class);
        tab(m, "我的");
        // The "mine" tab fills from the profile request after the automatic login, so the student
        // number is awaited before the homework count is checked.
        idleUntil(() -> "学员编号：XY000001".equals(text(m, R.id.usernumber)));
        assertEquals("2道题", text(m, R.id.homeworkTimeTv));

        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.loginOut);
        click(inDialog("退出登录"));
        waitStarted(settings, LoginActivity.class);
        // Logging out must also clear the user's access_token on the server side.
        assertFalse(ApiServer.userById(1).has("access_token"));
        // With no login saved, a fresh launch goes to login.
        waitStarted(start(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void permissionsDeniedOnceShowTheTipWhoseTapGoesToLoginOrAutoLogsInOnce() throws InterruptedException {
        DataHelper.setBooleanSF(RuntimeEnvironment.getApplication(), "SplashActivity", true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no permissions granted, the first splash is denied once, and tapping its tip button
        // leads to login because no login is saved yet.
        click(deniedOnceTip(first).getDialog().findViewById(R.id.one_button));
        waitStarted(first, LoginActivity.class);
        loginAs("13800000001", "123456");
        UserManager.getInstance().loginOut();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity s = splash.get();
        // Held in an array so the tip can still be reached after the activity is paused and
        // stopped.
        DialogFragment[] tip = {deniedOnceTip(s)};
        splash.pause().stop();
        settle();
        // Auto-login must wait for the tip. Settling while the activity is stopped gives any early
        // login a chance to run, and this check catches it.
        assertFalse("auto-login ran while the tip was up", UserManager.getInstance().isLogin());
        splash.restart().start().resume();
        click(tip[0].getDialog().findViewById(R.id.one_button));
        waitStarted(s, MainActivity.class);
        assertTrue(UserManager.getInstance().isLogin());
        // Idles and sleeps about 900 ms in total so that a delayed second routing would have time
        // to fire before the queue is drained.
        for (int i = 0; i < 30; i++) {
            idleUntil(() -> true);
            Thread.sleep(30);
        }
        // Drains every further start the splash made after the one waitStarted took. A component
        // of null means an intent with no class, which is not compared.
        for (Intent i = shadowOf(s).getNextStartedActivity(); i != null; i = shadowOf(s).getNextStartedActivity()) {
            assertFalse("auto-login ran twice", MainActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }
    }

    /** Denies the splash's permission request without "never ask again"; returns the tip it shows. */
    private static DialogFragment deniedOnceTip(SplashActivity s) {
        // Takes the request the splash made at startup and answers it with every permission
        // denied.
        ShadowActivity.PermissionsRequest req = shadowOf(s).getLastRequestedPermission();
        int[] denied = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Setting the rationale to true means "deny" without "never ask again", which is the case
        // that shows the tip.
        for (String p : req.requestedPermissions) shadowOf(s.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        s.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, denied);
        DialogFragment[] tip = new DialogFragment[1];
        // The dialog fragment is found by its tag, but its dialog is created later, so both are
        // awaited before it is returned.
        idleUntil(() -> (tip[0] = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("ZPFragmentDialog")) != null
                && tip[0].getDialog() != null);
        return tip[0];
    }
}
