/*
 * Logs in as a second user and checks the class list and one class's member list against the stub
 * server. The list is read after two rows load. Tapping the first row opens the class screen,
 * whose name and member rows fill in once its own request returns.
 */
package com.fenrirex.edu.live;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.ClassActivity;
import com.fenrirex.edu.activity.ClassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;

/** F12: my classes, and a class's members. */
@RunWith(RobolectricTestRunner.class)
public class F12ClassesTest {

    @Test
    public void showsTheUsersClassesAndAClassesMembers() {
        loginAs("13800000002", "123456");
        ClassListActivity a = Robolectric.buildActivity(ClassListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.class_list_recycleview);
        // Two rows is this user's seeded count; reading earlier could find an empty list.
        idleUntil(() -> count(list) == 2);
        assertEquals("平面设计班", text(row(list, 1), R.id.class_list_tv));

        // The first row opens the class whose name is polled below.
        click(row(list, 0));
        ClassActivity c = opened(a, ClassActivity.class);
        TextView name = c.findViewById(R.id.class_name);
        // The name is polled because it arrives with the class request after the screen opens.
        idleUntil(() -> name.getText().toString().equals("2024级教育学1班(2)"));
        RecyclerView members = c.findViewById(R.id.class_recycleview);
        assertEquals("张三", text(row(members, 0), R.id.item_class_detail_tv));
        assertEquals("李四", text(row(members, 1), R.id.item_class_detail_tv));
    }
}
