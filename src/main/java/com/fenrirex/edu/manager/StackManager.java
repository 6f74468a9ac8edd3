/*
 * Tracks live BaseActivity instances so a logout can be broadcast: activities add and remove
 * themselves, and loginOut calls LoginOut on each tracked one except the caller.
 */
package com.fenrirex.edu.manager;

import com.fenrirex.edu.base.BaseActivity;

import java.util.ArrayList;

public class StackManager {
    private static StackManager instance;
    private static final Object LOCK = new Object();
    private final ArrayList<BaseActivity> activities;

    private StackManager() {
        super();
        activities = new ArrayList<>();
    }

    /**
     * Checks instance once without the lock and again inside it, so only the first callers pay for
     * synchronization.
     */
    public static StackManager get() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null)
                    instance = new StackManager();
            }
        }
        return instance;
    }

    public void add(final BaseActivity add) {
        if (checkNoNull(add)) {
            // There is no duplicate check, so the same activity added twice is stored twice, and
            // remove takes out only the first occurrence.
            activities.add(add);
        }

    }

    public void remove(final BaseActivity remove) {
        if (checkNoNull(remove)) {
            activities.remove(remove);
        }
    }

    /**
     * Skips host, and removes nothing from the list itself.
     */
    public void loginOut(final BaseActivity host) {
        if (checkNoNull()) {
            for (final BaseActivity activity : activities)
                if (activity != null && activity != host) {
                    activity.LoginOut();
                }
        }
    }

    private boolean checkNoNull() {
        return activities != null;
    }

    private boolean checkNoNull(BaseActivity baseActivity) {
        return checkNoNull() && baseActivity != null;
    }
}
