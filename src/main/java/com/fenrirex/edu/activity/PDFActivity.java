/*
 * Renders a local PDF file as images. getFromIntent reads the title and the file path, initViews
 * finds the title bar and the page container, and initData opens the file with the platform
 * PdfRenderer and appends one screen-wide ImageView per page, in page order. A null path, a path
 * that is not a regular file, or any exception while rendering ends in the same toast.
 */
package com.fenrirex.edu.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.io.File;

/**
 * 课件查看：显示下载好的 PDF 的每一页
 */
public class PDFActivity extends BaseActivity {

    CommonTitleBar commonTitleBar;
    LinearLayout pdfPages;
    private String title;
    private String path;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pdf);
    }

    @Override
    public void getFromIntent() {
        // Either extra is null when absent; initData checks path before using it.
        title = getIntent().getStringExtra("title");
        path = getIntent().getStringExtra("path");
    }

    @Override
    public void initViews() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        pdfPages = findViewById(R.id.pdf_pages);
        commonTitleBar.setMiddleText(title, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            ToastUtil.showTextToast("打开文件失败");
            return;
        }
        // try-with-resources closes renderer and then fd, even when a page fails.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed by its
                // own try block before the next openPage.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Scales the page to the screen width while keeping its aspect ratio, using
                    // integer division: a 595x842 page on a 1080-pixel screen gives 1080*842/595 =
                    // 1528. Math.max guards against a zero page width here and a zero bitmap
                    // height below, since createBitmap rejects a height of 0.
                    int height = width * page.getHeight() / Math.max(1, page.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                    // The page is drawn onto the bitmap as it is, so without this fill any area
                    // the page leaves untouched would stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    // With a null clip and transform, the page is scaled to fill the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pdfPages.addView(imageView);
                }
            }
        } catch (Exception e) {
            ToastUtil.showTextToast("打开文件失败");
        }
    }
}
