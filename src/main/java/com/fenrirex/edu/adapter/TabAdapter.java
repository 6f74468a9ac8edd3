/*
 * Binds home tab cells, each taking an image resource id and a title from its HomepcBean.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.HomepcBean;

import java.util.List;

public class TabAdapter extends BaseRecyclerAdapter<HomepcBean> {


    public TabAdapter(Context context, List<HomepcBean> lsts, int layId) {
        super(context, lsts, layId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final HomepcBean bean, final int position, boolean isScrolling) {

        ImageView imgtab = holder.getView(R.id.tab_img_home);
        TextView tabTitle = holder.getView(R.id.title_home);


        // The int is used directly as a resource id, so it must name a drawable packaged with the
        // app.
        imgtab.setImageResource(bean.getPc());
        tabTitle.setText(bean.getTitail());

    }
}
