/*
 * Logs in, opens the user's majors list and taps the first major to open its course list. Tapping
 * that list's second course must start the course centre with both the major's category id and the
 * course id. A major with no courses, opened directly by id, must show the placeholder container.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.MyClassActivity_V2;
import com.fenrirex.edu.activity.MyVideoClassActivity;
import com.fenrirex.edu.activity.VideoClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;

/** F5: the user's majors open a major's courses, which open the course centre. */
@RunWith(RobolectricTestRunner.class)
public class F5MyCoursesTest {

    @Test
    public void majorsToCoursesToCourseCentre() {
        loginAs("13800000001", "123456");
        MyVideoClassActivity a = start(MyVideoClassActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.myvideoclass_recycleview);
        idleUntil(() -> count(rv) == 2);
        assertEquals("心理学专业", text(row(rv, 1), R.id.new_lives_name_tv));
        // Row 0's major is the one whose id reaches the course centre below as category_id 10.
        click(row(rv, 0));

        MyClassActivity_V2 c = opened(a, MyClassActivity_V2.class);
        RecyclerView courses = c.findViewById(R.id.recyclerView);
        idleUntil(() -> count(courses) == 2);
        assertEquals("现代教育技术", text(row(courses, 1), R.id.item_bunch_tv));
        click(row(courses, 1));
        Intent centre = next(c, VideoClassActivity.class);
        // Both ids must arrive: 10 from the major tapped first and 3 from the course row.
        assertEquals(10, centre.getIntExtra("category_id", -1));
        assertEquals(3, centre.getIntExtra("course_id", -1));
    }

    @Test
    public void majorWithoutCoursesShowsPlaceholder() {
        loginAs("13800000001", "123456");
        // Major 12 has no courses. The placeholder turning visible is the whole check, and the
        // test fails by timing out if it never shows.
        MyClassActivity_V2 c = start(MyClassActivity_V2.class, new Intent().putExtra("ID", 12));
        idleUntil(() -> c.findViewById(R.id.container).getVisibility() == View.VISIBLE);
    }
}
