package com.fenrirex.edu.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;


import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;

/** Small helpers the question-bank tests share: extras, a row by its text, pager pages, the state. */
final class ExamScreens {
    private ExamScreens() {
    }

    /**
     * Takes keys and values in turns, all as string extras. An odd count throws on the last key.
     * Int extras are set on an Intent directly.
     */
    static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    /** The error toast of a request to a server that can't be reached. */
    static final String DOWN = "网络连接失败，请检查网络";

    /** Waits until the latest toast shows this text, then forgets the toasts shown so far. */
    static void toastShown(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, two checks for the same text in a row would both pass on the first
        // toast.
        ShadowToast.reset();
    }

    /** Waits until a text shows in the screen, then clicks the list row holding it. */
    static void clickRow(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        idleUntil(() -> findText(root, text) != null);
        View v = findText(root, text);
        // Climbs from the text to the direct child of the RecyclerView, which is the clickable
        // row. The text must sit inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        click(v);
    }

    /** The root view of the pager's fragment for question index i. */
    static View page(FragmentActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "itemNum" argument. The -1 default matches no page.
            // Fragments without a view are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("itemNum", -1) == i && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** The server's list (favs, wrong) or map (done, replies) of user 1. */
    static JsonElement state(String key) {
        // "1" is user 1's key in the server state.
        return ApiServer.data().getAsJsonObject("exam").getAsJsonObject(key).get("1");
    }

    static boolean has(JsonElement list, String id) {
        if (list == null) return false;
        // Casts to an array, so it only suits the list keys. An absent list counts as not holding
        // the id.
        for (JsonElement e : (JsonArray) list) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static int replies(String paper) {
        JsonObject r = (JsonObject) state("replies");
        // The number of questions answered in the paper. It is 0 when the user has no replies or
        // none for this paper.
        return r == null || !r.has(paper) ? 0 : r.getAsJsonObject(paper).size();
    }
}
