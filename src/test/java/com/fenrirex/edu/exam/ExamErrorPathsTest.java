package com.fenrirex.edu.exam;

import android.content.Intent;
import android.view.View;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.QuestionListActivity;
import com.fenrirex.edu.activity.SubjectExerciseActivity;
import com.fenrirex.edu.activity.TestPaperListActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import static com.fenrirex.edu.TestSupport.*;
import static com.fenrirex.edu.exam.ExamScreens.*;
import static org.junit.Assert.assertEquals;

/** What the question screens do with an empty paper list and with a server that can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ExamErrorPathsTest {

    @Test
    public void emptyPaperListsShowTheEmptyStateOrClose() {
        loginAs("13800000001", "123456");
        QuestionListActivity q = start(QuestionListActivity.class, new Intent().putExtra("PID", 2).putExtra("type", 4).putExtra("name", "心理学"));
        View empty = q.findViewById(R.id.container);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);

        TestPaperListActivity t = start(TestPaperListActivity.class, extras("catagory_id", "99", "catagory_name", "无"));
        idleUntil(t::isFinishing);
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableServerShowsTheErrorToast() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/api/");
        start(SubjectExerciseActivity.class, new Intent().putExtra("mtype", 2));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
