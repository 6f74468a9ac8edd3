/*
 * Robolectric tests for UserInfoActivity, held in an ActivityController so its lifecycle can be
 * driven by hand. Before each test, camera and storage permissions are granted and 13800000001 is
 * logged in. The test then waits for the seeded nickname and checks the phone and bio. open
 * follows a profile click to the editor it starts, and backTo walks the profile through a return
 * so it reloads. choose taps the avatar popup and returns the picker or camera request, and
 * cropAndUpload runs the crop screen and hands its result back. Outcomes are checked on the stub
 * server's user record and in toasts.
 */
package com.fenrirex.edu.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.ClipImageActivity;
import com.fenrirex.edu.activity.ModifyBioActivity;
import com.fenrirex.edu.activity.ModifyNickNameActivity;
import com.fenrirex.edu.activity.ModifyPhoneNumStepOneActivity;
import com.fenrirex.edu.activity.UserInfoActivity;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.call;
import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.TestSupport.toast;
import static com.fenrirex.edu.TestSupport.type;
import static com.fenrirex.edu.profile.Screens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A7: own profile — avatar (pick or take, crop, upload), nickname, phone, bio. */
@RunWith(RobolectricTestRunner.class)
public class A7ProfileTest {
    /**
     * A controller rather than the activity, so backTo can pause, stop, restart and resume the
     * same profile.
     */
    private ActivityController<UserInfoActivity> info;

    @Before
    public void openProfile() {
        // Granted up front so the gallery and camera choices start their requests.
        // cameraWithoutItsPermissionAsksForIt revokes CAMERA again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs("13800000001", "123456");
        info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // The texts are filled after user info loads, so the nickname is awaited before the other
        // two are read.
        idleUntil(() -> text(info.get(), R.id.usernick_tv).equals("张三"));
        assertEquals("13800000001", text(info.get(), R.id.tv_mobile));
        assertEquals("备考一级建造师", text(info.get(), R.id.tv_qianming));
    }

    /** Follows a click on the profile to the screen it opens. */
    private <T extends Activity> T open(int id, Class<T> screen) {
        click(info.get(), id);
        return opened(info.get(), screen);
    }

    /** Back on the profile: it reloads the texts from user/info. */
    private void backTo(int id, String shown) {
        // A finishing child does not resume this controller, so the test drives the return
        // lifecycle itself, and the resume reloads the texts.
        info.pause().stop().restart().start().resume();
        idleUntil(() -> text(info.get(), id).equals(shown));
    }

    @Test
    public void changeNicknameBioAndPhone() {
        ModifyNickNameActivity nick = open(R.id.usernick_tv, ModifyNickNameActivity.class);
        type(nick, R.id.nick_name, "张老三");
        submit(nick);
        idleUntil(nick::isFinishing);
        backTo(R.id.usernick_tv, "张老三");

        ModifyBioActivity bio = open(R.id.qianming_ll, ModifyBioActivity.class);
        // The bio editor uses the same nick_name field id as the nickname editor.
        type(bio, R.id.nick_name, "今年一定考过");
        submit(bio);
        idleUntil(bio::isFinishing);
        backTo(R.id.tv_qianming, "今年一定考过");

        ModifyPhoneNumStepOneActivity phone = open(R.id.tv_mobile, ModifyPhoneNumStepOneActivity.class);
        type(phone, R.id.phone_num, "13900000009");
        // The new number must be verified with a code sent to it before nextStep accepts it.
        click(phone, R.id.messageCountDown);
        idleUntil(() -> ApiServer.lastCode("13900000009") != null);
        type(phone, R.id.message, ApiServer.lastCode("13900000009"));
        click(phone, R.id.nextStep);
        idleUntil(phone::isFinishing);
        backTo(R.id.tv_mobile, "13900000009");
    }

