// Stand-in for BGAPhotoPicker's cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity: lists the
// device's pictures (MediaStore) in a grid, lets the user tick up to a maximum (or take a photo with the
// camera app, saved into the camera file dir) and returns the chosen file paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * This stub shows a single 所有图片 grid with no album switching, unlike the library's picker, whose
 * title opens a list of photo folders.
 */
public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_PAUSE_ON_SCROLL = "EXTRA_PAUSE_ON_SCROLL";
    private static final int RC_TAKE_PHOTO = 1;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where taken photos are saved; without it no camera cell is shown. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos == null ? null : new ArrayList<>(selectedPhotos));
            return this;
        }

        /** Whether thumbnail loading pauses while the grid is flung. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            mIntent.putExtra(EXTRA_PAUSE_ON_SCROLL, pauseOnScroll);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxChooseCount;
    private File mCameraFileDir;
    private Button mDone;
    private PhotoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mMaxChooseCount = Math.max(1, in.getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        mCameraFileDir = (File) in.getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        ArrayList<String> selected = in.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        if (selected != null) mSelected = new ArrayList<>(selected);
        final boolean pauseOnScroll = in.getBooleanExtra(EXTRA_PAUSE_ON_SCROLL, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar(this, "所有图片", mDone = new Button(this)));
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (!pauseOnScroll) return;
                if (scrollState == SCROLL_STATE_FLING) {
                    Glide.with(BGAPhotoPickerActivity.this).pauseRequests();
                } else {
                    Glide.with(BGAPhotoPickerActivity.this).resumeRequests();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadPhotos();
        updateDone();
    }

    static LinearLayout titleBar(final Activity activity, String title, Button right) {
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        TextView back = new TextView(activity);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        bar.addView(back);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTag("title");
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (right != null) bar.addView(right);
        return bar;
    }

    private void loadPhotos() {
        mPhotos.clear();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) mPhotos.add(path);
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
        } finally {
            if (c != null) c.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxChooseCount + ")");
        mDone.setEnabled(!mSelected.isEmpty());
    }

    private void toggle(String path) {
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void returnSelected() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, new ArrayList<>(mSelected)));
        finish();
    }

    private void takePhoto() {
        if (mSelected.size() >= mMaxChooseCount) {
            Toast.makeText(this, "您最多只能选择" + mMaxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(capture, RC_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_TAKE_PHOTO || resultCode != RESULT_OK || data == null || data.getExtras() == null) return;
        // This stub saves only the small thumbnail the camera app returns in the data extra, since
        // no EXTRA_OUTPUT is passed. The library instead has the camera write the full-size photo
        // to a file in the camera dir.
        Object shot = data.getExtras().get("data");
        if (!(shot instanceof Bitmap) || mCameraFileDir == null) return;
        File out = new File(mCameraFileDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            mCameraFileDir.mkdirs();
            FileOutputStream fos = new FileOutputStream(out);
            try {
                ((Bitmap) shot).compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }
            mSelected.add(out.getAbsolutePath());
            returnSelected();
        } catch (Exception e) {
            Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        private boolean hasCamera() {
            return mCameraFileDir != null;
        }

        @Override
        public int getCount() {
            return mPhotos.size() + (hasCamera() ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            return hasCamera() ? (position == 0 ? null : mPhotos.get(position - 1)) : mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            final String path = getItem(position);
            FrameLayout cell = new FrameLayout(BGAPhotoPickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (path == null) {
                TextView camera = new TextView(BGAPhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.parseColor("#F2F2F2"));
                cell.addView(camera);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return cell;
            }
            ImageView iv = new ImageView(BGAPhotoPickerActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(BGAPhotoPickerActivity.this).load(new File(path)).into(iv);
            cell.addView(iv);
            TextView mark = new TextView(BGAPhotoPickerActivity.this);
            boolean checked = mSelected.contains(path);
            mark.setText(checked ? "✓" : "");
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(checked ? Color.parseColor("#3F9F3F") : Color.parseColor("#66000000"));
            cell.addView(mark, new FrameLayout.LayoutParams(48, 48, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(path);
                }
            });
            return cell;
        }
    }
}
