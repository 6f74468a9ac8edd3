/*
 * Starts the chapter player for chapter 11, waits for one handout row and taps its download
 * control. It then waits for the PDF screen to be started with the handout's title and the path of
 * the saved file. The file must begin with the PDF signature, and opening it must show one page
 * without the failure toast. The homework tab then refills the same list with the video's
 * homework, which opens the answer screen with its category id. The second test gives the PDF
 * screen a missing path and a non-PDF file.
 */
package com.fenrirex.edu.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.DoAnswerActivity;
import com.fenrirex.edu.activity.PDFActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.fenrirex.edu.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * F7: the chapter player lists the chapter's handouts, which download from the upload host (the stand-in) and
 * open in the PDF screen, and the video's homework, which opens for answering.
 */
@RunWith(RobolectricTestRunner.class)
public class F7PlayerHandoutsTest {

    @Test
    public void chapterHandoutOpensAndHomeworkListed() throws Exception {
        loginAs("13800000001", "123456");
        VodTXPlayerActivity_2 p = start(VodTXPlayerActivity_2.class, new Intent()
                .putExtra("videoTitle", "1.1 教育的概念").putExtra("fileid", "vod-101")
                .putExtra("chapter_id", 11).putExtra("id", 101));
        RecyclerView rv = p.findViewById(R.id.recyclerview);
        idleUntil(() -> count(rv) == 1);
        assertEquals("第一章讲义.pdf", text(row(rv, 0), R.id.item_class_case_title));
        click(row(rv, 0).findViewById(R.id.item_class_case_upload));
        // Taps elsewhere are followed by next, but here the start is awaited because it comes
        // after the file download.
        Intent pdf = waitStarted(p, PDFActivity.class);
        assertEquals("第一章讲义.pdf", pdf.getStringExtra("title"));
        byte[] saved = Files.readAllBytes(new File(pdf.getStringExtra("path")).toPath());
        // Every PDF file begins with the bytes %PDF, so this checks that real PDF content was
        // saved.
        assertEquals("%PDF", new String(saved, 0, 4, StandardCharsets.US_ASCII));
        // The intent the player built is reused to start the PDF screen itself.
        PDFActivity shown = start(PDFActivity.class, pdf);
        // Each rendered page is a child of pdf_pages, and the file served here has one page.
        assertEquals(1, ((LinearLayout) shown.findViewById(R.id.pdf_pages)).getChildCount());
        assertNotEquals("打开文件失败", toast());

        click(p.findViewById(R.id.videohomework_tv));
        // The homework tab reloads the same RecyclerView, so row 0 changes its content rather than
        // a new list appearing.
        idleUntil(() -> text(row(rv, 0), R.id.item_class_case_title).equals("1.1 教育的概念 课后作业"));
        click(row(rv, 0).findViewById(R.id.item_class_case_upload));
        // catagory_id is sent as the string 29, not as an int.
        assertEquals("29", next(p, DoAnswerActivity.class).getStringExtra("catagory_id"));
    }

    @Test
    public void missingOrUnreadableHandoutFileSaysSo() throws Exception {
        start(PDFActivity.class, new Intent()
                .putExtra("title", "第一章讲义.pdf").putExtra("path", "/nonexistent/case.pdf"));
        assertEquals("打开文件失败", toast());
        // The temp file keeps the .pdf suffix, so only its content makes it unreadable.
        File notPdf = File.createTempFile("case", ".pdf");
        Files.write(notPdf.toPath(), "not a pdf".getBytes(StandardCharsets.US_ASCII));
        PDFActivity shown = start(PDFActivity.class, new Intent()
                .putExtra("title", "第一章讲义.pdf").putExtra("path", notPdf.getPath()));
        assertEquals("打开文件失败", toast());
        // On failure, no page views are added.
        assertEquals(0, ((LinearLayout) shown.findViewById(R.id.pdf_pages)).getChildCount());
    }
}
