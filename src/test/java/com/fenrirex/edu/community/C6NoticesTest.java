/*
 * Drives the notices screen against the stub server. After logging in, it builds the screen and
 * waits until the list holds two rows and the server's message store has no unread message left
 * for user 1. It then checks what the rows show, and that tapping the second row starts the post
 * details screen with the post's id. The unread helper reads the same shared server state that
 * CommunityScreens.state returns.
 */
package com.fenrirex.edu.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CommunityDetailsActivity;
import com.fenrirex.edu.activity.NewMessageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.community.CommunityScreens.state;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C6: community notices, newest first; they are read once shown; a row opens its post. */
@RunWith(RobolectricTestRunner.class)
public class C6NoticesTest {

    /**
     * Counts the messages in the server's community state that are addressed to the given user and
     * whose read flag is false. A message missing either field throws rather than being skipped.
     */
    private static int unread(int user) {
        int n = 0;
        for (JsonElement e : state("messages")) {
            if (e.getAsJsonObject().get("to_user_id").getAsInt() == user && !e.getAsJsonObject().get("read").getAsBoolean()) n++;
        }
        return n;
    }

    @Test
    public void seeTheNoticesAndOpenThePost() {
        loginAs("13800000001", "123456");
        NewMessageActivity a = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.new_message_recyclerView);
        // Both conditions are awaited together, so the assertions below run only after the list
        // has loaded and the server has marked user 1's messages read.
        idleUntil(() -> count(list) == 2 && unread(1) == 0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_like).getVisibility());
        assertEquals("加油，我也在准备！", text(row(list, 1), R.id.tv_content));
        assertEquals("李四", text(row(list, 1), R.id.tv_name));

        // The second row must start CommunityDetailsActivity with post id 1 in the ID extra. The
        // -1 default makes a missing extra fail the check.
        row(list, 1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("ID", -1));
    }
}
