/*
 * Robolectric tests that open VideoClassActivity for a course against the stub ApiServer and walk
 * its chapter directory. They wait for the directory rows to load, click chapter rows to expand
 * them, and check the label on each item row. Clicking an item starts either the on-demand player
 * or a live room, and the tests follow that intent. roomShows then waits until the room's state
 * text names a room number or a replay id. Refusals and empty data are checked through the latest
 * toast, or through the screen finishing itself.
 */
package com.fenrirex.edu.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LiveVideoActivity_2;
import com.fenrirex.edu.activity.VideoClassActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F6: a course's chapters with on-demand videos, a live session and replays. */
@RunWith(RobolectricTestRunner.class)
public class F6CourseCentreTest {

    /**
     * Builds the course screen with category_id 1 and the given course_id and runs setup, which
     * takes it through create, start and resume. The returned activity still loads its directory
     * after this, so callers wait on the row count.
     */
    static VideoClassActivity open(int courseId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoClassActivity.class)
                .putExtra("category_id", 1).putExtra("course_id", courseId);
        return Robolectric.buildActivity(VideoClassActivity.class, i).setup().get();
    }

    static void roomShows(VideoClassActivity a, String state) {
        // peekNextStartedActivity only looks at the next started intent and leaves it queued,
        // whereas getNextStartedActivity would remove it. The wait ends as soon as the clicked row
        // has started some screen.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        TextView s = opened(a, LiveVideoActivity_2.class).findViewById(R.id.live_room_state);
        // The room fills in its state text after it opens, so the text is polled until it equals
        // the expected string.
        idleUntil(() -> s.getText().toString().equals(state));
    }

    @Test
    public void playsVideosEntersTheLiveAndItsReplay() {
        loginAs("13800000001", "123456");
        VideoClassActivity a = open(1);
        RecyclerView dir = a.findViewById(R.id.directory);
        // Only the two chapter rows exist before any click, and clicking sooner would hit an empty
        // list.
        idleUntil(() -> count(dir) == 2);
        // Expanding the first chapter inserts its three items after it. That gives 2 + 3 = 5 rows:
        // items at rows 1–3 and the second chapter at row 4.
        click(row(dir, 0));
        assertEquals(5, count(dir));
        assertEquals("录播", text(row(dir, 1), R.id.Looknowtv));
        assertEquals("正在直播", text(row(dir, 3), R.id.Looknowtv));

        click(row(dir, 1));
        // getNextStartedActivity takes the player intent off the queue, so the live row's intent
        // is the next one roomShows sees.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VodTXPlayerActivity_2.class.getName(), play.getComponent().getClassName());
        assertEquals("vod-101", play.getStringExtra("fileid"));
        assertEquals(11, play.getIntExtra("chapter_id", -1));

        click(row(dir, 3));
        roomShows(a, "直播中，房间号 88001");

        // The second chapter, now at row 4, adds three more items, 5 + 3 = 8 rows. Its replay item
        // lands at row 6.
        click(row(dir, 4));
        assertEquals(8, count(dir));
        assertEquals("回放", text(row(dir, 6), R.id.Looknowtv));
        click(row(dir, 6));
        roomShows(a, "正在播放回放 rp-9002");
    }

    @Test
    public void anEndedLiveWithoutReplayAndACourseWithoutVideosOnlyTellSo() {
        loginAs("13800000001", "123456");
        VideoClassActivity a = open(1);
        RecyclerView dir = a.findViewById(R.id.directory);
        idleUntil(() -> count(dir) == 2);
        // Here only the second chapter, at row 1, is expanded, so its items are rows 2–4. Row 4 is
        // its last item, the ended live that has no replay yet.
        click(row(dir, 1));
        click(row(dir, 4));
        idleUntil(() -> "直播尚未生成回放，稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The item only toasts, so nothing may have been started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Course 6 has no videos, so the screen finishes itself and toasts instead of showing a
        // directory.
        VideoClassActivity empty = open(6);
        idleUntil(empty::isFinishing);
        assertEquals("尚未视频，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedListAndAChapterWithNoVideoListOnlyTellSo() {
        loginAs("13800000001", "123456");
        // Replaces the stub's handler for new/videos with a failure, and the screen shows the
        // failure's message as a toast.
        server().route("new/videos", r -> ApiServer.fail("课程不存在"));
        open(1);
        idleUntil(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A single chapter carrying only a name and no video list. Clicking it toasts instead of
        // expanding.
        server().route("new/videos", r -> ApiServer.ok(Collections.singletonList(Collections.singletonMap("chapter_name", "第九章"))));
        RecyclerView dir = open(1).findViewById(R.id.directory);
        idleUntil(() -> count(dir) == 1);
        click(row(dir, 0));
        assertEquals("暂未开课！", ShadowToast.getTextOfLatestToast());
    }
}
