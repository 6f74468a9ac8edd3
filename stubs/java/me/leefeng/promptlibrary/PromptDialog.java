// Stand-in for PromptDialog's me.leefeng.promptlibrary.PromptDialog: a prompt shown over the Activity's
// content - a loading prompt (spinner + text) that stays until dismissed, or an error prompt that
// hides itself after a short while.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private static final long ERROR_SHOW_MILLIS = 2000;

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mOverlay;
    private ProgressBar mProgress;
    private TextView mText;
    private final Runnable mAutoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public PromptDialog(Activity activity) {
        mActivity = activity;
    }

    public void showLoading(String text) {
        show(text, true);
    }

    public void showError(String text) {
        show(text, false);
        mHandler.postDelayed(mAutoDismiss, ERROR_SHOW_MILLIS);
    }

    public void dismiss() {
        mHandler.removeCallbacks(mAutoDismiss);
        if (mOverlay != null && mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    private void show(String text, boolean loading) {
        mHandler.removeCallbacks(mAutoDismiss);
        if (mOverlay == null) {
            build();
        }
        // An error prompt here is text alone, with the spinner hidden; the library's error prompt
        // also shows an error icon.
        mProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mText.setText(text);
        if (mOverlay.getParent() == null) {
            ViewGroup content = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(mOverlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mOverlay.bringToFront();
    }

    private void build() {
        mOverlay = new FrameLayout(mActivity);
        mOverlay.setClickable(true); // blocks touches to the screen below while shown
        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(16);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        mProgress = new ProgressBar(mActivity);
        box.addView(mProgress);
        mText = new TextView(mActivity);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setGravity(Gravity.CENTER);
        box.addView(mText);
        mOverlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private int dp(int v) {
        return (int) (v * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
