/*
 * Covers the on-demand course player in three cases. From the course list, a bought course opens
 * with its chapters as group rows; tapping a group expands its videos, and tapping a video puts
 * its title on the player. A course not bought shows its price bar and refuses to play with a
 * toast; opened in player-only mode, it hides the price but still refuses. Without a course id,
 * the player toasts and finishes.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.BunchPlantingActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F1: the on-demand list opens a course in the player, which lists its chapters and plays a video. */
@RunWith(RobolectricTestRunner.class)
public class F1OnDemandPlayTest {

    /**
     * Reads the player's title from the second child of the mediaPlayer view group, so it depends
     * on that child order and on the child being a TextView.
     */
    static String playerTitle(VodTXPlayerActivity a) {
        ViewGroup player = a.findViewById(R.id.mediaPlayer);
        return ((TextView) player.getChildAt(1)).getText().toString();
    }

    @Test
    public void listOpensPlayerWithChapters() {
        loginAs("13800000001", "123456");
        BunchPlantingActivity list = start(BunchPlantingActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.buch_recyclerview);
        idleUntil(() -> count(rv) == 2);
        assertEquals("教育学", text(row(rv, 0), R.id.item_bunch_tv));
        click(row(rv, 0));

        VodTXPlayerActivity p = opened(list, VodTXPlayerActivity.class);
        RecyclerView dirs = p.findViewById(R.id.recyclerview);
        // The two rows here are the chapter group rows before any group is expanded. The title
        // matching the course name shows that the course details have loaded.
        idleUntil(() -> count(dirs) == 2 && playerTitle(p).equals("教育学"));
        assertEquals("第一章 教育与教育学", text(row(dirs, 0), R.id.group_tv));
        assertEquals(View.GONE, p.findViewById(R.id.play_video_buttom_ll).getVisibility());
        // Tapping group 0 expands it, so its first video appears at position 1.
        click(row(dirs, 0));
        assertEquals("1.1 教育的概念", text(row(dirs, 1), R.id.sub_tv));
        click(row(dirs, 1));
        assertEquals("1.1 教育的概念", playerTitle(p));
        // the green row of the playing video, recycled for the next chapter's video, turns grey
        click(row(dirs, 3));
        // Position 4 exists only because tapping row 3 expanded the second chapter. Binding one
        // holder first at 1 and then at 4 mimics recycling without scrolling, and the colour must
        // then be text_999999.
        RecyclerView.ViewHolder h = dirs.getAdapter().createViewHolder(dirs, 1);
        dirs.getAdapter().bindViewHolder(h, 1);
        dirs.getAdapter().bindViewHolder(h, 4);
        assertEquals(p.getResources().getColor(R.color.text_999999), ((TextView) h.itemView.findViewById(R.id.sub_tv)).getCurrentTextColor());

        // Tapping the video-class tab must show the webview_play_re panel.
        click(p.findViewById(R.id.videoclass_tv));
        assertEquals(View.VISIBLE, p.findViewById(R.id.webview_play_re).getVisibility());
    }

    @Test
    public void unboughtCourseShowsPriceAndWillNotPlay() {
        loginAs("13800000001", "123456");
        VodTXPlayerActivity p = start(VodTXPlayerActivity.class,
                new Intent().putExtra("bundle_courseid_key", 2));
        RecyclerView dirs = p.findViewById(R.id.recyclerview);
        // The single row is course 2's only chapter, and the buy bar turning visible shows the
        // course is not owned.
        idleUntil(() -> count(dirs) == 1 && p.findViewById(R.id.play_video_buttom_ll).getVisibility() == View.VISIBLE);
        assertEquals("¥199.00", text(p.getWindow().getDecorView(), R.id.play_video_price));
        // Expanding the chapter and tapping its video must only toast, leaving the course name as
        // the player title.
        click(row(dirs, 0));
        click(row(dirs, 1));
        assertEquals("请先购买课程", toast());
        assertEquals("心理学", playerTitle(p));

        // opened from a home list (player only): no price shown, and still not played
        VodTXPlayerActivity q = start(VodTXPlayerActivity.class, new Intent()
                .putExtra("bundle_courseid_key", 2).putExtra("bundle_only_show_player_key", true));
        RecyclerView dirs2 = q.findViewById(R.id.recyclerview);
        // In player-only mode the buy bar stays hidden, so the title equal to the course name is
        // awaited instead.
        idleUntil(() -> count(dirs2) == 1 && playerTitle(q).equals("心理学"));
        assertEquals(View.GONE, q.findViewById(R.id.play_video_buttom_ll).getVisibility());
        click(row(dirs2, 0));
        click(row(dirs2, 1));
        assertEquals("心理学", playerTitle(q));
    }

    @Test
    public void noCourseInfoClosesPlayer() {
        // The intent has no bundle_courseid_key extra at all. The toast and finishing are checked
        // right after start, without waiting.
        VodTXPlayerActivity p = start(VodTXPlayerActivity.class, new Intent());
        assertEquals("读取课程信息失败,请稍候重试", toast());
        assertTrue(p.isFinishing());
    }
}
