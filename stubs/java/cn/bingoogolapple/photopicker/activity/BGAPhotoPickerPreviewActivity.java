// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity: pages
// through the given photos, lets the user tick/untick each (up to the maximum) and returns the ticked
// paths: "完成" returns RESULT_OK with the new choice, going back returns the choice it was given.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos == null ? null : new ArrayList<>(previewPhotos));
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS,
                    selectedPhotos == null ? null : new ArrayList<>(selectedPhotos));
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** True when previewing a photo just taken: it is shown ticked and cannot be unticked. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    private ArrayList<String> mPreview = new ArrayList<>();
    private ArrayList<String> mGiven = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxChooseCount;
    private boolean mFromTakePhoto;
    private ViewPager mPager;
    private CheckBox mCheck;
    private Button mDone;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        ArrayList<String> preview = in.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (preview != null) mPreview = new ArrayList<>(preview);
        ArrayList<String> selected = in.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        if (selected != null) mGiven = new ArrayList<>(selected);
        mSelected = new ArrayList<>(mGiven);
        mMaxChooseCount = Math.max(1, in.getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1));
        mFromTakePhoto = in.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false);

        LinearLayout root = BGAPhotoPager.screen(this, mDone = new Button(this));
        mTitle = (TextView) root.findViewWithTag("title");
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(
                        BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, new ArrayList<>(mSelected)));
                finish();
            }
        });
        mPager = BGAPhotoPager.addPager(this, root, mPreview, null, new Runnable() {
            @Override
            public void run() {
                updateViews();
            }
        });
        mCheck = new CheckBox(this);
        mCheck.setText("选择");
        mCheck.setTextColor(Color.WHITE);
        mCheck.setEnabled(!mFromTakePhoto);
        mCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        root.addView(mCheck);
        setContentView(root);
        BGAPhotoPager.showCurrent(mPager, in, mPreview.size());
        updateViews();
    }

    private void toggleCurrent() {
        if (mPreview.isEmpty()) return;
        String path = mPreview.get(mPager.getCurrentItem());
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
        }
        updateViews();
    }

    private void updateViews() {
        int current = mPager.getCurrentItem();
        mTitle.setText(mPreview.isEmpty() ? "" : (current + 1) + "/" + mPreview.size());
        mCheck.setChecked(!mPreview.isEmpty() && mSelected.contains(mPreview.get(current)));
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxChooseCount + ")");
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putStringArrayListExtra(
                BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, new ArrayList<>(mGiven)));
        finish();
    }
}
