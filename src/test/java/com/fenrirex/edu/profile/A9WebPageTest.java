/*
 * Opens MainActivity and follows two links into WebViewActivity. One is the about entry on tab
 * index 3, the other is the first headline in the marquee. shows builds each started screen and
 * checks its title and the URL the WebView last loaded. It then fetches that URL with java.net.URL
 * to check that the page really serves the expected text, so the web host from HttpConfig must
 * answer during the test.
 */
package com.fenrirex.edu.profile;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.WebViewActivity;
import com.fenrirex.edu.config.HttpConfig;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9: web pages — "about" from 我的 and a headline article from 首页 open with their titles and pages. */
@RunWith(RobolectricTestRunner.class)
public class A9WebPageTest {

    /** Opens the started WebViewActivity; checks its title, the address it loads and that the page serves the text. */
    private static void shows(Intent i, String title, String url, String pageText) throws Exception {
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals(title, text(a, R.id.title_middle_text));
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // try-with-resources closes the page stream even when the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            // \A matches only at the start of input, so next() returns the whole page body as one
            // token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(pageText));
        }
    }

    @Test
    public void aboutAndAHeadlineOpenTheirPages() throws Exception {
        loginAs("13800000001", "123456");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) m.findViewById(R.id.tl_2)).setCurrentTab(3);
        click(m, R.id.about);
        // The about page sits under BASE_WEB_HOST as about/index.html.
        shows(shadowOf(m).getNextStartedActivity(), "关于我们", HttpConfig.BASE_WEB_HOST() + "about/index.html", "关于我们");

        ViewGroup marquee = m.findViewById(R.id.upview1);
        // Headlines arrive asynchronously, so the test waits for the marquee's first child.
        idleUntil(() -> marquee.getChildCount() > 0);
        ((View) marquee.getChildAt(0).findViewById(R.id.rl)).performClick();
        // The first headline opens news/3 titled as an article body.
        shows(shadowOf(m).getNextStartedActivity(), "正文", HttpConfig.BASE_WEB_HOST() + "news/3", "会计职称考试备考指南");
    }
}