    /** Taps the avatar and the popup's choice; returns the request the profile started. */
    private ShadowActivity.IntentForResult choose(int button) {
        click(info.get(), R.id.userIcon);
        // The choices live in a popup window, found through the application shadow's latest popup,
        // not in the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        // The gallery or camera request the profile started for a result, so its result can be fed
        // back with receiveResult.
        return shadowOf(info.get()).getNextStartedActivityForResult();
    }

    private static void writePicture(OutputStream out) throws Exception {
        // try-with-resources closes the stream, including the content resolver stream the camera
        // test passes in. An 80×60 ARGB bitmap is written as PNG, and PNG ignores the quality of
        // 100.
        try (OutputStream o = out) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void pickedPictureIsCroppedAndUploaded() throws Exception {
        File picked = new File(info.get().getCacheDir(), "picked.png");
        writePicture(new FileOutputStream(picked));
        ShadowActivity.IntentForResult pick = choose(R.id.btn_photo);
        // Acts as the gallery returning the picked file's Uri as the result data.
        shadowOf(info.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        cropAndUpload();
    }

    @Test
    public void cameraPhotoIsCroppedAndUploaded() throws Exception {
        ShadowActivity.IntentForResult camera = choose(R.id.btn_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The profile chose where the camera should write, so the test writes the picture to that
        // Uri before reporting success.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(info.get().getContentResolver().openOutputStream(photo));
        // The result data is null because the camera was given EXTRA_OUTPUT, and the profile reads
        // the picture from that Uri.
        shadowOf(info.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        cropAndUpload();
    }

    @Test
    public void cameraWithoutItsPermissionAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With CAMERA denied, whatever request is started is not an image capture, and a
        // permission request naming CAMERA is made instead.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, choose(R.id.btn_camera).intent.getAction());
        assertTrue(Arrays.asList(shadowOf(info.get()).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    /** The crop screen the profile opened crops and returns; the profile uploads the avatar. */
    private void cropAndUpload() {
        // The crop request is the next one the profile starts after the picker or camera result.
        ShadowActivity.IntentForResult clip = shadowOf(info.get()).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        // The crop screen is built from the very intent the profile started.
        ClipImageActivity c = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        submit(c);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Hands the crop screen's result intent back to the profile, which then uploads.
        shadowOf(info.get()).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        // The stub stores the avatar as a base64 PNG data URI in the user's face field.
        idleUntil(() -> ApiServer.userById(1).get("face").getAsString().startsWith("data:image/png;base64,"));
        idleUntil(() -> "上传头像成功".equals(toast()));
    }

    @Test
    public void bioIsComparedWithTheOldBioNotTheNickname() {
        // Loads fresh user details into UserManager so the bio editor has the stored bio to
        // compare against.
        UserManager.getInstance().setUserEntity(
                GsonUtil.GsonToBean(call(HttpUser::resuestUserDetailInfo).body, UserEntity.class));
        ModifyBioActivity bio = open(R.id.tv_qianming, ModifyBioActivity.class);
        // Typing the stored bio back is refused as unchanged, and the editor stays open.
        type(bio, R.id.nick_name, "备考一级建造师");
        submit(bio);
        assertEquals("签名并未修改", toast());
        settle();
        assertFalse(bio.isFinishing());

        // The nickname's value is accepted as a new bio, which shows the check is against the old
        // bio.
        type(bio, R.id.nick_name, "张三");
        submit(bio);
        idleUntil(bio::isFinishing);
        assertEquals("张三", ApiServer.userById(1).get("bio").getAsString());
    }

    @Test
    public void phoneChangeNeedsTheRightCode() {
        ModifyPhoneNumStepOneActivity phone = open(R.id.feedBack, ModifyPhoneNumStepOneActivity.class);
        type(phone, R.id.phone_num, "13900000009");
        // A code that was never requested for this number.
        type(phone, R.id.message, "000000");
        click(phone, R.id.nextStep);
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(phone.isFinishing());
        // The old number still belongs to a stored user, so nothing was changed.
        assertTrue(ApiServer.userByMobile("13800000001") != null);
    }
}
