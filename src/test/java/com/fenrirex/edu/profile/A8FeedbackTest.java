/*
 * Robolectric tests for FeedBackActivity as user 13800000002. The text fields are filled and the
 * title bar's submit button is pressed. A successful send finishes the screen with a thank-you
 * toast and adds a record to the stub's notices.feedback list, which feedback reads directly. An
 * empty message or an empty phone gets a toast, and nothing is stored.
 */
package com.fenrirex.edu.profile;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.FeedBackActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.TestSupport.type;
import static com.fenrirex.edu.profile.Screens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A8: send feedback with a contact phone. */
@RunWith(RobolectricTestRunner.class)
public class A8FeedbackTest {

    /**
     * Reads the stub server's stored feedback list directly, not through the app.
     */
    private static JsonArray feedback() {
        return ApiServer.data().getAsJsonObject("notices").getAsJsonArray("feedback");
    }

    @Test
    public void feedbackIsSentWithTheContactPhone() {
        loginAs("13800000002", "123456");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(a, R.id.problem_content, "视频播放偶尔卡顿");
        type(a, R.id.phone_num, "13800000002");
        submit(a);
        idleUntil(a::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The stored list starts empty, as the other test's size 0 shows, so index 0 is this
        // submission.
        JsonObject f = feedback().get(0).getAsJsonObject();
        // 13800000002 is user id 2 in the stub data.
        assertEquals(2, f.get("user_id").getAsInt());
        assertEquals("视频播放偶尔卡顿", f.get("content").getAsString());
        assertEquals("13800000002", f.get("contact").getAsString());
    }

    @Test
    public void emptyFeedbackOrPhoneIsNotSent() {
        loginAs("13800000002", "123456");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(a, R.id.phone_num, "13800000002");
        submit(a);
        // The message is checked before the phone, so a filled phone alone still gets the
        // missing-message toast.
        assertEquals("请填写反馈信息", toast());
        type(a, R.id.problem_content, "建议增加夜间模式");
        // Clears the phone so that only the phone check fails.
        type(a, R.id.phone_num, "");
        submit(a);
        assertEquals("请填写联系电话", toast());
        // Lets any request that might have been sent complete before checking that none was
        // stored.
        settle();
        assertFalse(a.isFinishing());
        assertEquals(0, feedback().size());
    }
}
