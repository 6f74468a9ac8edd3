/*
 * Binds system messages into rows with a title, content and a date converted from a seconds
 * timestamp. Read messages use the gray_message_img icon and text_999999 text. Unread messages use
 * the zppx_60 icon and text_333333 text.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.MessagesBean;
import com.fenrirex.edu.utils.DateUtil;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<MessagesBean.DataBean> {
    private Context context;
    public MessageAdapter(Context context, List<MessagesBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MessagesBean.DataBean item, int position, boolean isScrolling) {
        TextView title=holder.getView(R.id.title);

        TextView time=holder.getView(R.id.time);
        View icon=holder.getView(R.id.icon);


        TextView content=holder.getView(R.id.content);
        // getDate() holds seconds. The 1000L factor makes the product a long in milliseconds, so
        // 1,700,000,000 gives 1,700,000,000,000 without int overflow.
        time.setText(DateUtil.stampToDate(item.getDate()*1000L));
        title.setText(item.getTitle());
        content.setText(item.getContent());
        // Each branch resets the icon and all three text colours, so a recycled row shows only the
        // current item's read state.
        if (item.isIsRead()){
            // The icon drawable is taken from the content view's resources, while the text colours
            // come from the stored context.
            icon.setBackground(content.getResources().getDrawable(R.drawable.gray_message_img));
            title.setTextColor(context.getResources().getColor(R.color.text_999999));
            time.setTextColor(context.getResources().getColor(R.color.text_999999));
            content.setTextColor(context.getResources().getColor(R.color.text_999999));
        }else{
            icon.setBackground(content.getResources().getDrawable(R.drawable.zppx_60));
            title.setTextColor(context.getResources().getColor(R.color.text_333333));
            time.setTextColor(context.getResources().getColor(R.color.text_333333));
            content.setTextColor(context.getResources().getColor(R.color.text_333333));
        }


    }
}
