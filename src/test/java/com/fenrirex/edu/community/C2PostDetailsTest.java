/*
 * Exercises CommunityDetailsActivity opened with a post id against the stub server. Each test
 * waits for the comment list and post text to load, then comments or replies through sendComment
 * after tapping the comment box, a comment row or a reply row. Failure cases route endpoints to
 * ApiServer.fail or to a throwing handler and then check toasts and server state; one destroys the
 * activity while a slow answer is still pending.
 */
package com.fenrirex.edu.community;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CommunityDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
import static com.fenrirex.edu.community.CommunityScreens.sendComment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2: a post's page: comment, reply, likes list, follow the author, share, photo preview. */
@RunWith(RobolectricTestRunner.class)
public class C2PostDetailsTest {

    /**
     * The post id travels in the "ID" extra, and setup runs the activity through create, start and
     * resume before it is returned.
     */
    private static CommunityDetailsActivity open(int id) {
        return Robolectric.buildActivity(CommunityDetailsActivity.class, new Intent().putExtra("ID", id)).setup().get();
    }

    @Test
    public void commentReplyFollowAndSeeTheLikes() {
        loginAs("13800000001", "123456");
        CommunityDetailsActivity a = open(3);
        RecyclerView comments = a.findViewById(R.id.comment_list_recyclerView);
        // Post 3 starts with one comment, and the header count must agree with the list.
        idleUntil(() -> count(comments) == 1 && "评论  1".equals(text(a.getWindow().getDecorView(), R.id.tv_comment)));
        assertEquals("分享一张刚做完的海报练习，求大家指点。", text(a.getWindow().getDecorView(), R.id.tv_cotent));

        click(a.findViewById(R.id.comm_details_edt));
        // A new comment goes to row 0, taking the list from 1 to 2.
        sendComment("学到了");
        idleUntil(() -> count(comments) == 2);
        assertEquals("学到了", text(row(comments, 0), R.id.item_comment_cotent));

        // Tapping a comment row sends a reply to it; the reply appears in that row's nested list
        // as the author's name joined to the text.
        click(row(comments, 0).findViewById(R.id.ll_comment));
        sendComment("谢谢");
        idleUntil(() -> {
            RecyclerView replies = row(comments, 0).findViewById(R.id.comment_list_double_recycleview);
            return count(replies) == 1 && text(row(replies, 0), R.id.comment_child_tv).equals("张三 评论 : 谢谢");
        });

        // The likes list is already filled, so it is checked right after the tap without waiting.
        click(a.findViewById(R.id.ll_zan));
        RecyclerView likes = a.findViewById(R.id.comment_list_recyclerView2);
        assertEquals(View.VISIBLE, likes.getVisibility());
        assertEquals("张三", text(row(likes, 0), R.id.tv_name));

        click(a.findViewById(R.id.com_detail_guanzhu));
        idleUntil(() -> "已关注".equals(text(a.getWindow().getDecorView(), R.id.com_detail_guanzhu)));
        assertTrue(follows(1, 2));

        // Same share path as the list, through the image share button and the other target.
        click(a.findViewById(R.id.ll_transpond_img));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechatline));
        assertEquals("您未安装微信", toast());

        // Storage permission is granted first; the tap on the first photo must then start
        // BGAPhotoPreviewActivity.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(((ViewGroup) a.findViewById(R.id.com_detail_photos)).getChildAt(0));
        assertEquals(BGAPhotoPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCommentIsRefusedAndALikeIsSent() {
        loginAs("13800000001", "123456");
        CommunityDetailsActivity a = open(1);
        RecyclerView comments = a.findViewById(R.id.comment_list_recyclerView);
        idleUntil(() -> count(comments) == 1 && !text(a.getWindow().getDecorView(), R.id.tv_cotent).isEmpty());
        click(a.findViewById(R.id.comm_details_edt));
        // A comment of only spaces is refused with a toast, and post 1 keeps one comment on the
        // server.
        sendComment("   ");
        assertEquals("不能为空", toast());
        assertEquals(1, CommunityScreens.count("comments", "discuss_id", 1));

        // The like on post 1 must leave two entries in its likes array.
        click(a.findViewById(R.id.ll_like_img));
        idleUntil(() -> CommunityScreens.post(1).getAsJsonArray("likes").size() == 2);
    }

    /**
     * With the detail request refused, the comment box, follow and like taps open no dialog and
     * record no follow.
     */
    @Test
    public void untilThePostLoadsCommentFollowAndLikeWait() {
        loginAs("13800000001", "123456");
        server().route("v2.2.7/discuss/postings/detail", r -> ApiServer.fail("帖子不存在"));
        CommunityDetailsActivity a = open(3);
        settle();
        click(a.findViewById(R.id.comm_details_edt));
        click(a.findViewById(R.id.com_detail_guanzhu));
        click(a.findViewById(R.id.ll_like_img));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(follows(1, 2));
    }

    /**
     * The comment route sleeps 300 ms so its answer comes back after the activity is destroyed;
     * settle lets it land, and nothing else is asserted.
     */
    @Test
    public void leavingBeforeTheCommentIsAnswered() {
        loginAs("13800000001", "123456");
        ActivityController<CommunityDetailsActivity> c = Robolectric.buildActivity(CommunityDetailsActivity.class, new Intent().putExtra("ID", 3)).setup();
        idleUntil(() -> !text(c.get().getWindow().getDecorView(), R.id.tv_cotent).isEmpty());
        server().route("discuss/comment", r -> {
            Thread.sleep(300);
            return ApiServer.ok(null);
        });
        click(c.get().findViewById(R.id.comm_details_edt));
        sendComment("学到了");
        c.pause().stop().destroy();
        settle();
    }

    /**
     * A failed reply must show a toast, and a recycled comment row must not keep another comment's
     * replies.
     */
    @Test
    public void aFailedReplyIsToldAndARecycledRowDropsItsReplies() {
        loginAs("13800000001", "123456");
        CommunityDetailsActivity a = open(1);
        RecyclerView comments = a.findViewById(R.id.comment_list_recyclerView);
        idleUntil(() -> count(comments) == 1 && !text(a.getWindow().getDecorView(), R.id.tv_cotent).isEmpty());
        server().route("discuss/reply", r -> {
            throw new IllegalStateException("down");
        });
        click(row(comments, 0).findViewById(R.id.ll_comment));
        sendComment("加油");
        idleUntil(() -> toast().startsWith("HTTP 500"));
        // This reply targets row 0 of the nested list, so the first comment already has a reply.
        click(row(row(comments, 0).findViewById(R.id.comment_list_double_recycleview), 0));
        sendComment("谢谢");
        idleUntil(() -> toast().startsWith("HTTP 500"));

        // The new comment pushes the old one to position 1; rebinding that holder to position 0,
        // the new comment without replies, must leave its nested list with no children.
        click(a.findViewById(R.id.comm_details_edt));
        sendComment("学到了");
        idleUntil(() -> count(comments) == 2);
        RecyclerView.ViewHolder withReplies = comments.findViewHolderForAdapterPosition(1);
        comments.getAdapter().bindViewHolder(withReplies, 0);
        assertEquals(0, ((ViewGroup) withReplies.itemView.findViewById(R.id.comment_list_double_recycleview)).getChildCount());
    }
}
