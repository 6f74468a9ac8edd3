package com.fenrirex.edu.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.fenrirex.edu.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the start-area tests share. */
final class Start {
    private Start() {
    }

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A user's tap, then the main looper runs what it posted. */
    static void tap(View v) {
        v.performClick();
        idleUntil(() -> true);
    }

    /** Waits for the screen to start the given activity and returns its intent. */
    static Intent waitStarted(Activity a, Class<? extends Activity> c) {
        Intent[] got = new Intent[1];
        idleUntil(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(c.getName()))) {
                i = shadowOf(a).getNextStartedActivity();
            }
            got[0] = i;
            return i != null;
        });
        return got[0];
    }

    static void waitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the tab of MainActivity's tab bar that shows the title. */
    static void tab(Activity main, String title) {
        View t = findText(main.findViewById(com.fenrirex.edu.R.id.tl_2), title);
        tap((View) t.getParent().getParent());
    }

    /** The text view showing the text in the latest dialog, once it shows. */
    static TextView inDialog(String text) {
        TextView[] t = new TextView[1];
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (t[0] = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        return t[0];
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
}
