/*
 * Shows the signed-in user's profile (avatar, nickname, phone, bio) loaded from the server, and
 * lets the user replace the avatar from the camera or the gallery. Tapping the avatar opens a
 * bottom popup. Either choice starts an activity for result, and onActivityResult chains the
 * captured or picked image into ClipImageActivity, then decodes the cropped file, shows it and
 * uploads it through submitPhoto. tempFile is the state shared between gotoCamera and the capture
 * result. The profile is loaded with the avatar when the screen is created, and again without it
 * on restart, so edits made on the nickname, phone or bio screens show up on return.
 */
package com.fenrirex.edu.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.FileUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.ImageUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.PhotoUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * 个人资料设置界面
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Codes 100 to 102 pick the branch in onActivityResult; 103 and 104 are used only as request
     * codes for ActivityCompat.requestPermissions in the popup handlers.
     */
    private static final int REQUEST_CAPTURE = 100;//声明相机的请求码
    private static final int REQUEST_PICK = 101;//声明相册的请求码
    private static final int REQUEST_CROP_PHOTO = 102;//申请裁剪的请求码
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;//打开文件的权限
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;//写入文件的权限
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.userIcon)
    RoundImageView userIcon;
    @BindView(R.id.change_icon)
    TextView changeIcon;
    @BindView(R.id.usernick_tv)
    TextView usernickTv;
    @BindView(R.id.setting)
    AutoRelativeLayout setting;
    @BindView(R.id.title_layout)
    AutoRelativeLayout titleLayout;
    @BindView(R.id.container)
    AutoRelativeLayout container;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.feedBack)
    AutoRelativeLayout feedBack;
    @BindView(R.id.tv_qianming)
    TextView tvQianming;
    @BindView(R.id.qianming_ll)
    AutoRelativeLayout qianmingLl;
    /**
     * Camera output file: set in gotoCamera and read back when REQUEST_CAPTURE returns, so it must
     * be assigned before that result arrives.
     */
    private File tempFile;
    private boolean permissionOpen = false;
    private File file;
    private Uri uri;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mine_data);
        ButterKnife.bind(this);
        checkPermission();//检查权限
        requestUserDetailInfo(true);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        requestUserDetailInfo(false);
    }

    /**
     * 获取用户信息
     */
    private void requestUserDetailInfo(boolean isInit) {
        // Errors are only logged. A success response fills the views only when JsonUtil.isOK
        // accepts it, after it is parsed into UserEntity.
        HttpUser.resuestUserDetailInfo(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtil.getInstense().e("requestUserDetailInfoError：" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("用户信息：" + response);
                is403(response);
                if(JsonUtil.isOK(response)){
                    UserEntity userEntity = GsonUtil.GsonToBean(response, UserEntity.class);
                    // The avatar is loaded only on the first request; the face field is a path
                    // appended to the upload base address.
                    if(isInit){
                        ImageUtil.setImageUrl( UserInfoActivity.this, userIcon, "https://api.school.example/uploads/" + userEntity.getData().getFace() );
                    }
                    // Empty values fall back: the nickname shows the "昵称" placeholder, the mobile
                    // shows nothing, and the bio shows a prompt to set a signature.
                    usernickTv.setText(EmptyUtil.isEmpty(userEntity.getData().getNickname()) ? "昵称" : userEntity.getData().getNickname());
                    tvMobile.setText(EmptyUtil.isEmpty(userEntity.getData().getMobile()) ? "" : userEntity.getData().getMobile());
                    tvQianming.setText(
                            EmptyUtil.isEmpty(userEntity.getData().getBio()) ? "快去设置签名吧" : userEntity.getData().getBio());
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {//检查权限信息
        // requestEachCombined emits a single Permission that merges all three. granted is true
        // only if every permission is granted. When some are denied and the system will no longer
        // show a rationale ("don't ask again"), a dialog points the user to the app settings
        // instead.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.requestEachCombined(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            permissionOpen = true;
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            PhotoUtils.showDialogTipUserGoToAppSettting(UserInfoActivity.this, 10);
                        }
                    }
                });
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        // Sets the title; the left icon closes the screen.
        commonTitleBar.setMiddleText("资料设置", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @SuppressLint("CheckResult")
    private void submitPhoto(Bitmap bitmap) {
        // Prefixes the Base64 text of the bitmap with a data-URI header that declares PNG, and
        // sends that string as the new face.
        String photo = "data:image/png;base64," + PhotoUtils.bitmapToBase64( bitmap );
        if (EmptyUtil.isEmpty(photo)) {
            ToastUtil.showTextToast( "图片地址为空,请重试" );
            return;
        }
        // Failures show the server message as a toast; success shows a toast only when
        // JsonUtil.isOK accepts the response.
        HttpUser.modifyFace(photo, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
                LogUtil.getInstense().e("图片上传错误：" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                LogUtil.getInstense().e("图片上传：" + response);
                if(JsonUtil.isOK(response)){
                    ToastUtil.showTextToast("上传头像成功");
                }
            }
        });
    }

    @OnClick({R.id.userIcon, R.id.usernick_tv, R.id.setting, R.id.tv_mobile, R.id.feedBack, R.id.qianming_ll, R.id.tv_qianming})
    public void onViewClicked( View view ) {
        // Each row and its text view go to the same target: nickname/setting open the nickname
        // editor, tv_mobile/feedBack the phone change flow, and qianming_ll/tv_qianming the bio
        // editor. Returning from these screens triggers onRestart, which refreshes the text.
        switch (view.getId()) {
            case R.id.userIcon:
                uploadHeadImage();
                break;
            case R.id.usernick_tv:
            case R.id.setting:
                gotoActivity(ModifyNickNameActivity.class,false);
                break;
            case R.id.tv_mobile:
            case R.id.feedBack:
                gotoActivity(ModifyPhoneNumStepOneActivity.class,false);
                break;
            case R.id.qianming_ll:
            case R.id.tv_qianming:
                gotoActivity(ModifyBioActivity.class,false);
                break;
        }
    }

    /**
     * Builds a full-width bottom popup with camera, gallery and cancel buttons. The activity
     * window is dimmed while the popup is shown.
     */
    private void uploadHeadImage() {
        //弹框
        View popupView = LayoutInflater.from( UserInfoActivity.this ).inflate( R.layout.layout_popupwindow, null );
        TextView openCam = (TextView) popupView.findViewById( R.id.btn_camera );
        TextView openPhoto = (TextView) popupView.findViewById( R.id.btn_photo );
        TextView cancel = (TextView) popupView.findViewById( R.id.btn_cancel );
        //创建popupWindow
        PopupWindow popupWindow = new PopupWindow( popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT );
        //设置背景
        popupWindow.setBackgroundDrawable( this.getResources().getDrawable( android.R.color.transparent ) );
        // With a transparent background set and outside touch enabled, a tap outside the popup
        // dismisses it, which also runs the dismiss listener below.
        popupWindow.setOutsideTouchable( true );
        View rootView = LayoutInflater.from( UserInfoActivity.this ).inflate( R.layout.activity_main, null );
        popupWindow.showAtLocation( rootView, Gravity.BOTTOM, 0, 0 );
        //实现popupWindow弹出后，背景变暗
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes( params );
        //popupWindow取消时，背景变回正常
        popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes( params );
            }
        } );
        openCam.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // The camera needs both write-storage and camera permission. If either is missing,
                // both are requested and the camera is not opened, so the user has to tap again
                // after granting.
                if (ContextCompat.checkSelfPermission( UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission( UserInfoActivity.this, Manifest.permission.CAMERA ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions( UserInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE );
                } else {
                    //相机
                    gotoCamera();
                }
                // Dismissing in both branches closes the popup and restores the window brightness.
                popupWindow.dismiss();
            }
        } );
        openPhoto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                //判断是否有权限去读取本地文件
                if (ContextCompat.checkSelfPermission( UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions( UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE );
                } else {
                    //图库
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        } );
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                //取消
                popupWindow.dismiss();
            }
        } );

    }

    /**
     * Creates a file named after the current time in milliseconds, for example 1700000000000.jpg,
     * in the image folder on external storage, and asks the camera app to write the photo there.
     */
    private void gotoCamera() {

        LogUtil.getInstense().e( "*****************打开相机********************" );
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(this, "com.fenrirex.edu.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));//将拍摄的照片保存到指定的Uri
        }
        startActivityForResult( intent, REQUEST_CAPTURE );
    }

    //选择图片
    private void gotoPhoto() {
        LogUtil.getInstense().e( "*****************打开图库********************" );
        // Picks from external images, wrapped in a chooser so the user can choose which app to
        // use.
        Intent intent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        startActivityForResult( Intent.createChooser( intent, "请选择图片" ), REQUEST_PICK );
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Cancelled results (resultCode other than RESULT_OK) are ignored in every branch.
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The camera returns no URI to use here; the photo's location is the tempFile
                    // that gotoCamera set.
                    Uri uri = Uri.fromFile( tempFile );
                    //跳转界面来剪切图片
                    gotoClipActivity( uri );
                }
                break;
            case REQUEST_PICK:  //使用图片库后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image's content URI in the result intent.
                    Uri uri = data.getData();
                    //跳转界面来剪切图片
                    gotoClipActivity( uri );
                }
                break;
            case REQUEST_CROP_PHOTO:  //调用剪切完成后返回
                if (resultCode == RESULT_OK) {
                    // The crop screen returns a URI, which is resolved to a file path, decoded,
                    // shown in the avatar view and then uploaded. A null URI stops the flow with
                    // nothing shown or uploaded.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    userIcon.setImageBitmap(bitMap);
                    submitPhoto(bitMap);//提交头像
                }
                break;
        }
    }

    /**
     * 跳转到剪切图片的界面
     */
    public void gotoClipActivity( Uri uri ) {
        // A null URI is ignored. Otherwise the URI is passed as the intent data, and the result
        // comes back under REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass( UserInfoActivity.this, ClipImageActivity.class );
        intent.setData( uri );
        startActivityForResult( intent, REQUEST_CROP_PHOTO );
    }
}
