/*
 * Checks the answer record screens against the stub server's exam logs, which two tests grow
 * before the screen opens. The paged record opens a review by an int log_id and a retry by a
 * string catagory_id. Its load-more is made to fail once and then repeated, and the category
 * variant is checked with one row holder bound twice.
 */
package com.fenrirex.edu.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AnswerRecordActivity;
import com.fenrirex.edu.activity.AnswerRecordActivity_V2;
import com.fenrirex.edu.activity.DoAnswerActivity_V2;
import com.fenrirex.edu.adapter.AnswerRecordCategoryItemAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/**
 * E6: the answer record lists finished attempts, page by page; review opens by log id, retry by paper id; the
 * variant lists them by category.
 */
@RunWith(RobolectricTestRunner.class)
public class E6AnswerRecordTest {

    @Test
    public void recordReviewAndRetry() {
        loginAs("13800000001", "123456");
        AnswerRecordActivity_V2 a = start(AnswerRecordActivity_V2.class, new Intent());
        idleUntil(() -> findText(a.getWindow().getDecorView(), "得分：1") != null);
        findText(a.getWindow().getDecorView(), "查看解析").performClick();
        // Review passes the attempt's log id as an int extra.
        assertEquals(1, waitStarted(a, DoAnswerActivity_V2.class).getIntExtra("log_id", -1));
        idleUntil(() -> true);
        findText(a.getWindow().getDecorView(), "再做一次").performClick();
        // Retry passes the paper id as a string extra instead.
        assertEquals("24", waitStarted(a, DoAnswerActivity_V2.class).getStringExtra("catagory_id"));
    }

    @Test
    public void failedLoadMoreEndsLoadingAndAsksForThatPageAgain() throws Exception {
        loginAs("13800000001", "123456");
        JsonArray logs = ApiServer.data().getAsJsonObject("exam").getAsJsonArray("logs");
        // The seed holds one log; ten copies make eleven, so the first page shows ten rows and one
        // is left for the next page.
        for (int i = 0; i < 10; i++) logs.add(logs.get(0).deepCopy());          // eleven attempts, two pages
        AnswerRecordActivity_V2 a = start(AnswerRecordActivity_V2.class, new Intent());
        SwipeRefreshRecyclerView list = a.findViewById(R.id.record_answer_swipeRefreshRecyclerView);
        View loading = findText(list, "正在加载...");
        // The row list is taken as child 0 of the loading footer's parent, and the footer is found
        // by its text to get there.
        RecyclerView rows = (RecyclerView) ((ViewGroup) loading.getParent()).getChildAt(0);
        idleUntil(() -> count(rows) == 10);

        serverDown();
        // setLoading(true) and a direct onListLoad stand in for scrolling to the end.
        list.setLoading(true);                                                  // the list scrolled to its end
        a.onListLoad();
        toastShown(DOWN);
        // A failed page must hide the loading footer again.
        assertEquals(View.GONE, loading.getVisibility());
        // Points EasyHttp back at the stub server so the next request reaches it.
        EasyHttp.getInstance().setBaseUrl(server().baseUrl());
        list.setLoading(true);
        a.onListLoad();
        // Eleven rows, ten plus the one left, means the repeat asked for the second page again
        // instead of skipping it.
        idleUntil(() -> count(rows) == 11);
    }

    @Test
    public void recycledCategoryRowShowsItsOwnPapers() {
        loginAs("13800000001", "123456");
        JsonArray logs = ApiServer.data().getAsJsonObject("exam").getAsJsonArray("logs");
        JsonObject other = logs.get(0).getAsJsonObject().deepCopy();
        other.addProperty("exam_id", "21");
        logs.add(other);
        AnswerRecordActivity a = start(AnswerRecordActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(list) == 2);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder by hand lets one holder be bound to position 0 and then 1,
        // as recycling does.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);                                         // the row recycled for the next category
        RecyclerView papers = row.itemView.findViewById(R.id.recyclerView);
        // After the rebind the inner paper list must hold the second category's paper, not the
        // first one's.
        assertEquals("2019年心理学真题", ((AnswerRecordCategoryItemAdapter) papers.getAdapter()).getData().get(0).getName());
    }
}
