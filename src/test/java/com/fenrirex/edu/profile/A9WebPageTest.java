package com.fenrirex.edu.profile;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.WebViewActivity;
import com.fenrirex.edu.config.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static com.fenrirex.edu.profile.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9: a web page (here "about") opened with gotoWeb shows its title and loads the page's address. */
@RunWith(RobolectricTestRunner.class)
public class A9WebPageTest {

    @Test
    public void aboutPageOpensWithItsTitle() throws Exception {
        String url = String.format("%sabout/index.html", HttpConfig.BASE_WEB_HOST());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.gotoWeb(from, "关于我们", url);
        Intent i = shadowOf(from).getNextStartedActivity();
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals("关于我们", text(a, R.id.title_middle_text));
        WebView web = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("关于我们"));
        }
    }
}
