/*
 * Checks the course preview screen, whose outer rows are dates, each holding a nested list of that
 * date's lessons. A lesson tap starts the live screen, which must show its room as live. A
 * date-row holder rebound to the next date must list and open that date's lesson. From the home
 * fragment, the more control of the recommended videos opens the same preview screen with video
 * courses, and a row there starts the course player.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CoursePreviewActivity;
import com.fenrirex.edu.activity.LiveVideoActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;

/**
 * F4: upcoming previews are listed by date with their lessons, which enter their live room; the home's
 * recommended micro-courses play.
 */
@RunWith(RobolectricTestRunner.class)
public class F4CoursePreviewTest {

    @Test
    public void previewsGroupedByDate() {
        CoursePreviewActivity a = start(CoursePreviewActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rv) == 2);
        assertEquals("2024-06-01", text(row(rv, 0), R.id.categoryName));
        RecyclerView lessons = row(rv, 0).findViewById(R.id.recyclerView);
        assertEquals(2, count(lessons));
        assertEquals("心理学答疑", text(row(lessons, 1), R.id.name));
        // The lesson's second line joins its start time and teacher.
        assertEquals("20:30 李老师", text(row(lessons, 1), R.id.lessonTeacher));

        click(row(lessons, 1));
        TextView state = opened(a, LiveVideoActivity.class).findViewById(R.id.live_room_state);
        // The live screen fills in its room state after opening, so the text is awaited rather
        // than checked at once.
        idleUntil(() -> state.getText().toString().equals("直播中，房间号 88602"));

        // a row recycled for the next date lists that date's lesson, which its tap opens
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        // Binding first at position 0 and then at 1 leaves the holder showing the second date. Its
        // nested list must hold that date's one lesson, with course id 603.
        rv.getAdapter().bindViewHolder(h, 0);
        rv.getAdapter().bindViewHolder(h, 1);
        RecyclerView recycled = h.itemView.findViewById(R.id.recyclerView);
        assertEquals(1, count(recycled));
        click(row(recycled, 0));
        assertEquals(603, next(a, LiveVideoActivity.class).getIntExtra("courseID", -1));
    }

    @Test
    public void homeRecommendedMicroCoursesOpenThePlayer() {
        loginAs("13800000001", "123456");
        // A bare FragmentActivity hosts HomeFragment, so no main-screen activity is needed.
        FragmentActivity m = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        m.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        RecyclerView home = m.findViewById(R.id.RecommandVideoRecyclerView);
        // The home's recommended list must hold three rows, and the moreRecommandVideo control
        // lies inside row 0.
        idleUntil(() -> count(home) == 3);
        click(row(home, 0).findViewById(R.id.moreRecommandVideo));

        CoursePreviewActivity a = opened(m, CoursePreviewActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, count(rv));
        assertEquals("心理学", text(row(rv, 1), R.id.title));
        click(row(rv, 1));
        // Row 1 starts the player with course id 2, the course F1 treats as not bought.
        assertEquals(2, next(a, VodTXPlayerActivity.class).getIntExtra("bundle_courseid_key", -1));
    }
}
