package com.fenrirex.edu.community;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers the community tests share: list rows, clicks, dialogs and the server's state. */
final class CommunityScreens {
    private CommunityScreens() {
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types into the comment dialog that is showing and taps its send button. */
    static void sendComment(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.input_comment)).setText(text);
        click(d.findViewById(R.id.btn_publish_comment));
    }

    static JsonArray state(String key) {
        return ApiServer.data().getAsJsonObject("community").getAsJsonArray(key);
    }

    static JsonObject post(int id) {
        for (JsonElement e : state("posts")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static int count(String key, String field, int value) {
        int n = 0;
        for (JsonElement e : state(key)) if (e.getAsJsonObject().get(field).getAsInt() == value) n++;
        return n;
    }

    static boolean follows(int who, int whom) {
        for (JsonElement e : state("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_id").getAsInt() == who && f.get("follow_id").getAsInt() == whom) return true;
        }
        return false;
    }
}
