/*
 * Robolectric tests for the lecture list in ChairActitivty and the seat grid in RobSeatActiity it
 * opens. seatsOfFirstLecture goes from the list to the first lecture's grid and waits for its
 * twelve seats. It hands the grid back through a one-element array so the caller gets both the
 * grid and the activity. Booking is checked three ways: by the button's text, by the grid getting
 * a new adapter, and by taken, which reads the stub server's stored seat map directly. The lecture
 * list is then reopened to see the booking from the server's side.
 */
package com.fenrirex.edu.live;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.ChairActitivty;
import com.fenrirex.edu.activity.LiveVideoActivity;
import com.fenrirex.edu.activity.RobSeatActiity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.click;
import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.loginAs;
import static com.fenrirex.edu.TestSupport.opened;
import static com.fenrirex.edu.TestSupport.row;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** F9: lectures, booking a seat, entering the live. */
@RunWith(RobolectricTestRunner.class)
public class F9LectureSeatTest {

    /**
     * lecture is 1-based and maps to array index lecture - 1. The returned object is keyed by
     * 1-based seat number as a string, so grid row 2 is key "3". Its value is the holder's user
     * id, 1 for the logged-in 13800000001.
     */
    static JsonObject taken(int lecture) {
        return ApiServer.data().getAsJsonObject("live").getAsJsonArray("lectures").get(lecture - 1)
                .getAsJsonObject().getAsJsonObject("taken");
    }

    /** Opens the seats of the first lecture from the lecture list. */
    static RobSeatActiity seatsOfFirstLecture(RecyclerView[] seats) {
        ChairActitivty a = Robolectric.buildActivity(ChairActitivty.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        idleUntil(() -> count(list) == 2);
        // Before booking, the first lecture's button offers booking and the second lecture's
        // button offers the live.
        assertEquals("预约", text(row(list, 0), R.id.item_chair_choice));
        assertEquals("直播", text(row(list, 1), R.id.item_chair_choice));
        // The click goes to the row's choice button, not to the row itself.
        click(row(list, 0).findViewById(R.id.item_chair_choice));
        RobSeatActiity s = opened(a, RobSeatActiity.class);
        seats[0] = s.findViewById(R.id.recyclerview);
        idleUntil(() -> count(seats[0]) == 12);
        return s;
    }

    @Test
    public void bookingAFreeSeatTakesItAndTheButtonThenEntersTheLive() {
        loginAs("13800000001", "123456");
        // One-element holder filled by seatsOfFirstLecture. The array reference stays effectively
        // final for the lambdas that read seats[0].
        RecyclerView[] seats = new RecyclerView[1];
        RobSeatActiity s = seatsOfFirstLecture(seats);
        TextView button = s.findViewById(R.id.qiangzuo_tv);
        assertEquals("预约", button.getText().toString());

        // After a successful booking the grid is given a new adapter, so comparing with this one
        // proves the seats were reloaded.
        RecyclerView.Adapter<?> before = seats[0].getAdapter();
        click(row(seats[0], 2));
        click(button);
        idleUntil(() -> button.getText().toString().equals("直播") && seats[0].getAdapter() != before);
        // Grid row 2 became seat key "3", held by user 1.
        assertEquals(1, taken(1).get("3").getAsInt());

        ChairActitivty again = Robolectric.buildActivity(ChairActitivty.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        // A freshly opened list now labels the first lecture as live, which shows the booking is
        // stored at the server and not only on screen.
        idleUntil(() -> count(list) == 2 && "直播".equals(text(row(list, 0), R.id.item_chair_choice)));

        // The same button, now labelled as live, opens the live room of lecture 1.
        click(button);
        LiveVideoActivity room = opened(s, LiveVideoActivity.class);
        TextView state = room.findViewById(R.id.live_room_state);
        idleUntil(() -> state.getText().toString().equals("直播中，房间号 77001"));
    }

    @Test
    public void aSeatTakenByAnotherIsNotBooked() {
        loginAs("13800000001", "123456");
        RecyclerView[] seats = new RecyclerView[1];
        RobSeatActiity s = seatsOfFirstLecture(seats);
        // Grid row 1 is seat key "2", which the stub data gives to user 2.
        click(row(seats[0], 1));
        click(s.findViewById(R.id.qiangzuo_tv));
        // Lets any pending booking request finish, so the unchanged label and seat map below are
        // final.
        settle();
        assertEquals("预约", ((TextView) s.findViewById(R.id.qiangzuo_tv)).getText().toString());
        assertEquals(2, taken(1).get("2").getAsInt());
        // The refused click must not have booked seat key "1" either.
        assertFalse(taken(1).has("1"));
    }
}
