/*
 * Opens the free-class screen, whose first tab lists one class, and switches to the re_jineng tab,
 * which reloads the same list with two classes. A class of type 2 only toasts, while a video class
 * starts the player in player-only mode with its course id. The preview screen's first fragment
 * must list two classes with their title and teacher.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.PublicClassActivity;
import com.fenrirex.edu.activity.PublicPreviewActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F3: free classes by tab open in the player; public previews list each tab's classes. */
@RunWith(RobolectricTestRunner.class)
public class F3FreeClassesTest {

    @Test
    public void tabsListFreeClassesAndPlay() {
        PublicClassActivity a = start(PublicClassActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recycleview);
        idleUntil(() -> count(rv) == 1);
        assertEquals("现代教育技术", text(row(rv, 0), R.id.title));
        // Switching tabs reuses the same RecyclerView, so the wait is for its count to change from
        // 1 to 2.
        click(a.findViewById(R.id.re_jineng));
        idleUntil(() -> count(rv) == 2);
        assertEquals("会计基础公开课", text(row(rv, 0), R.id.title));
        click(row(rv, 1)); // type 2: not a video course
        // Row 1 must show the same toast as a player opened without course info.
        assertEquals("读取课程信息失败,请稍候重试", toast());
        click(row(rv, 0));
        Intent play = next(a, VodTXPlayerActivity.class);
        assertEquals(4, play.getIntExtra("bundle_courseid_key", -1));
        // Free classes open the player in player-only mode, the mode in which F1 shows the price
        // bar hidden.
        assertTrue(play.getBooleanExtra("bundle_only_show_player_key", false));
    }

    @Test
    public void previewTabsListTheirClasses() {
        PublicPreviewActivity a = start(PublicPreviewActivity.class, new Intent());
        // The checks run left to right, so the fragment count and the first fragment's view are
        // confirmed before its nested RecyclerView is looked up and counted. Without these guards,
        // the lookup would throw while fragments are still being added.
        idleUntil(() -> a.getSupportFragmentManager().getFragments().size() >= 2
                && a.getSupportFragmentManager().getFragments().get(0).getView() != null
                && count(a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)) == 2);
        // Fragment 0 lists the same class that the re_jineng tab showed above.
        RecyclerView skills = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertEquals("会计基础公开课", text(row(skills, 0), R.id.title));
        assertEquals("主讲:钱老师", text(row(skills, 0), R.id.lessonTeacher));
    }
}
