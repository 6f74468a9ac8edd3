/*
 * Opens UserCenterActivity for a user id and checks the profile, its three counts, the follow
 * button and the user's posts. The logged-in user is 1, and the other user's page is 2. Failing
 * routes show that following and deleting still work when the posts or counts cannot be loaded.
 */
package com.fenrirex.edu.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.community.CommunityScreens.follows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C4: another user's page shows the profile, counts and posts; follow from it. */
@RunWith(RobolectricTestRunner.class)
public class C4UserPageTest {

    /**
     * The user id travels in the "USER_ID" extra.
     */
    private static UserCenterActivity open(int userId) {
        return Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("USER_ID", userId)).setup().get();
    }

    @Test
    public void seeAUsersPageAndFollowThem() {
        loginAs("13800000001", "123456");
        UserCenterActivity a = open(2);
        View root = a.getWindow().getDecorView();
        RecyclerView posts = a.findViewById(R.id.user_center_recyclerView);
        // User 2 has two posts, follows one user and has no fans; an empty signature shows the
        // default text.
        idleUntil(() -> count(posts) == 2 && "李四".equals(text(root, R.id.tv_username)));
        assertEquals("2", text(root, R.id.tv_tiezi_count));
        assertEquals("1", text(root, R.id.tv_guanzhu_count));
        assertEquals("0", text(root, R.id.tv_fensi_count));
        assertEquals("您还没有签名~", text(root, R.id.user_signature));
        assertEquals("+关注", text(root, R.id.tv_attention));
        assertEquals("分享一张刚做完的海报练习，求大家指点。", text(row(posts, 0), R.id.item_discuss_cotent));

        click(a.findViewById(R.id.tv_attention));
        idleUntil(() -> "已关注".equals(text(root, R.id.tv_attention)));
        assertTrue(follows(1, 2));

        // A fresh page for user 2 reads the counts again, so the new follow shows as one fan and
        // the button reads as followed.
        View again = open(2).getWindow().getDecorView();
        idleUntil(() -> "1".equals(text(again, R.id.tv_fensi_count)));
        assertEquals("已关注", text(again, R.id.tv_attention));
    }

    @Test
    public void ownPageHasNoFollowButton() {
        loginAs("13800000001", "123456");
        // On the logged-in user's own page the follow button is gone and the seeded signature is
        // shown.
        UserCenterActivity a = open(1);
        idleUntil(() -> "张三".equals(text(a.getWindow().getDecorView(), R.id.tv_username)));
        assertEquals(View.GONE, a.findViewById(R.id.tv_attention).getVisibility());
        assertEquals("备考一级建造师", text(a.getWindow().getDecorView(), R.id.user_signature));
    }

    /**
     * With the posts list refused, the profile still loads and following still works.
     */
    @Test
    public void followBeforeThePostsArrive() {
        loginAs("13800000001", "123456");
        server().route("v2.2.7/discuss/lists", r -> ApiServer.fail("网络繁忙"));
        UserCenterActivity a = open(2);
        View root = a.getWindow().getDecorView();
        idleUntil(() -> "李四".equals(text(root, R.id.tv_username)));
        click(a.findViewById(R.id.tv_attention));
        idleUntil(() -> "已关注".equals(text(root, R.id.tv_attention)));
        assertTrue(follows(1, 2));
    }

    /**
     * User 1 has one post; with the list reload and counts both refused after the delete, the row
     * must still disappear and no children remain.
     */
    @Test
    public void aDeletedPostLeavesNoRowWhenTheReloadFails() {
        loginAs("13800000001", "123456");
        UserCenterActivity a = open(1);
        RecyclerView posts = a.findViewById(R.id.user_center_recyclerView);
        idleUntil(() -> count(posts) == 1);
        server().route("v2.2.7/discuss/lists", r -> ApiServer.fail("网络繁忙"));
        server().route("v2.2.7/discuss/user/count", r -> ApiServer.fail("网络繁忙"));
        click(row(posts, 0).findViewById(R.id.view_delede));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_sure));
        idleUntil(() -> "删除成功!".equals(toast()));
        settle();
        assertEquals(0, posts.getChildCount());
    }
}
