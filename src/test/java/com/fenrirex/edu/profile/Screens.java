package com.fenrirex.edu.profile;

import android.app.Activity;

import com.fenrirex.edu.R;

import static com.fenrirex.edu.TestSupport.click;

/** Small helpers the profile tests share. */
final class Screens {
    /**
     * Static helpers only, never instantiated.
     */
    private Screens() {
    }

    /** The title bar's right-hand button ("提交", "完成"). */
    static void submit(Activity a) {
        // Every profile screen here puts its submit action on title_right_text.
        click(a, R.id.title_right_text);
    }
}
