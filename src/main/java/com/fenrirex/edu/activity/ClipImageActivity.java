/*
 * Crops the picture at the Intent's data Uri to its centred square and scales it down to at most
 * CLIP_SIZE pixels a side. It writes the result as a PNG in the cache directory and returns that
 * file's Uri as the result. getFromIntent decodes the picture into source, initData shows it or
 * cancels, and the "完成" title action runs clipAndReturn.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 裁剪头像：取传入图片（Intent data）居中的正方形，存为 PNG，以其 Uri 作为结果返回
 */
public class ClipImageActivity extends BaseActivity {

    /**
     * This is an upper bound only; a square smaller than this keeps its own size.
     */
    private static final int CLIP_SIZE = 300;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.clip_image)
    ImageView clipImage;
    private Bitmap source;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clip_image);
    }

    @Override
    public void getFromIntent() {
        Uri uri = getIntent().getData();
        // With no Uri, source stays null, and initData turns that into a cancelled result.
        if (uri == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("裁剪头像", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        commonTitleBar.setRightText("完成", v -> clipAndReturn());
    }

    @Override
    public void initData() {
        if (source == null) {
            ToastUtil.showTextToast("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipImage.setImageBitmap(source);
    }

    private void clipAndReturn() {
        // Example: an 800×600 picture gives size 600 and a crop starting at (100, 0), then scales
        // to 300×300. A 200×150 picture gives a 150×150 crop that is left at 150.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap clipped = Bitmap.createScaledBitmap(square, Math.min(size, CLIP_SIZE), Math.min(size, CLIP_SIZE), true);
        // The timestamp gives each save its own file name.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // If the write fails, the screen stays open and no result is set.
            ToastUtil.showTextToast("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }
}
