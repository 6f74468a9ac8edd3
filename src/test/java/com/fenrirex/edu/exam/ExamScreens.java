package com.fenrirex.edu.exam;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers the question-bank tests share: start a screen, find a row by its text, read the state. */
final class ExamScreens {
    private ExamScreens() {
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until a text shows in the screen, then clicks the list row holding it. */
    static void clickRow(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        idleUntil(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        v.performClick();
        idleUntil(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The next started intent for the given screen (earlier ones are skipped). */
    static Intent next(Activity a, Class<?> target) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(a).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(target.getName())) {
                    found[0] = i;
                    break;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The root view of the pager's fragment for question index i. */
    static View page(FragmentActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("itemNum", -1) == i && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** The server's list (favs, wrong) or map (done, replies) of user 1. */
    static JsonElement state(String key) {
        return ApiServer.data().getAsJsonObject("exam").getAsJsonObject(key).get("1");
    }

    static boolean has(JsonElement list, String id) {
        if (list == null) return false;
        for (JsonElement e : (JsonArray) list) if (e.getAsString().equals(id)) return true;
        return false;
    }

    static int replies(String paper) {
        JsonObject r = (JsonObject) state("replies");
        return r == null || !r.has(paper) ? 0 : r.getAsJsonObject(paper).size();
    }
}
