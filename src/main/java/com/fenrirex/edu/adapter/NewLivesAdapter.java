/*
 * Binds live-lesson items into rows showing each name. Row backgrounds cycle through red, blue and
 * green by position.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.NewLivesBean;

import java.util.List;

public class NewLivesAdapter extends BaseRecyclerAdapter<NewLivesBean.DataBean> {
    Context context;
    public NewLivesAdapter(Context context, List<NewLivesBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, NewLivesBean.DataBean item, int position, boolean isScrolling) {
          RelativeLayout ll=holder.getView(R.id.new_lives_ll);

         TextView tv=holder.getView(R.id.new_lives_name_tv);
         // For example, positions 0, 3 and 6 are red, 1 and 4 blue, and 2 and 5 green. For
         // non-negative positions the remainder is always 0, 1 or 2, so only a negative position
         // would reach default, which sets nothing.
         int num=position%3;
         switch (num){
             case 0:

                 ll.setBackground(context.getResources().getDrawable(R.drawable.myclass_red_bg));

                 break;
             case 1:  ll.setBackground(context.getResources().getDrawable(R.drawable.myclass_blue_bg));
                 break;
             case 2:  ll.setBackground(context.getResources().getDrawable(R.drawable.myclass_green_bg));
                 break;
             default:


                 break;


         }
        tv.setText(item.getName());
    }
}
