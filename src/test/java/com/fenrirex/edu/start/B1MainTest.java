/*
 * Checks MainActivity's tab bar: the four titled tabs, and the messages badge that shows the
 * unread count and hides once that tab opens. It also checks that the login screen opens when
 * nobody is logged in, and that the first back press shows a prompt instead of closing.
 */
package com.fenrirex.edu.start;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.next;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.start.Start.tab;
import static com.fenrirex.edu.start.Start.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B1: the tabs 首页/社区/消息/我的 with the unread badge, and the double-back exit prompt. */
@RunWith(RobolectricTestRunner.class)
public class B1MainTest {

    @Test
    public void tabsSwitchAndTheMessagesTabShowsTheUnreadCountUntilOpened() {
        loginAs("13800000001", "123456");
        MainActivity m = start(MainActivity.class);
        View bar = m.findViewById(R.id.tl_2);
        for (String t : new String[]{"首页", "社区", "消息", "我的"}) assertTrue(t, findText(bar, t) != null);
        // The badge is the second child of the grandparent of the 消息 title, so this lookup depends
        // on the tab item layout.
        TextView badge = (TextView) ((ViewGroup) findText(bar, "消息").getParent().getParent()).getChildAt(1);
        // user 1 has not read notices 1 and 2 (system) and 3 (service)
        idleUntil(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
        tab(m, "消息");
        // Opening the tab must hide the badge entirely (GONE), not just blank it.
        assertEquals(View.GONE, badge.getVisibility());
        // sysLayout belongs to the messages content and tbtv to the home content, so these show
        // which tab is in view.
        assertTrue(m.findViewById(R.id.sysLayout).isShown());
        assertFalse(m.findViewById(R.id.tbtv).isShown());
        tab(m, "首页");
        assertTrue(m.findViewById(R.id.tbtv).isShown());
    }

    @Test
    public void withNoLoginTheTabsOpenTheLoginScreen() {
        MainActivity m = start(MainActivity.class);
        // There is no loginAs here, so both starting main and tapping 消息 are expected to lead to
        // login.
        next(m, LoginActivity.class);
        tab(m, "消息");
        next(m, LoginActivity.class);
    }

    @Test
    public void firstBackAsksForASecond() {
        loginAs("13800000001", "123456");
        MainActivity m = start(MainActivity.class);
        assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitToast("再按一次退出示例学堂");
        assertFalse(m.isFinishing());
    }
}
