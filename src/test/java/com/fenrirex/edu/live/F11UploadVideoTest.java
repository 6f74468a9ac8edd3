/*
 * Runs the course-video upload from the agreement page through to the server. The agreement
 * activity loads its web_url into a WebView, and its title button finishes it and opens the upload
 * screen. The upload screen checks the title first, then the video, with a toast for each. A
 * picked video can be cleared. A full submit shows a toast, finishes the screen and leaves one
 * entry in the server's uploads list with title, description, file name and size.
 */
package com.fenrirex.edu.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.UpLoadProtocolActivity;
import com.fenrirex.edu.activity.UpLoadVideoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

import java.io.File;
import java.nio.file.Files;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F11: accept the upload agreement, then fill in and submit a course video, which reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class F11UploadVideoTest {

    @Test
    public void agreeingOpensTheUploadWhichAsksForATitleAndAVideoThenSendsThem() throws Exception {
        loginAs("13800000001", "123456");
        // Grants storage and camera permissions up front so the picker and upload paths run
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpLoadProtocolActivity.class)
                .putExtra("web_title", "上传协议").putExtra("web_url", server().webUrl() + "upload/app.html");
        UpLoadProtocolActivity p = Robolectric.buildActivity(UpLoadProtocolActivity.class, i).setup().get();
        // The WebView shadow records the last URL loaded, which must be the web_url extra.
        assertEquals(server().webUrl() + "upload/app.html", shadowOf((android.webkit.WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
        click(p.findViewById(R.id.title_right_text));
        assertTrue(p.isFinishing());
        UpLoadVideoActivity u = opened(p, UpLoadVideoActivity.class);

        click(u.findViewById(R.id.submitVideo));
        // The title is checked before the video, so an empty form gives the title toast.
        assertEquals("请填写课程标题", ShadowToast.getTextOfLatestToast());
        ((TextView) u.findViewById(R.id.classTitle)).setText("板书设计技巧");
        click(u.findViewById(R.id.submitVideo));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        File video = File.createTempFile("lesson", ".mp4");
        // 2345 zero bytes give a known size to compare with the stored upload.
        Files.write(video.toPath(), new byte[2345]);
        pickVideo(u, video);
        assertEquals(View.VISIBLE, u.findViewById(R.id.clearVideo).getVisibility());
        click(u.findViewById(R.id.clearVideo));
        // Clearing drops the picked video, so submit asks for one again.
        click(u.findViewById(R.id.submitVideo));
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        pickVideo(u, video);
        ((TextView) u.findViewById(R.id.classDetail)).setText("课程简介");
        click(u.findViewById(R.id.submitVideo));
        // The toast is read right after the click, before the upload reply is idled through.
        assertEquals("正在上传。。。", ShadowToast.getTextOfLatestToast());
        idleUntil(u::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject upload = ApiServer.data().getAsJsonObject("courses").getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals("板书设计技巧", upload.get("title").getAsString());
        assertEquals("课程简介", upload.get("desc").getAsString());
        // The server stores the temp file's name and its byte count.
        assertEquals(video.getName(), upload.get("file").getAsString());
        assertEquals(2345, upload.get("size").getAsInt());
    }

    /**
     * Plays the picker: opens the chooser dialog found by its fragment tag, taps the album button,
     * then answers the activity it started for a result with RESULT_OK and the file's Uri, as a
     * gallery pick would.
     */
    private static void pickVideo(UpLoadVideoActivity u, File video) {
        click(u.findViewById(R.id.choose_video));
        DialogFragment d = (DialogFragment) u.getSupportFragmentManager().findFragmentByTag("PhotoFragmentDialog");
        click(d.getDialog().findViewById(R.id.btn_album));
        shadowOf(u).receiveResult(shadowOf(u).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
    }
}
