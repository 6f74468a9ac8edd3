/*
 * Checks the mine tab for user 13800000001. After one answer and one watch duration are sent over
 * HTTP, the header must show the student number, name, study time and answered count. Three menu
 * rows must then open the live list, coupons and settings.
 */
package com.fenrirex.edu.start;

import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CouponActivity;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.SettingActivity;
import com.fenrirex.edu.activity.VideoListActivity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.http.HttpVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.tab;
import static org.junit.Assert.assertEquals;

/** B4: the mine tab — user header with study figures (following answered questions and learned time) and the menu. */
@RunWith(RobolectricTestRunner.class)
public class B4MineTest {

    @Test
    public void headerShowsTheUserAndTheMenuOpensLivesCouponsAndSettings() {
        loginAs("13800000001", "123456");
        // Both calls run before MainActivity starts, so the figures below already include them,
        // read as 2分钟 and 3道题.
        call(cb -> HttpUser.ComitAnswer("101", "21", "B", cb));
        call(cb -> HttpVodPlayer.getdurationTime(103, cb));
        MainActivity m = start(MainActivity.class);
        tab(m, "我的");
        TextView number = m.findViewById(R.id.usernumber);
        // Only the student number is waited for; the other header fields are asserted straight
        // after, so they are expected to be filled by then.
        idleUntil(() -> "学员编号：XY000001".equals(number.getText().toString()));
        assertEquals("张三", ((TextView) m.findViewById(R.id.userName)).getText().toString());
        assertEquals("2分钟", ((TextView) m.findViewById(R.id.videoTimeTv)).getText().toString());
        assertEquals("3道题", ((TextView) m.findViewById(R.id.homeworkTimeTv)).getText().toString());
        click(m, R.id.myliveLayout);
        waitStarted(m, VideoListActivity.class);
        click(m, R.id.chengjiLayout);
        waitStarted(m, CouponActivity.class);
        click(m, R.id.setting);
        waitStarted(m, SettingActivity.class);
    }
}
