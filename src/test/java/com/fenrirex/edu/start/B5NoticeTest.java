/*
 * Checks the messages tab for user 13800000001: the system and service unread counts, four items
 * in the list and the two entries opening their lists. It also checks that the system count drops
 * once a notice is marked read.
 */
package com.fenrirex.edu.start;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.MessageListActivity;
import com.fenrirex.edu.activity.StudyMessageListActivity;
import com.fenrirex.edu.http.HttpHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B5: the messages tab — system, service and study notices with unread counts. */
@RunWith(RobolectricTestRunner.class)
public class B5NoticeTest {

    @Test
    public void noticesAndUnreadCountsShowAndTheEntriesOpenTheirLists() {
        loginAs("13800000001", "123456");
        MainActivity m = start(MainActivity.class);
        tab(m, "消息");
        TextView sys = m.findViewById(R.id.sysCount);
        idleUntil(() -> "2条未读".equals(sys.getText().toString()));
        assertEquals("1条未读", ((TextView) m.findViewById(R.id.serverCount)).getText().toString());
        // The list is counted without waiting, after the system count has loaded.
        assertEquals(4, ((RecyclerView) m.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(m, R.id.sysLayout);
        // IS_SYS must be true; false is only the read default.
        assertTrue(waitStarted(m, MessageListActivity.class).getBooleanExtra("IS_SYS", false));
        click(m, R.id.studyLayout);
        waitStarted(m, StudyMessageListActivity.class);

        // Notice 1 is marked read over HTTP, then the tab is left and reopened so the count
        // reloads from 2条未读 to 1条未读.
        call(cb -> HttpHome.getMessage_read(1, cb));
        tab(m, "首页");
        tab(m, "消息");
        idleUntil(() -> "1条未读".equals(sys.getText().toString()));
    }
}
