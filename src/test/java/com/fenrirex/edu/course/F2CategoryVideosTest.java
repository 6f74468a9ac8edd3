/*
 * Walks from the category screen to a major's course grid and then to the player, checking the
 * course id and major name the player's intent carries. The category list has a header row and one
 * row per category, and each category row holds a nested list of majors. The test also binds one
 * category holder to two categories in turn, to check that the nested list follows the new
 * category. Finally, it opens a major with no courses and expects an empty adapter.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CategoryActivity;
import com.fenrirex.edu.activity.CourseVideoListActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;

/** F2: categories list their majors; a major's courses open in the player. */
@RunWith(RobolectricTestRunner.class)
public class F2CategoryVideosTest {

    @Test
    public void categoryToMajorToPlayer() {
        CategoryActivity a = start(CategoryActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rv) == 3); // header + 2 categories
        assertEquals("学历教育", text(row(rv, 1), R.id.categoryName));
        // Each category row holds its own RecyclerView of majors, found inside the row rather than
        // on the activity.
        RecyclerView majors = row(rv, 1).findViewById(R.id.recyclerView);
        assertEquals(4, count(majors)); // 3 shown + the "more" footer
        assertEquals("教育学专业", text(row(majors, 0), R.id.name));
        // The onlineServer view inside the major row opens the major's course list; the row itself
        // is not tapped.
        click(row(majors, 0).findViewById(R.id.onlineServer));

        CourseVideoListActivity list = opened(a, CourseVideoListActivity.class);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        idleUntil(() -> count(grid) == 2);
        assertEquals("现代教育技术", text(row(grid, 1), R.id.title));
        assertEquals("主讲:赵老师", text(row(grid, 1), R.id.lessonTeacher));
        click(row(grid, 1));
        Intent play = next(list, VodTXPlayerActivity.class);
        // The player gets course id 3 together with the name of the major it was opened from.
        assertEquals(3, play.getIntExtra("bundle_courseid_key", -1));
        assertEquals("教育学专业", play.getStringExtra("name_key"));
    }

    @Test
    public void aRowRecycledForAnotherCategoryShowsItsMajors() {
        CategoryActivity a = start(CategoryActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rv) == 3);
        // A holder of view type 0 is bound to category 1 and then to category 2 without scrolling.
        // Its nested list must then hold the second category's majors, not the first's.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, 1);
        rv.getAdapter().bindViewHolder(h, 2);
        assertEquals(1, count(h.itemView.findViewById(R.id.recyclerView))); // 职业技能's one major, no footer
    }

    @Test
    public void majorWithoutCoursesShowsEmptyList() {
        // Opened directly with major id 12 and a name, skipping the category screen.
        CourseVideoListActivity list = start(CourseVideoListActivity.class,
                new Intent().putExtra("catagory_id", 12).putExtra("courseName", "学前教育专业"));
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // Only the adapter being set is awaited; its data size, not the row count, shows the list
        // is empty.
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
    }
}
