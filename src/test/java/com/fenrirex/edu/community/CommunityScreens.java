package com.fenrirex.edu.community;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fenrirex.edu.R;
import com.fenrirex.edu.fragment.CommunityFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;

/** Small helpers the community tests share: the comment dialog and the server's state. */
final class CommunityScreens {
    private CommunityScreens() {
    }

    /** A screen showing the community tab, which starts its loads. */
    static FragmentActivity communityTab() {
        // A bare FragmentActivity hosts the fragment, so the community tab can be tested without
        // the app's main screen.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist and its loads have started
        // when this returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CommunityFragment.newInstance()).commitNow();
        return a;
    }

    /** Types into the comment dialog that is showing and taps its send button. */
    static void sendComment(String text) {
        // Works only while a comment dialog is showing. The most recently shown dialog is used.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_comment)).setText(text);
        click(d.findViewById(R.id.btn_publish_comment));
    }

    /** A finger's drag on the refresh frame: from 0 down to 600 refreshes, from 600 up to 0 loads more. */
    static void drag(View frame, int from, int to) {
        // The drag is four events: down, a move a sixth of the way, a move to the end, then up.
        // For 0 to 600 the moves go to 100 and 600; for 600 to 0 they go to 500 and 0.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, from + (to - from) / 6},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            // Every event uses x 10 and time 0, so only the y values differ.
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
    }

    /**
     * Reads the stub server's live community data, so changes the app makes through its calls show
     * here. An unknown key gives null.
     */
    static JsonArray state(String key) {
        return ApiServer.data().getAsJsonObject("community").getAsJsonArray(key);
    }

    static JsonObject post(int id) {
        // Returns null when no post has this id.
        for (JsonElement e : state("posts")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static int count(String key, String field, int value) {
        int n = 0;
        // Every entry must hold the field as a number, or the read fails.
        for (JsonElement e : state(key)) if (e.getAsJsonObject().get(field).getAsInt() == value) n++;
        return n;
    }

    static boolean follows(int who, int whom) {
        for (JsonElement e : state("follows")) {
            JsonObject f = e.getAsJsonObject();
            // Direction matters: this checks that who follows whom, not the reverse.
            if (f.get("user_id").getAsInt() == who && f.get("follow_id").getAsInt() == whom) return true;
        }
        return false;
    }
}
