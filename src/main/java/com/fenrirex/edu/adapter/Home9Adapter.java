/*
 * Binds a skill grid, showing each item's name on a background chosen by its position.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.HomeNewDatasBean;

import java.util.List;

/**
 * Background choice depends only on position, not on the SkillBean's data.
 */
public class Home9Adapter extends BaseRecyclerAdapter<HomeNewDatasBean.DataBean.SkillBean> {

    Context context;

    public Home9Adapter(Context context, List<HomeNewDatasBean.DataBean.SkillBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder helper, HomeNewDatasBean.DataBean.SkillBean item, int position, boolean isScrolling) {

        TextView tv = helper.getView(R.id.item_home9_text);
        LinearLayout item_home9_ll = helper.getView(R.id.item_home9_ll);

        // Cycles three shapes by column for the first nine positions: 0, 3 and 6 get the first; 1,
        // 4 and 7 the second; 2, 5 and 8 the third. Example: position 4 gets shape_home_2_6.
        // Position 9 or higher hits the default branch and keeps whatever background the recycled
        // view already had.
        switch (position) {
            case 0:
            case 3:
            case 6:
                item_home9_ll.setBackground(context.getResources().getDrawable(R.drawable.shape_home_1_6));
                break;
            case 1:
            case 4:
            case 7:
                item_home9_ll.setBackground(context.getResources().getDrawable(R.drawable.shape_home_2_6));
                break;
            case 2:
            case 5:
            case 8:
                item_home9_ll.setBackground(context.getResources().getDrawable(R.drawable.shape_home_3_6));
                break;
            default:
                break;

        }

        tv.setText(item.getName());
    }

}
