/*
 * Tests the home tab inside MainActivity and the three HomeFragment variants, all loaded from the
 * stub server as user 13800000001. Each variant sits on a plain FragmentActivity of its own. The
 * tests check what each home lists once its replies are in, and that taps open the goods or player
 * screen with the right extra. They also check that a home removed before its replies arrive shows
 * no dialog, and that a home whose view is rebuilt after a back-stack pop lists each entry once.
 */
package com.fenrirex.edu.start;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.JinengGoodsActivity;
import com.fenrirex.edu.activity.MainActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.fragment.HomeFragment;
import com.fenrirex.edu.fragment.HomeFragment_2;
import com.fenrirex.edu.fragment.HomeFragment_3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.TestSupport.waitStarted;
import static com.fenrirex.edu.start.Start.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** B2: the home tab — banner, headlines, skill/education entries, lecture carousel, free classes. */
@RunWith(RobolectricTestRunner.class)
public class B2HomeTest {

    @Test
    public void homeShowsHeadlinesEntriesLecturesAndFreeClassesAndAnEntryOpensItsGoods() {
        loginAs("13800000001", "123456");
        MainActivity m = start(MainActivity.class);
        ViewGroup marquee = m.findViewById(R.id.upview1);
        // The marquee must hold exactly two headlines, the first carrying its title in tv1.
        idleUntil(() -> marquee.getChildCount() == 2);
        assertEquals("会计职称考试备考指南", ((TextView) marquee.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        RecyclerView skills = m.findViewById(R.id.home_9recyclerView);
        // The adapter is null until data is bound, hence the null check before counting the 9
        // skill entries and, below, the 4 free classes.
        idleUntil(() -> skills.getAdapter() != null && skills.getAdapter().getItemCount() == 9);
        RecyclerView free = m.findViewById(R.id.publicVideoRecyclerView);
        idleUntil(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 4);
        idleUntil(() -> findText(m.findViewById(R.id.banner), "一级建造师备考讲座") != null);
        idleUntil(() -> findText(m.findViewById(R.id.banner), "直播中") != null);
        // the grid lists each column's entries together: 电工技能, 会计实务, 平面设计 lead
        idleUntil(() -> findText(skills, "会计实务") != null);
        // The tap goes to the title's grandparent, the grid cell whose tap opens the goods screen.
        click((android.view.View) findText(skills, "会计实务").getParent().getParent());
        // A missing TYPE extra reads 0 and fails the check for 1.
        assertEquals(1, waitStarted(m, JinengGoodsActivity.class).getIntExtra("TYPE", 0));
    }

    @Test
    public void theOlderHomeVariantsRunOnTheSameServer() {
        loginAs("13800000001", "123456");
        // each variant in a host of its own, so no reply of one reaches another's views
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        first.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        RecyclerView recommended = first.findViewById(R.id.RecommandVideoRecyclerView);
        // header + the two paid courses
        idleUntil(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 3);
        TextView team = findText(first.findViewById(R.id.publicVideoRecyclerView), "团队管理公开课");
        // The row holding the title must open the player with course id 5.
        click((android.view.View) team.getParent());
        assertEquals(5, waitStarted(first, VodTXPlayerActivity.class).getIntExtra("bundle_courseid_key", 0));
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        second.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment_2.newInstance()).commitNow();
        RecyclerView tabs = second.findViewById(R.id.recycler_view_home);
        // HomeFragment_2's tab strip is counted with no wait, so its four items must be bound by
        // the time commitNow returns.
        assertEquals(4, tabs.getAdapter().getItemCount());
        RecyclerView free = second.findViewById(R.id.publicVideoRecyclerView);
        idleUntil(() -> free.getAdapter() != null && free.getAdapter().getItemCount() == 4);
    }

    @Test
    public void homesLeftBeforeTheirRepliesArriveTakeNoReply() {
        // latest 75 makes the server offer an update, so a removed home that still handled its
        // reply would raise a dialog.
        ApiServer.data().getAsJsonObject("home").getAsJsonObject("version").addProperty("latest", 75);
        loginAs("13800000001", "123456");
        for (Fragment home : new Fragment[]{HomeFragment.newInstance(), HomeFragment_2.newInstance(), HomeFragment_3.newInstance()}) {
            // Each home is removed straight after host adds it, before settle lets the pending
            // replies through.
            host(home).getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        }
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aHomeWhoseViewIsMadeAgainListsEachEntryOnce() {
        loginAs("13800000001", "123456");
        FragmentActivity a = host(HomeFragment.newInstance());
        // Both homes must finish their first load before the rebuild: 3 recommended rows for a,
        // and 9 entries and 2 headlines for b.
        idleUntil(() -> count(a.findViewById(R.id.RecommandVideoRecyclerView)) == 3);
        FragmentActivity b = host(HomeFragment_3.newInstance());
        idleUntil(() -> count(b.findViewById(R.id.home_9recyclerView)) == 9 && ((ViewGroup) b.findViewById(R.id.upview1)).getChildCount() == 2);
        for (FragmentActivity host : new FragmentActivity[]{a, b}) {
            // another screen over the home, then back: the home's view is made again and loads again
            FragmentManager fm = host.getSupportFragmentManager();
            fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
            // The replace has to run before the pop, or the pop would find no back-stack entry to
            // undo.
            fm.executePendingTransactions();
            fm.popBackStackImmediate();
        }
        RecyclerView recommended = a.findViewById(R.id.RecommandVideoRecyclerView);
        idleUntil(() -> count(recommended) == 3);
        ViewGroup tabs = row(recommended, 0).findViewById(R.id.CommonTabLayout);
        // The first row's tab strip must have 3 tabs after the reload.
        assertEquals(3, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        RecyclerView skills = b.findViewById(R.id.home_9recyclerView);
        // The wait is only for any content; exact counts are asserted afterwards, so a reload that
        // appended to the first load would show 18 entries or 4 headlines.
        idleUntil(() -> count(skills) > 0 && ((ViewGroup) b.findViewById(R.id.upview1)).getChildCount() > 0);
        assertEquals(9, count(skills));
        assertEquals(2, ((ViewGroup) b.findViewById(R.id.upview1)).getChildCount());
    }
}
