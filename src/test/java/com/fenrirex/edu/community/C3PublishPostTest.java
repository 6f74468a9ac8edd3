/*
 * Covers AddstateActivity, the publish screen, reached from the tab's add button or opened
 * directly with three circle ids. The main test feeds a fake picker result with a real image file,
 * fills the text, picks the design circle and publishes, then checks the server's last post and
 * the tab's top row. The others check the validation toasts and that a refused or failing publish
 * removes the in-progress text.
 */
package com.fenrirex.edu.community;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AddstateActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.findText;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.community.CommunityScreens.communityTab;
import static com.fenrirex.edu.community.CommunityScreens.drag;
import static com.fenrirex.edu.community.CommunityScreens.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C3: publish a post with text, a photo and a circle from the community tab (after a load-more) and find it on top; text and circle are required. */
@RunWith(RobolectricTestRunner.class)
public class C3PublishPostTest {

    /**
     * Circle ids 11, 12 and 13 go in as extras; choosing ll_add_sheji must send 12 as circle_id.
     */
    private static AddstateActivity open() {
        Intent i = new Intent().putExtra("XUELI_ID", 11).putExtra("SHEJI_ID", 12).putExtra("KAOZHENG_ID", 13);
        return Robolectric.buildActivity(AddstateActivity.class, i).setup().get();
    }

    @Test
    public void publishWithAPhotoInTheDesignCircle() throws Exception {
        loginAs("13800000001", "123456");
        FragmentActivity home = communityTab();
        RecyclerView list = home.findViewById(R.id.refresh_recyclerView);
        idleUntil(() -> count(list) == 3);
        row(list, 2); // lays the list out, so its end shows and a drag up loads more
        // The load-more runs before publishing, so the new post must still reach the top of a list
        // that has already paged.
        drag(home.findViewById(R.id.refreshLayout), 600, 0);
        settle();
        click(home.findViewById(R.id.add_message));
        // The intent the tab tried to start is used to build the screen, since Robolectric only
        // records started activities.
        AddstateActivity a = Robolectric.buildActivity(AddstateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup photos = a.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo layout is the add tile, and tapping it must start the picker
        // for a result.
        click(photos.getChildAt(photos.getChildCount() - 1));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // A real 40 by 40 PNG is written to the cache so the returned path points at a readable
        // image.
        File f = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(f.getPath());
        // One picked photo plus the add tile leaves two children in the layout.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        assertEquals(2, photos.getChildCount());

        ((EditText) a.findViewById(R.id.et_moment_add_content)).setText("今天的练习作品");
        click(a.findViewById(R.id.ll_add_sheji));
        click(a.findViewById(R.id.publish_add));
        idleUntil(a::isFinishing);
        // A new post is appended to the server list, so it is the last entry.
        JsonObject p = state("posts").get(state("posts").size() - 1).getAsJsonObject();
        assertEquals("今天的练习作品", p.get("content").getAsString());
        assertEquals(12, p.get("circle_id").getAsInt());
        assertEquals(1, p.getAsJsonArray("images").size());
        // The tab list grows from 3 to 4 with the new post in row 0 even though the tab is not
        // refreshed here.
        idleUntil(() -> count(list) == 4 && "今天的练习作品".equals(text(row(list, 0), R.id.item_discuss_cotent)));
        // The default EventBus outlives the test, so sticky events are cleared to keep them away
        // from later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Empty input gets the first toast, text without a circle gets the second, and no post reaches
     * the server.
     */
    @Test
    public void textAndACircleAreRequired() {
        loginAs("13800000001", "123456");
        AddstateActivity a = open();
        int before = state("posts").size();
        click(a.findViewById(R.id.publish_add));
        assertEquals("必须填写这一刻的想法或选择照片！", toast());
        ((EditText) a.findViewById(R.id.et_moment_add_content)).setText("没选圈子");
        click(a.findViewById(R.id.publish_add));
        assertEquals("必须选择圈子类型！", toast());
        assertEquals(before, state("posts").size());
    }

    /**
     * Both a refused and an exception-driven publish must show their message and remove the
     * in-progress text.
     */
    @Test
    public void aRefusedOrFailedPublishEndsTheLoadingAndSaysWhy() {
        loginAs("13800000001", "123456");
        AddstateActivity a = open();
        ((EditText) a.findViewById(R.id.et_moment_add_content)).setText("今天的练习作品");
        click(a.findViewById(R.id.ll_add_sheji));
        server().route("v2.2.7/discuss/postings", r -> ApiServer.fail("圈子已关闭"));
        click(a.findViewById(R.id.publish_add));
        idleUntil(() -> "圈子已关闭".equals(toast()));
        assertNull(findText(a.getWindow().getDecorView(), "正在发布中"));
        server().route("v2.2.7/discuss/postings", r -> {
            throw new IllegalStateException("down");
        });
        click(a.findViewById(R.id.publish_add));
        idleUntil(() -> toast().startsWith("HTTP 500"));
        assertNull(findText(a.getWindow().getDecorView(), "正在发布中"));
    }
}
