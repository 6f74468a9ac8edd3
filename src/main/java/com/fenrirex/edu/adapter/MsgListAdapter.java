/*
 * Binds messages into rows with subject, creation time and content as given. A dot icon switches
 * between zppx_60 and zppx_87 depending on the looked field.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.MessageEntity;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MessageEntity.MessageBean, BaseViewHolder> {

    Context context;


    public MsgListAdapter(Context context,  int layoutResId,  List data) {
        super(layoutResId, data);
        this.context=context;
    }



    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.MessageBean item) {
        helper.setText(R.id.title,item.getSubject());
        helper.setText(R.id.time,item.getCreated_at());
        helper.setText(R.id.content,item.getContent());
        View icon=helper.getView(R.id.icon);

        // The looked value is compared as text. Only exactly "0" shows zppx_60, and any other
        // value, including null, shows zppx_87. Calling equals on the literal avoids an exception
        // when looked is null.
        if ("0".equals(item.getLooked())){
            icon.setBackground(context.getResources().getDrawable(R.drawable.zppx_60));

        }else{
            icon.setBackground(context.getResources().getDrawable(R.drawable.zppx_87));

        }
    }
}
