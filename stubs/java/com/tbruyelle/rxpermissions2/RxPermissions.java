// Stand-in for RxPermissions 2's com.tbruyelle.rxpermissions2.RxPermissions (on RxJava 2): asks the host
// Activity for runtime permissions (through a headless Fragment, i.e. ActivityCompat.requestPermissions)
// and emits the answer; permissions already granted are answered at once without asking.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) found;
        }
        RxPermissionsFragment f = new RxPermissionsFragment();
        fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // Already inside a transaction: the fragment asks once it is created.
        }
        return f;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission for all the given ones: granted only when every one is granted. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (!isGranted(p)) missing.add(p);
                }
                // With no permissions given, this stub emits a granted answer; RxPermissions
                // throws IllegalArgumentException instead.
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(join(permissions), true, false));
                    emitter.onComplete();
                    return;
                }
                final RxPermissionsFragment f = fragment();
                f.ask(missing.toArray(new String[0]), new RxPermissionsFragment.Answer() {
                    @Override
                    public void onAnswer(String[] asked, int[] grantResults) {
                        boolean granted = asked.length > 0;
                        boolean rationale = false;
                        for (int i = 0; i < asked.length; i++) {
                            if (!RxPermissionsFragment.isGranted(grantResults, i)) {
                                granted = false;
                                if (f.shouldShowRationale(asked[i])) rationale = true;
                            }
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new Permission(join(permissions), granted, rationale));
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    private static String join(String[] names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(n);
        }
        return sb.toString();
    }
}
