package com.fenrirex.edu;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Security;

import stubrobolectric.AndroidKeyStoreProvider;
import stubserver.ApiServer;

/**
 * The application under Robolectric: resets the server stand-in, points the app at it, installs the
 * Android Keystore stand-in and forgets the singletons of the previous test's application before
 * MyApplication starts.
 */
public class TestMyApplication extends MyApplication {
    /**
     * Names relative to com.fenrirex.edu; classes not in the build are skipped.
     */
    private static final String[] SINGLETONS = {"manager.UserManager", "manager.ExamManager", "manager.AnswerManger",
            "manager.CategoryManager", "manager.HomeManager", "manager.MessageManager", "manager.StackManager",
            "manager.VideoDetalManager", "utils.SPM"};

    @Override
    public void onCreate() {
        ApiServer server = ApiServer.get();
        // Reset first, so each test's application starts against fresh ApiServer state.
        server.reset();
        // The hosts are set before MyApplication.onCreate runs.
        System.setProperty("edu.api.host", server.baseUrl());
        System.setProperty("edu.web.host", server.webUrl());
        System.setProperty("edu.upload.host", server.uploadUrl());
        for (String name : SINGLETONS) {
            forget("com.fenrirex.edu." + name);
        }
        enableClicks();
        // Removed first because addProvider ignores a provider whose name is already installed.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        // Last, so MyApplication starts with everything above in place.
        super.onCreate();
    }

    /**
     * ButterKnife's DebouncingOnClickListener drops taps until a runnable it posted runs; one posted in an
     * earlier test never does, so its static flag is set back here.
     */
    private static void enableClicks() {
        try {
            Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Fails loudly rather than letting every later tap be dropped.
            throw new AssertionError(e);
        }
    }

    /** Sets the class's static field of its own type (its singleton) back to null. */
    private static void forget(String className) {
        try {
            Class<?> c = Class.forName(className);
            for (Field f : c.getDeclaredFields()) {
                // Only static fields typed as the class itself are cleared; other static fields
                // keep their values.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // class not in the build yet
        }
    }
}
