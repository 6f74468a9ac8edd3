/*
 * Lists lectures with a title, live date, teacher and a cover from the upload base URL. Each row
 * has an action view styled orange with one label when status is true and green with another when
 * it is false. Taps on that view go to the listener set through setOnckListener, with the row's
 * position.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ChairBean;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.List;

public class ChairAdapter extends BaseRecyclerAdapter<ChairBean.DataBean> {
    /**
     * Called without a null check from the action view's click handler, so setOnckListener must
     * run before any row is tapped.
     */
    onClickListener onClickListener;
    /**
     * Holds only the action view of the row bound most recently; each bind overwrites it.
     */
    private TextView item_chair_choice;
    private android.content.Context context;

    public ChairAdapter(Context context, List<ChairBean.DataBean> list, int layoutResid) {
        super(context, list, layoutResid);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChairBean.DataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.item_chair_title, item.getName());
        // The live date is read as seconds and scaled to milliseconds for DateUtil; 1500 becomes
        // 1500000. The long literal makes the product long, so values above about 2.1 million
        // seconds do not overflow int.
        holder.setText(R.id.item_chair_time, DateUtil.stampToDate(item.getLive_date() * 1000L));
        holder.setText(R.id.item_chair_name, "特约教授：" + item.getTeacher());
        ImageView imageView = holder.getView(R.id.item_chair_img);
        String url = "https://api.edu-training.example/uploads/" + item.getCover();
        MyBitmapUtils.display(imageView, url);
        item_chair_choice = holder.getView(R.id.item_chair_choice);
        if (item.isStatus()) {
            item_chair_choice.setBackground(context.getResources().getDrawable(R.drawable.shape_oronge_5));
            item_chair_choice.setText("直播");
            //直播
        } else {
            //预约
            item_chair_choice.setBackground(context.getResources().getDrawable(R.drawable.shape_green_5));
            item_chair_choice.setText("预约");
        }
        item_chair_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击预约或直播
                onClickListener.onClickListener(position);
            }
        });
    }

    public void setOnckListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface onClickListener {
        void onClickListener(int position);
    }
}
