/*
 * Drives the community tab through Robolectric against the stub API server, checking both the
 * rendered rows and the server-side state read through CommunityScreens. Every test logs in, opens
 * the tab with communityTab and waits with idleUntil for an expected row count before acting,
 * because loads complete asynchronously. drag on the refresh layout does both gestures: from 0 to
 * 600 is a pull-down refresh, and from 600 to 0, with the list end laid out, is a load more.
 * Failure cases swap a route for a throwing handler, then call CommunityApi.register so later
 * steps in the same test hit working endpoints again.
 */
package com.fenrirex.edu.community;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CommunityDetailsActivity;
import com.fenrirex.edu.entity.AddCommentBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import stubserver.CommunityApi;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.community.CommunityScreens.communityTab;
import static com.fenrirex.edu.community.CommunityScreens.drag;
import static com.fenrirex.edu.community.CommunityScreens.follows;
import static com.fenrirex.edu.community.CommunityScreens.post;
import static com.fenrirex.edu.community.CommunityScreens.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1: the community tab lists posts by tab and circle, pull to refresh, load more; like, follow, share and delete from a row. */
@RunWith(RobolectricTestRunner.class)
public class C1PostListTest {

    /**
     * Walks the main path: default tab, like, follow, refresh, share, own circle with delete, then
     * a tab switch and opening a post.
     */
    @Test
    public void browseByCircleThenLikeFollowShareAndDelete() {
        loginAs("13800000001", "123456");
        FragmentActivity a = communityTab();
        RecyclerView list = a.findViewById(R.id.refresh_recyclerView);
        // The seeded data gives the default tab three posts, so no row is read until all three are
        // bound.
        idleUntil(() -> count(list) == 3);
        assertEquals("分享一张刚做完的海报练习，求大家指点。", text(row(list, 0), R.id.item_discuss_cotent));
        // The banner text is expected to report one unread notice from the seeded messages.
        assertEquals("1条新消息> ", text(a.findViewById(android.R.id.content), R.id.new_message_number));

        // Row 1 shows post 2, so the like must show up both as the label "1" and as one entry in
        // post 2's likes array on the server.
        click(row(list, 1).findViewById(R.id.ll_like));
        idleUntil(() -> "1".equals(text(row(list, 1), R.id.tv_like)));
        assertEquals(1, post(2).getAsJsonArray("likes").size());

        // The row 0 author is user 2 and the logged-in user is 1, so the label change must match a
        // follows(1, 2) record on the server.
        click(row(list, 0).findViewById(R.id.item_discuss_guanzhu));
        idleUntil(() -> "已关注".equals(text(row(list, 0), R.id.item_discuss_guanzhu)));
        assertTrue(follows(1, 2));

        // A copy of post 2 with id 9 goes straight into server state; the list only shows it after
        // the pull-down, growing from 3 to 4 with the new post in row 0.
        JsonObject p = post(2).deepCopy();
        p.addProperty("id", 9);
        p.addProperty("content", "李四的新帖");
        CommunityScreens.state("posts").add(p);
        drag(a.findViewById(R.id.refreshLayout), 0, 600);
        idleUntil(() -> count(list) == 4 && "李四的新帖".equals(text(row(list, 0), R.id.item_discuss_cotent)));

        // The share sheet is a dialog; picking that target is expected to fail with the
        // not-installed toast in this environment.
        click(row(list, 0).findViewById(R.id.ll_transpond));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat));
        assertEquals("您未安装微信", toast());

        // re_circle holds only post 1, the user's own, which is why its delete control is visible
        // and why deleting clears post(1) on the server.
        click(a.findViewById(R.id.re_circle));
        idleUntil(() -> count(list) == 1);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_delede).getVisibility());
        click(row(list, 0).findViewById(R.id.view_delede));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_sure));
        idleUntil(() -> count(list) == 0);
        assertNull(post(1));
        assertEquals("删除成功!", toast());

        // A push-up on the now empty list; settle lets it run out before the next tab is tapped.
        drag(a.findViewById(R.id.refreshLayout), 600, 0);
        settle();
        // The tv_sheji tab has one post, and tapping its row must start CommunityDetailsActivity.
        click(a.findViewById(R.id.tv_sheji));
        idleUntil(() -> count(list) == 1);
        row(list, 0).performClick();
        assertEquals(CommunityDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A failing request must end the gesture, so the next gesture of the same kind still reaches
     * the server.
     */
    @Test
    public void aFailedLoadEndsThePullAndTheNextPullGoesOn() {
        loginAs("13800000001", "123456");
        // Twenty copies with ids 10 to 29 join the three seeded posts, 23 in all; the first page
        // shows 20, so load more must bring the remaining 3.
        for (int id = 10; id < 30; id++) {
            JsonObject p = post(2).deepCopy();
            p.addProperty("id", id);
            state("posts").add(p);
        }
        FragmentActivity a = communityTab();
        RecyclerView list = a.findViewById(R.id.refresh_recyclerView);
        View frame = a.findViewById(R.id.refreshLayout);
        idleUntil(() -> count(list) == 20);
        // Scrolling to row 19 and fetching it lays out the list end, so the upward drag counts as
        // load more.
        list.scrollToPosition(19);
        row(list, 19);
        // The stub turns the thrown exception into an HTTP 500, which the app shows as a toast.
        server().route("v2.2.7/discuss/lists", r -> {
            throw new IllegalStateException("down");
        });
        drag(frame, 600, 0);
        idleUntil(() -> toast() != null && toast().startsWith("HTTP 500"));
        CommunityApi.register(server());
        list.scrollToPosition(19);
        row(list, 19);
        drag(frame, 600, 0);
        idleUntil(() -> count(list) == 23);

        // Same check for a pull-down refresh on the one-row circle tab: one failure, then a
        // refresh that keeps its single row.
        click(a.findViewById(R.id.re_circle));
        idleUntil(() -> count(list) == 1);
        // Clearing toasts stops the wait below from matching the earlier HTTP 500 toast instead of
        // the new one.
        ShadowToast.reset();
        server().route("v2.2.7/discuss/lists", r -> {
            throw new IllegalStateException("down");
        });
        drag(frame, 0, 600);
        idleUntil(() -> toast() != null && toast().startsWith("HTTP 500"));
        CommunityApi.register(server());
        drag(frame, 0, 600);
        idleUntil(() -> count(list) == 1);
    }

    /**
     * With the circle and list loads both refused, the publish button starts nothing, yet the
     * cmt_my_re tab still loads its one row once routes are restored.
     */
    @Test
    public void beforeTheFirstLoadsPublishWaitsAndATabStillOpens() {
        loginAs("13800000001", "123456");
        server().route("v2.2.7/discuss/circle", r -> ApiServer.fail("网络繁忙"));
        server().route("v2.2.7/discuss/lists", r -> ApiServer.fail("网络繁忙"));
        FragmentActivity a = communityTab();
        settle();
        click(a.findViewById(R.id.add_message));
        assertNull(shadowOf(a).getNextStartedActivity());
        CommunityApi.register(server());
        click(a.findViewById(R.id.cmt_my_re));
        idleUntil(() -> count(a.findViewById(R.id.my_recycleview)) == 1);
    }

    @Test
    public void aCommentEventGoesBackToTheFirstTabAndShowsNewNotices() {
        loginAs("13800000001", "123456");
        // Marking all messages read keeps the unread banner hidden on the first load.
        for (JsonElement m : state("messages")) m.getAsJsonObject().addProperty("read", true);
        FragmentActivity a = communityTab();
        RecyclerView list = a.findViewById(R.id.refresh_recyclerView);
        View banner = a.findViewById(R.id.re_new_message);
        idleUntil(() -> count(list) == 3 && banner.getVisibility() == View.GONE);
        click(a.findViewById(R.id.re_circle));
        idleUntil(() -> count(list) == 1);
        // One unread message plus an AddCommentBus event must bring the first tab back with three
        // rows and show the banner again.
        state("messages").get(0).getAsJsonObject().addProperty("read", false);
        EventBus.getDefault().post(new AddCommentBus(true));
        idleUntil(() -> count(list) == 3 && banner.getVisibility() == View.VISIBLE);
        // A pull-down after that must leave the three rows in place.
        drag(a.findViewById(R.id.refreshLayout), 0, 600);
        settle();
        assertEquals(3, count(list));
    }

    /**
     * A load-more reply that arrives while the tab's view is swapped out must not stop the list
     * from showing again when it returns.
     */
    @Test
    public void leavingBeforeTheRepliesAndComingBackShowsTheListAgain() {
        loginAs("13800000001", "123456");
        FragmentActivity a = communityTab();
        RecyclerView list = a.findViewById(R.id.refresh_recyclerView);
        idleUntil(() -> count(list) == 3);
        row(list, 2);
        drag(a.findViewById(R.id.refreshLayout), 600, 0);
        // An empty Fragment replaces the content right away while the load-more is still pending;
        // settle then lets that reply arrive while the tab is off screen.
        a.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commitAllowingStateLoss();
        a.getSupportFragmentManager().executePendingTransactions();
        settle();
        a.getSupportFragmentManager().popBackStackImmediate();
        // The list is looked up again after the pop instead of reusing the earlier reference.
        RecyclerView again = a.findViewById(R.id.refresh_recyclerView);
        idleUntil(() -> count(again) == 3);
    }
}
