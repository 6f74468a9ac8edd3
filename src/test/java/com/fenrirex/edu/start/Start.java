package com.fenrirex.edu.start;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

/** Helpers the start-area tests share. */
final class Start {
    private Start() {
    }

    static void waitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Repeats the check so that a mismatch is reported with both the expected and the actual
        // text.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the tab of MainActivity's tab bar that shows the title. */
    static void tab(Activity main, String title) {
        View t = findText(main.findViewById(com.fenrirex.edu.R.id.tl_2), title);
        // The title text sits two levels below the clickable tab view.
        click((View) t.getParent().getParent());
    }

    /** A plain screen hosting the home fragment. */
    static FragmentActivity host(Fragment home) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist when the host is returned.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return a;
    }

    /** The text view showing the text in the latest dialog, once it shows. */
    static TextView inDialog(String text) {
        // An array lets the lambda keep the view it found and return it.
        TextView[] t = new TextView[1];
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && (t[0] = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        return t[0];
    }
}
