/*
 * Builds and publishes a post made of text, up to nine photos and exactly one of three circle
 * types. The circle ids arrive as intent extras, onViewClicked keeps at most one type selected,
 * and the nine-photo layout collects paths through the picker and preview screens. On publish,
 * each photo is decoded at reduced size, turned into a string, keyed by its index in a JSON object
 * and sent with the text and circle id through HttpHome. A successful reply posts a sticky
 * AddCommentBus event and closes the screen.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.AddCommentBus;
import com.fenrirex.edu.entity.BaseBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.BitmapUtils;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: 加号添加状态类
 */
public class AddstateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER share the value 1, so the picker started with
     * PRC_PHOTO_PICKER comes back through the RC_CHOOSE_PHOTO branch of onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    BGASortableNinePhotoLayout mPhotosSnpl;
    EditText mContentEt;
    View viewAddXueli;
    LinearLayout llAddXueli;
    View viewAddSheji;
    LinearLayout llAddSheji;
    View viewAddKaozheng;
    LinearLayout llAddKaozheng;
    private List<String> paths = new ArrayList<>();
    /**
     * Refilled on each publish with one encoded string per photo, in the same order as the paths.
     */
    private List<String> bases = new ArrayList<>();

    private BitmapFactory.Options options;

    private PromptDialog promptDialog;
    //是否选中
    boolean isXueli;
    boolean isSheji;
    boolean isKaozheng;
    /**
     * Circle ids from the intent; each is -1 when its extra is absent.
     */
    private int xueli_id, sheji_id, kaozheng_id;
    private int circle_id;
    TextView publishAdd;
    View finisAdd;
    /**
     * Message 1 re-enables the publish button. The click handler schedules it 3000 ms after
     * disabling the button, so taps within three seconds are ignored, even when validation fails
     * and returns early.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    publishAdd.setClickable(true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addstate);
        // Fills the view fields through AddstateActivity_ViewBinding; initViews uses those fields,
        // so this binding has to happen first.
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        // Created here because the publish handler shows and dismisses it.
        promptDialog = new PromptDialog(this);
        xueli_id = getIntent().getIntExtra("XUELI_ID", -1);
        sheji_id = getIntent().getIntExtra("SHEJI_ID", -1);
        kaozheng_id = getIntent().getIntExtra("KAOZHENG_ID", -1);
    }

    @Override
    public void initViews() {
        // Caps the layout at nine photos; the picker is later limited to the slots still free.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setDelegate(this);
        finisAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //发布朋友圈
        publishAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before validation so a fast double tap cannot send two posts; the
                // delayed message or a successful reply turns it back on.
                publishAdd.setClickable(false);
                handler.sendEmptyMessageDelayed(1, 3000);
                final String content = mContentEt.getText().toString().trim();
                // Text is required even when photos are chosen; an empty trimmed string stops
                // here.
                if (content.isEmpty()) {
                    ToastUtil.showTextToast("必须填写这一刻的想法或选择照片！");
                    return;
                } else if (!isKaozheng && !isSheji && !isXueli) {
                    ToastUtil.showTextToast("必须选择圈子类型！");
                    return;
                }
                bases.clear();
                // Takes the paths currently held by the photo layout.
                paths = mPhotosSnpl.getData();
                if (!content.isEmpty() || bases.size() > 0) {
                    promptDialog.showLoading("正在发布中");
                }
                for (int i = 0; i < paths.size(); i++) {
                    options = new BitmapFactory.Options();
                    // An inSampleSize of 4 decodes at a quarter of the width and height, so a
                    // 4000x3000 photo becomes a 1000x750 bitmap, one sixteenth of the pixels,
                    // before it is encoded.
                    options.inSampleSize = 4;
                    Bitmap bm = BitmapFactory.decodeFile(mPhotosSnpl.getData().get(i), options);
                    bases.add(BitmapUtils.bitmaptoString(bm));

                }
                Map<String, String> baseMap = new HashMap<String, String>();
                for (int i = 0; i < bases.size(); i++) {
                    // Keys are the photo indexes as strings, so two photos give the keys "0" and
                    // "1".
                    baseMap.put(i + "", bases.get(i));
                }
                JSONObject jsonBase = new JSONObject(baseMap);
                // onViewClicked leaves at most one flag set, so only one of these assignments
                // runs.
                if (isXueli) {
                    circle_id = xueli_id;
                }
                if (isSheji) {
                    circle_id = sheji_id;
                }
                if (isKaozheng) {
                    circle_id = kaozheng_id;
                }
                //http请求发布朋友圈
                HttpHome.postdiscuss_postings(content, circle_id, jsonBase, new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        promptDialog.dismiss();
                        ToastUtil.showTextToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // JsonUtil.isOK decides success from the reply body; otherwise the msg of
                        // the reply parsed as BaseBean is shown.
                        if (JsonUtil.isOK(s)) {
                            promptDialog.dismiss();
                            LogUtil.getInstense().e("发布帖子：" + s);
                            publishAdd.setClickable(true);
                            // Sticky, so a subscriber that registers after this screen closes
                            // still receives the event.
                            EventBus.getDefault().postSticky(new AddCommentBus(true));
                            finish();
                        } else {
                            promptDialog.dismiss();
                            ToastUtil.showTextToast(GsonUtil.GsonToBean(s, BaseBean.class).getMsg());
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears all three circle flags and resets their indicators; onViewClicked calls it before
     * selecting one, which keeps the choice exclusive.
     */
    private void defultAdd() {
        isXueli = false;
        isSheji = false;
        isKaozheng = false;
        viewAddKaozheng.setBackground(getResources().getDrawable(R.drawable.img_choice_false));
        viewAddSheji.setBackground(getResources().getDrawable(R.drawable.img_choice_false));
        viewAddXueli.setBackground(getResources().getDrawable(R.drawable.img_choice_false));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, final ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo only from the layout; the path list is read again from the layout at
        // publish time.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with every current photo marked selected, so photos unselected there
        // are dropped through the RC_PHOTO_PREVIEW branch of onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    /**
     * EasyPermissions calls this method again once every permission requested under
     * PRC_PHOTO_PICKER is granted, so the picker opens without another tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {

        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
        } else {
            // Shows the rationale and asks for storage and camera access; the outcome arrives in
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the default handling, EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated choicePhotoWrapper when all permissions are
        // granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Appends the newly picked paths to those already in the layout.
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the whole list with what stayed selected in the preview.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    public void onViewClicked(View view) {
        // Each row first clears all choices, then marks its own flag and indicator, so the last
        // tapped row is the circle used on publish.
        switch (view.getId()) {
            case R.id.ll_add_kaozheng:
                defultAdd();
                isKaozheng = true;
                viewAddKaozheng.setBackground(getResources().getDrawable(R.drawable.img_choice_true));
                break;
            case R.id.ll_add_sheji:
                defultAdd();
                isSheji = true;
                viewAddSheji.setBackground(getResources().getDrawable(R.drawable.img_choice_true));
                break;
            case R.id.ll_add_xueli:
                defultAdd();
                isXueli = true;
                viewAddXueli.setBackground(getResources().getDrawable(R.drawable.img_choice_true));
                break;
        }
    }
}
