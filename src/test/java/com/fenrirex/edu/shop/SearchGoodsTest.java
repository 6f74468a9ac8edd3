/*
 * Robolectric tests for searching the goods by name. SearchActivity passes the typed term on to
 * SearchResultActivity and closes itself, and the result screen loads matches from the stub
 * server's product/search route. Tapping a result opens goods details with that item's id, and a
 * refused search must leave the result list without rows.
 */
package com.fenrirex.edu.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.SearchActivity;
import com.fenrirex.edu.activity.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.server;
import static com.fenrirex.edu.TestSupport.settle;
import static com.fenrirex.edu.TestSupport.start;
import static com.fenrirex.edu.shop.ShopGoodsTest.itemName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** G2: search the goods by name and open a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {

    @Test
    public void searchShowsMatchingGoodsAndOpensOne() {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.et_search)).setText("会计");
        s.findViewById(R.id.search_btn).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals("会计", next.getStringExtra("SEARCH"));
        // The search screen closes once it hands the term on, so going back does not return to it.
        assertTrue(s.isFinishing());

        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        RecyclerView list = r.findViewById(R.id.search_result_recyclerview);
        idleUntil(() -> count(list) == 2);
        // itemName lays the list out first, so its holders exist when the name is read.
        assertEquals("初级会计职称实务班", itemName(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second match has goods id 6, passed on in the "ID" extra.
        assertEquals(6, shadowOf(r).getNextStartedActivity().getIntExtra("ID", -1));
    }

    @Test
    public void aRefusedSearchLeavesTheResultsEmpty() {
        // Makes the stub's product/search route fail with a server message, so the result screen
        // receives no data.
        server().route("product/search", q -> ApiServer.fail("服务器繁忙"));
        SearchResultActivity r = start(SearchResultActivity.class, new Intent().putExtra("SEARCH", "会计"));
        settle();
        // After the refused search the test expects count to report -1 for the list, not a row
        // count of 0.
        assertEquals(-1, count(r.findViewById(R.id.search_result_recyclerview)));
    }
}
