package com.fenrirex.edu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not part of {@code mvn test} (the name matches no test pattern):
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * The server stand-in starts with the application (TestMyApplication); the manifest's launcher
 * activity opens as a user opens it, permission requests are granted as a user would, a first launch's
 * intro is paged to its button and tapped, and every screen the app opens by itself is followed and
 * drawn to target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The cap ends a loop of screens that keep opening each other.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server stand-in at " + ApiServer.get().baseUrl());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Pictures from an earlier run are deleted, so the folder holds only this run.
        for (File old : dir.listFiles()) old.delete();

        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            // nextScreen returns only intents with a component, and the launch intent carries one
            // too.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            settle();
            // %02d keeps the files in opening order: screen 1 is saved as 01.
            save(a, new File(dir, String.format("%02d-%s.png", n, c.getSimpleName())));
            // The screen is saved first, then permissions are answered and the intro paged; only
            // then is the next screen looked for.
            grantAsked(a);
            pageIntro(a);
            intent = nextScreen(a);
        }
    }

    /** Lets the server's replies reach the screen. */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms, about 2 s of real time, because replies arrive on other threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Answers the screen's pending permission request with "allow", as a user would. */
    private static void grantAsked(Activity a) throws InterruptedException {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req == null) return;
        // Granted on the application first, so permission checks made from the result callback
        // report granted.
        shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions);
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        System.out.println("granted " + Arrays.toString(req.requestedPermissions));
        settle();
    }

    /** A first launch stays on the intro: pages to its last page and taps its button, as a user would. */
    private static void pageIntro(Activity a) throws InterruptedException {
        View pager = a.findViewById(R.id.in_viewpager);
        // Only screens with that pager and an adapter are paged; others are left as they are.
        if (!(pager instanceof ViewPager) || ((ViewPager) pager).getAdapter() == null) return;
        ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getAdapter().getCount() - 1);
        settle();
        a.findViewById(R.id.bt_next).performClick();
        System.out.println("paged the intro and tapped its button");
    }

    /** The screen the app opened by itself, if any, within a few seconds. */
    private static Intent nextScreen(Activity a) throws InterruptedException {
        // Polls 60 × 50 ms, about 3 s; a screen that opens nothing ends the run.
        for (int i = 0; i < 60; i++) {
            Intent next = shadowOf(a).getNextStartedActivity();
            // Intents without a component are consumed and skipped.
            if (next != null && next.getComponent() != null) return next;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return null;
    }

    private static void save(Activity a, File file) throws IOException {
        View root = a.getWindow().getDecorView();
        // A decor view with no size falls back to 720×1280 px, which is the configured 360×640 dp
        // at xhdpi.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file.getPath());
    }
}
