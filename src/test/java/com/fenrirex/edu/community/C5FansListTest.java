/*
 * Opens FansListActivity, where the one fan is the other user, and toggles a follow-back from the
 * row's control. Each tap must flip both the label and the follows(1, 2) record on the server.
 */
package com.fenrirex.edu.community;

import android.support.v7.widget.RecyclerView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.FansListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.text;
import static com.fenrirex.edu.community.CommunityScreens.follows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C5: the fans list; follow a fan back and unfollow again. */
@RunWith(RobolectricTestRunner.class)
public class C5FansListTest {

    @Test
    public void followAFanBackAndUnfollow() {
        loginAs("13800000001", "123456");
        FansListActivity a = Robolectric.buildActivity(FansListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        idleUntil(() -> count(list) == 1);
        assertEquals("李四", text(row(list, 0), R.id.username));
        assertEquals("未关注", text(row(list, 0), R.id.tv_mutual_attention));

        // The first tap follows back, so the label moves to the mutual text.
        click(row(list, 0).findViewById(R.id.ll_mutual_attention));
        idleUntil(() -> "互相关注".equals(text(row(list, 0), R.id.tv_mutual_attention)));
        assertTrue(follows(1, 2));

        // The second tap undoes it, and the server record must be gone.
        click(row(list, 0).findViewById(R.id.ll_mutual_attention));
        idleUntil(() -> "未关注".equals(text(row(list, 0), R.id.tv_mutual_attention)));
        assertFalse(follows(1, 2));
    }
}
