// Part of the stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): a headless support Fragment
// that asks the host Activity for permissions and receives the user's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {

    interface Answer {
        void onAnswer(String[] permissions, int[] grantResults);
    }

    private final Map<Integer, Answer> mWaiting = new HashMap<>();
    private final List<Object[]> mPending = new ArrayList<>();
    private int mNextCode = 42;

    public RxPermissionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        List<Object[]> pending = new ArrayList<>(mPending);
        mPending.clear();
        for (Object[] p : pending) {
            ask((String[]) p[0], (Answer) p[1]);
        }
    }

    void ask(String[] permissions, Answer answer) {
        if (getActivity() == null || !isAdded()) {
            mPending.add(new Object[]{permissions, answer});
            return;
        }
        // Each request gets its own code here, counting up from 42 and wrapping at 256.
        // RxPermissions instead always uses the fixed code 42 and matches answers by permission
        // name.
        int code = mNextCode++ & 0xff;
        mWaiting.put(code, answer);
        requestPermissions(permissions, code);
    }

    boolean shouldShowRationale(String permission) {
        return getActivity() != null && shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Answer answer = mWaiting.remove(requestCode);
        if (answer != null) {
            answer.onAnswer(permissions, grantResults);
        }
    }

    static boolean isGranted(int[] grantResults, int i) {
        return i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
    }
}
