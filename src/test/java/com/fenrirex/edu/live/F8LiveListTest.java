/*
 * Logs in, opens VideoListActivity and waits for its seven session rows. It then checks one row's
 * title and teacher label and clicks rows to follow them into LiveVideoActivity. The room's state
 * text shows either a live room number for an ongoing session or a replay id for an ended one.
 * opened resolves the screen each click started, so the same list can launch a second room.
 */
package com.fenrirex.edu.live;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.LiveVideoActivity;
import com.fenrirex.edu.activity.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;

/** F8: the live list, and entering a live room or an ended live's replay from it. */
@RunWith(RobolectricTestRunner.class)
public class F8LiveListTest {

    @Test
    public void listsTheSessionsByStartAndEntersTheChosenRoom() {
        loginAs("13800000001", "123456");
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The rows come from an asynchronous load, so the test waits for all seven before reading
        // them.
        idleUntil(() -> count(list) == 7);
        assertEquals("教育学期中串讲", text(row(list, 1), R.id.title));
        assertEquals("主讲:王老师", text(row(list, 1), R.id.lessonTeacher));

        // Row 1 is an ongoing session, so its room reports a live room number once loaded.
        click(row(list, 1));
        LiveVideoActivity room = opened(a, LiveVideoActivity.class);
        TextView state = room.findViewById(R.id.live_room_state);
        idleUntil(() -> state.getText().toString().equals("直播中，房间号 88003"));
        // The course name is looked up from the room window's decor view, using the same text
        // helper as for rows.
        assertEquals("教育学期中串讲", text(room.getWindow().getDecorView(), R.id.live_course_name));

        // Row 0 is an ended session, so the room it opens plays a replay instead of joining live.
        click(row(list, 0));
        TextView replay = opened(a, LiveVideoActivity.class).findViewById(R.id.live_room_state);
        // replay is a fresh lookup in the second room. The first room's state view is not reused.
        idleUntil(() -> replay.getText().toString().equals("正在播放回放 rp-9002"));
    }
}
