/*
 * Lists classes by name, styling each row from its tag. Tags 0 and 1 share one icon but get
 * different background shapes, while tags 2 and 3 each get their own icon and background.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ClassListBean;

import java.util.List;

public class ClassListAdapter extends BaseRecyclerAdapter<ClassListBean.DataBean> {
    Context context;

    public ClassListAdapter(Context context, List<ClassListBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ClassListBean.DataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.class_list_tv, item.getName());
        // The background shape goes on the llllll container, not on the row's root view.
        LinearLayout linearLayout = holder.getView(R.id.llllll);
        ImageView imageView = holder.getView(R.id.item_list_class_img);
        TextView class_list_tv = holder.getView(R.id.class_list_tv);
        // A tag outside 0 to 3 matches no case, so the icon and background are left unchanged. A
        // recycled row with tag 4 keeps whatever look it last showed.
        switch (item.getTag()) {
            case 0:
                //设计
                imageView.setImageResource(R.drawable.sheji_img);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_class_list_10_0));
                break;
            case 1:
                //设计
                imageView.setImageResource(R.drawable.sheji_img);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_class_list_10));
                break;
            case 2:
                //管理
                imageView.setImageResource(R.drawable.guanli_img);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_class_list_10_1));
                break;
            case 3:
                //学历
                imageView.setImageResource(R.drawable.xueli_img);
                linearLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_class_list_10_2));
                break;
        }
    }
}
