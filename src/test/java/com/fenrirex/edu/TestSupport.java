package com.fenrirex.edu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests that run the app against the server stand-in: server, screens, lists, clicks. */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer server() {
        return ApiServer.get();
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        // Real time, because replies come from other threads; the main looper is idled each round
        // so their posted callbacks run.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The condition is checked before the deadline, so one met in the last round still
            // passes.
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a request's SimpleCallBack<String> got: the body, or the error. */
    public static final class Reply {
        /**
         * At most one of body and error is set, whichever callback ran first.
         */
        public String body;
        public ApiException error;
    }

    /** Runs one request with a SimpleCallBack<String> and idles until its reply or error arrives. */
    public static Reply call(Consumer<SimpleCallBack<String>> request) {
        Reply r = new Reply();
        request.accept(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                r.error = e;
            }

            @Override
            public void onSuccess(String s) {
                r.body = s;
            }
        });
        // A request that never calls back fails here after 10 s.
        idleUntil(() -> r.body != null || r.error != null);
        return r;
    }

    /** Logs in through HttpUser.doLogin and keeps the login as the login screen does; returns the entity. */
    public static LoginEntity loginAs(String phone, String password) {
        Reply r = call(cb -> HttpUser.doLogin(phone, password, cb));
        // A transport or API error, as distinct from a body that JsonUtil rejects below.
        if (r.error != null) fail("login failed: " + r.error.getCode() + " " + r.error.getMessage());
        if (!JsonUtil.isOK(r.body)) fail("login refused: " + r.body);
        LoginEntity entity = GsonUtil.GsonToBean(r.body, LoginEntity.class);
        // Saves what the login screen saves, so later screens find a logged-in user.
        UserManager.getInstance().saveLoginEntry(entity);
        UserManager.getInstance().saveUserInfo(phone, password);
        UserManager.getInstance().setLogin(true);
        return entity;
    }

    /** Points the app at a closed port, as a server that can't be reached. */
    public static void serverDown() throws IOException {
        // Port 0 lets the system pick a free loopback port; the socket closes on leaving the
        // block, so nothing listens there.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Affects only requests made after this call.
            EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + s.getLocalPort() + "/api/");
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static int count(RecyclerView list) {
        // -1 means no adapter, as distinct from an empty list's 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // measure(0, 0) is UNSPECIFIED both ways; laid out at 1080×4000 px, a row below that has
        // no holder and itemView throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly: text watchers run, but no key or editor-action events are sent.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A user's tap, then the main looper runs what it posted (so the click's debounce is over). */
    public static void click(View v) {
        v.performClick();
        // Idling runs what the tap posted, including ButterKnife's debounce reset, so the next
        // click counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper for about half a second, for replies that change nothing on screen. */
    public static void settle() {
        // Unlike idleUntil, this always waits the full half second.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text view under v that shows exactly this text, or null. */
    public static TextView findText(View v, String text) {
        // Exact match, depth-first, in child order; the first match wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The intent of the screen this one opened: it must already be the next one started. */
    public static Intent next(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity consumes the intent, so a second call sees the one started after
        // it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", i);
        if (!type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("opened " + i.getComponent().getClassName());
        }
        return i;
    }

    /** Starts the screen this one opened (see next). */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        // The new screen gets the intent exactly as it was sent, extras included.
        return start(type, next(from, type));
    }

    /** Waits for the screen to start the given activity and returns its intent (earlier ones are skipped). */
    public static Intent waitStarted(Activity a, Class<? extends Activity> c) {
        Intent[] got = new Intent[1];
        idleUntil(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            // Non-matching and implicit intents are consumed here and are lost to later next
            // calls.
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(c.getName()))) {
                i = shadowOf(a).getNextStartedActivity();
            }
            got[0] = i;
            return i != null;
        });
        return got[0];
    }
}
