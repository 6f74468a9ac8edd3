package com.fenrirex.edu.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenrirex.edu.MyApplication;

/**
 * Short toasts; call on the main thread.
 */
public class ToastUtil {

    /**
     * Shown with the application context.
     */
    public static void showTextToast(String msg) {
        // The application context keeps the toast from holding a closing screen.
        showToast(MyApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        // LENGTH_SHORT only, and each call shows its own toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
