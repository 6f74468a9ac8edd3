package com.fenrirex.edu;

import android.os.Looper;

import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests that run the app against the server stand-in. */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer server() {
        return ApiServer.get();
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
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
        idleUntil(() -> r.body != null || r.error != null);
        return r;
    }

    /** Logs in through HttpUser.doLogin and keeps the login as the login screen does; returns the entity. */
    public static LoginEntity loginAs(String phone, String password) {
        Reply r = call(cb -> HttpUser.doLogin(phone, password, cb));
        if (r.error != null) fail("login failed: " + r.error.getCode() + " " + r.error.getMessage());
        if (!JsonUtil.isOK(r.body)) fail("login refused: " + r.body);
        LoginEntity entity = GsonUtil.GsonToBean(r.body, LoginEntity.class);
        UserManager.getInstance().saveLoginEntry(entity);
        UserManager.getInstance().saveUserInfo(phone, password);
        UserManager.getInstance().setLogin(true);
        return entity;
    }
}
