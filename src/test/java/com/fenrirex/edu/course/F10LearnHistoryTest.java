/*
 * Plays a chapter video as a logged-in user and lets two minutes of main-looper time pass. It then
 * waits until the server's learned record holds user 1. The history screen must list one course
 * with its watched position, and tapping it must start the course player with course id 1. A
 * second user with nothing learned gets an empty adapter.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LearnHistoryActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** F10: time the player records shows the course in the learning history. */
@RunWith(RobolectricTestRunner.class)
public class F10LearnHistoryTest {

    @Test
    public void playedCourseShowsInHistory() {
        loginAs("13800000001", "123456");
        start(VodTXPlayerActivity_2.class, new Intent().putExtra("videoTitle", "2.1 教育目的的含义")
                .putExtra("fileid", "vod-103").putExtra("chapter_id", 12).putExtra("id", 103));
        // Advancing the main looper by two minutes runs the player's delayed work. The history
        // later shows 00:02:00 as the watched time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        idleUntil(() -> stubserver.ApiServer.data().getAsJsonObject("courses")
                .getAsJsonObject("learned").has("1"));

        LearnHistoryActivity h = start(LearnHistoryActivity.class, new Intent());
        RecyclerView rv = h.findViewById(R.id.recyclerView);
        // Both the laid-out row count and the adapter's data size must be 1, so data not yet shown
        // as rows also keeps the wait going.
        idleUntil(() -> count(rv) == 1 && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("教育学", text(row(rv, 0), R.id.name));
        assertEquals("观看至:00:02:00", text(row(rv, 0), R.id.lessonTeacher));
        click(row(rv, 0));
        assertEquals(1, next(h, VodTXPlayerActivity.class).getIntExtra("bundle_courseid_key", -1));
    }

    @Test
    public void nothingLearnedShowsEmptyHistory() {
        loginAs("13800000002", "123456");
        LearnHistoryActivity h = start(LearnHistoryActivity.class, new Intent());
        RecyclerView rv = h.findViewById(R.id.recyclerView);
        // Only the adapter being set is awaited; emptiness is then checked on its data rather than
        // on the row count.
        idleUntil(() -> rv.getAdapter() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }
}
