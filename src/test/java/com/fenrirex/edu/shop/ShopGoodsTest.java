/*
 * Robolectric tests for browsing the shop's goods. The category screen leads to skill goods and
 * education goods, and the filtered goods screen offers tabs for level and format and a pager of
 * schools. Each filter change reloads the list from the stub server, so the tests wait for the
 * expected row count after every selection before they read or tap a row.
 */
package com.fenrirex.edu.shop;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.EducationGoodsActivity;
import com.fenrirex.edu.activity.GoodsDetailsActivity;
import com.fenrirex.edu.activity.GoodsTypeActivity;
import com.fenrirex.edu.activity.JinengGoodsActivity;
import com.fenrirex.edu.activity.OldGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenrirex.edu.TestSupport.count;
import static com.fenrirex.edu.TestSupport.idleUntil;
import static com.fenrirex.edu.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G1: the shop's categories and its goods by level, format and school. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

    /**
     * Measures the list and lays it out at a full-screen 1080 by 1920 so that its view holders are
     * bound, then reads the goods name from the row at the given adapter position.
     */
    static String itemName(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_name)).getText().toString();
    }

    @Test
    public void filtersGiveEveryLevelFormatAndSchoolATab() {
        OldGoodsActivity a = Robolectric.buildActivity(OldGoodsActivity.class).setup().get();
        TabLayout levels = a.findViewById(R.id.tableLayout_1);
        TabLayout formats = a.findViewById(R.id.tableLayout_2);
        ViewPager schools = a.findViewById(R.id.vp);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Waits until both the tabs and the first page of eight goods have loaded, because they
        // arrive from separate requests.
        idleUntil(() -> levels.getTabCount() > 0 && count(list) == 8);
        assertEquals(4, levels.getTabCount());
        assertEquals("高起专", levels.getTabAt(3).getText().toString());
        assertEquals("网络教育", formats.getTabAt(3).getText().toString());
        assertEquals(4, schools.getAdapter().getCount());
        assertEquals("北京交通大学", schools.getAdapter().getPageTitle(3).toString());

        // Level tab 3 narrows the list to a single item, and choosing school 3 as well still
        // leaves one, whose goods id is 3.
        levels.getTabAt(3).select();
        idleUntil(() -> count(list) == 1);
        assertEquals("高起专土木工程网教班", itemName(list, 0));
        schools.setCurrentItem(3);
        idleUntil(() -> count(list) == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("ID", -1));

        levels.getTabAt(0).select();
        formats.getTabAt(3).select();
        idleUntil(() -> count(list) == 2);
        // The settle and second check make sure that no late reply from an earlier filter changes
        // the two rows the last filter produced.
        settle();
        assertEquals(2, count(list));
    }

    @Test
    public void categoryOpensSkillAndEducationGoods() {
        GoodsTypeActivity a = Robolectric.buildActivity(GoodsTypeActivity.class).setup().get();
        // The third category tile opens the skill-goods screen.
        a.findViewById(R.id.goods_type_3).performClick();
        Intent skill = shadowOf(a).getNextStartedActivity();
        assertEquals(JinengGoodsActivity.class.getName(), skill.getComponent().getClassName());
        JinengGoodsActivity j = Robolectric.buildActivity(JinengGoodsActivity.class, skill).setup().get();
        RecyclerView list = j.findViewById(R.id.goods_recyclerview);
        idleUntil(() -> count(list) == 2);
        assertEquals("企业财务管理研修班", itemName(list, 0));

        // Leve_id 2 makes the education screen preselect the tab for that level, which the next
        // assertions confirm.
        Intent edu = new Intent().putExtra("Leve_id", 2);
        EducationGoodsActivity e = Robolectric.buildActivity(EducationGoodsActivity.class, edu).setup().get();
        TabLayout tabs = e.findViewById(R.id.goods_tab);
        RecyclerView eduList = e.findViewById(R.id.goods_recyclerview);
        idleUntil(() -> tabs.getTabCount() == 4 && count(eduList) == 2);
        assertEquals("专升本", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // Tab 0 is broader and lists four goods. Its first row opens goods details.
        tabs.getTabAt(0).select();
        idleUntil(() -> count(eduList) == 4);
        eduList.measure(0, 0);
        eduList.layout(0, 0, 1080, 1920);
        eduList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }
}
