/*
 * Lets the user pick a video from storage or record one, previews its thumbnail, and uploads it
 * with a title and an optional description through HttpVideo. Storage and camera permissions are
 * requested at creation, and again on any choose tap while permissionOpen is false.
 * onActivityResult passes the returned Uri to parseVideoResult, which resolves a file path.
 * updateVideoStatus then stores that path together with the isHasSelected flag that the submit
 * branch checks, and a successful upload closes the screen.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.http.HttpVideo;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.PhotoUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.VideoMediaUtils;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.PhotoFragmentDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class UpLoadVideoActivity extends BaseActivity {
    private static final String TAG = "UpLoadVideoActivity";
    
    CommonTitleBar mCommonTitleBar;
    EditText mClassTitle;
    EditText mClassDetail;
    TextView mChoose_video;
    ImageView mShowCover;
    ImageView mClearVideo;
    TextView mSubmitVideo;
    /**
     * Becomes true only when all three permissions are granted; nothing here sets it back to
     * false.
     */
    private boolean permissionOpen = false;
    /**
     * Kept as an empty string rather than null when no video is chosen, so the submit check can
     * rely on TextUtils.isEmpty.
     */
    private String mVideoPath = "";
    private boolean isHasSelected = false;
    /**
     * Both request codes are handled identically in onActivityResult.
     */
    private static final int REQUEST_LOCAL_ALBUM_VIDEO_CODE  = 101;
    private static final int REQUEST_LAUNCH_CAMERA_VIDEO_CODE = 202;
    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_up_load_video);
        checkPermission();
    }

    private void checkPermission()
    {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance

        // requestEachCombined emits one combined Permission, which counts as granted only if all
        // three permissions are granted.
        rxPermissions
                .requestEachCombined(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    // The rationale branch does nothing, so permissionOpen stays false and the
                    // next choose tap asks again. The last branch covers a permanently denied
                    // permission and points the user to the app settings.
                    if (permission.granted)
                    {
                        // All permissions are granted !
                        permissionOpen = true;
                    } else if (permission.shouldShowRequestPermissionRationale)
                    {
                        // At least one denied permission without ask never again
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings
                        PhotoUtils.showDialogTipUserGoToAppSettting(this,10);
                    }
                });
    }

    @Override
    public void initViews() {
        //初始化标题栏
        mCommonTitleBar.setMiddleText("上传课程", null);
        mCommonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {

    }

    /**
     * Click handler wired by the view binding for the choose, clear and submit views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_video:
                // Without permission the tap only re-requests it; after granting, the user must
                // tap again to see the picker dialog.
                if (!permissionOpen){
                    checkPermission();
                }else {
                    PhotoFragmentDialog dialog = new PhotoFragmentDialog();
                    // Each option dismisses the dialog right after launching its picker.
                    dialog.setClickListener(v -> {
                        if (v.getId() == R.id.btn_album){
                            //选择本地视频
                            openAlbumByVideo();
                            dialog.dismiss();
                        }else if (v.getId() == R.id.btn_camera){
                            //直接拍摄视频
                            openCameraByVideo();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

                break;
            case R.id.clearVideo:
                updateVideoStatus(false, null, null);
                break;
            case R.id.submitVideo:
                String title = mClassTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showTextToast("请填写课程标题");
                    return;
                }
                // Submitting needs both a non-empty path and the selected flag, and clearVideo
                // resets both of them.
                if (TextUtils.isEmpty(mVideoPath) || !isHasSelected) {
                    ToastUtil.showTextToast("请选择视频");
                    return;
                }
                String detail = mClassDetail.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    detail = "";
                }
                uploadVideo(mVideoPath, title, detail);
                break;
        }
    }
    
    //选择本地视频
    private void openAlbumByVideo(){
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_PICK);
        // The second setAction replaces the first, so the Intent goes out as ACTION_GET_CONTENT.
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_LOCAL_ALBUM_VIDEO_CODE);
    }
    
    //打开摄像机
    private void openCameraByVideo(){
        // The action string is the value of MediaStore.ACTION_VIDEO_CAPTURE, and quality 1 asks
        // the camera for high quality.
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20*60*1000);
        startActivityForResult(intent, REQUEST_LAUNCH_CAMERA_VIDEO_CODE);
    }
    
    private void uploadVideo(String videoPath, String videoName, String videoDesc) {
        // The toast appears before the request is sent, so it shows even if the upload then fails.
        ToastUtil.showTextToast("正在上传。。。");
        HttpVideo.uploadVideo(new File(videoPath), videoName, videoDesc, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // A 403 response stops here, without any toast from this method.
                if (is403(s)) {
                    return;
                }
                // The server message is shown for any non-403 body, but only an OK status closes
                // the screen, so a failed upload leaves the form filled in.
                ToastUtil.showTextToast(GsonUtil.GsonToBean(s, BaseBean.class).getMsg());
                if (JsonUtil.isOK(s)) {
                    finish();
                }
            }
        });
    }
    
    /**
     * The one place selection state changes. It toggles the placeholder, cover and clear button,
     * and stores the path and flag together. INVISIBLE keeps each view's layout space, so the form
     * does not shift.
     */
    private void updateVideoStatus(boolean isHasSelected, Bitmap imgBitmap, String videoPath) {
        if (isHasSelected) {
            mChoose_video.setVisibility(View.INVISIBLE);
            mShowCover.setVisibility(View.VISIBLE);
            mClearVideo.setVisibility(View.VISIBLE);
        } else {
            mChoose_video.setVisibility(View.VISIBLE);
            mShowCover.setVisibility(View.INVISIBLE);
            mClearVideo.setVisibility(View.INVISIBLE);
        }
        // A null bitmap, as passed on clear, leaves the last cover loaded in the now hidden image
        // view.
        if (imgBitmap != null) {
            Glide.with(this).load(imgBitmap).into(mShowCover);
        }
        // A null or empty path is stored as "", so mVideoPath is never null.
        if (!TextUtils.isEmpty(videoPath)) {
            mVideoPath = videoPath;
        } else {
            mVideoPath = "";
        }
        this.isHasSelected = isHasSelected;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or camera returns here and leaves the current selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LOCAL_ALBUM_VIDEO_CODE:
            case REQUEST_LAUNCH_CAMERA_VIDEO_CODE:
                Uri uri = data.getData();
                parseVideoResult(uri);
                break;
        }
    }

    private void parseVideoResult(final Uri uri) {
        String path = "";
        // Above API 19 the path comes from getPath, and at 19 or below from getRealPathFromURI.
        // For example, SDK_INT 19 takes the else branch.
        if (Build.VERSION.SDK_INT > 19) {
            path = VideoMediaUtils.getPath(this, uri);
            Log.d(TAG, "parseVideoResultByLocal: 4.4 以上 》》》" + path);
        } else {
            path = VideoMediaUtils.getRealPathFromURI(this, uri);
            Log.d(TAG, "parseVideoResultByLocal: 4.4 以下 》》》" + path);
        }
        // If no path is resolved, the previous selection stays exactly as it was.
        if (!TextUtils.isEmpty(path) && path != null) {
            updateVideoStatus(true, VideoMediaUtils.createVideoThumbnail(path), path);
        }
    }
    
}
