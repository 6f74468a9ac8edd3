/*
 * Robolectric tests for the notice lists and the notice detail screen. notices fetches a notice
 * type for the logged-in user through HttpHome.getMessages and parses it, so read flags are
 * checked against the server, not the screen. rows counts the list's attached child views, and 0
 * until an adapter is set. The first test opens a study notice and waits for only that notice to
 * turn read. The second shows that read state differs between users and that the IS_SYS extra
 * changes which notices the list shows.
 */
package com.fenrirex.edu.profile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.MessageDetailActivity;
import com.fenrirex.edu.activity.MessageListActivity;
import com.fenrirex.edu.activity.StudyMessageListActivity;
import com.fenrirex.edu.entity.MessagesBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1: system, service and study notices; opening one marks it read. */
@RunWith(RobolectricTestRunner.class)
public class D1NoticesTest {

    /**
     * Goes through call, so the tests read the server's state for the current login.
     */
    private static List<MessagesBean.DataBean> notices(int type) {
        return GsonUtil.GsonToBean(call(cb -> HttpHome.getMessages(type, cb)).body, MessagesBean.class).getData();
    }

    private static int rows(RecyclerView list) {
        // getChildCount counts laid-out rows, not adapter items, and is 0 until the adapter is
        // attached.
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    @Test
    public void openAStudyNoticeAndItComesBackRead() {
        loginAs("13800000001", "123456");
        StudyMessageListActivity a = Robolectric.buildActivity(StudyMessageListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        idleUntil(() -> rows(list) == 2);
        // The first type-1 notice starts unread for user 1.
        assertFalse(notices(1).get(0).isIsRead());

        // The row click starts MessageDetailActivity, and the next lines build it from that
        // intent.
        list.getChildAt(0).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), i.getComponent().getClassName());
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, i).setup().get();
        assertEquals("考试通知", text(d, R.id.detail_msg_title));
        assertEquals("2024年一级建造师模拟考试将于6月1日开始。", text(d, R.id.detail_msg_content));
        // Opening the detail marks the notice read asynchronously, so the server's flag is polled.
        idleUntil(() -> notices(1).get(0).isIsRead());
        // Only the opened notice changes. The second stays unread.
        assertFalse(notices(1).get(1).isIsRead());
    }

    @Test
    public void systemAndServiceNoticesAreKeptApartAndReadPerUser() {
        loginAs("13800000002", "123456");
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(list) == 2);
        assertEquals("系统维护", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // For user 2 the first type-2 notice is unread.
        assertFalse(notices(2).get(0).isIsRead());
        // The same type-1 notice that starts unread for user 1 is already read for user 2, so read
        // state is stored per user.
        assertTrue(notices(1).get(0).isIsRead());

        // With IS_SYS true, the list shows a different set whose first row has the study notice's
        // title from the first test.
        MessageListActivity sys = Robolectric.buildActivity(MessageListActivity.class, new Intent().putExtra("IS_SYS", true)).setup().get();
        RecyclerView sysList = sys.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(sysList) == 2);
        assertEquals("考试通知", text(sysList.getChildAt(0), R.id.title));
    }
}
