/*
 * Binds one reply-to-me message per row: an avatar loaded from the fixed upload base address plus
 * the user's face path, the name, user group, content and creation time. The message type decides
 * whether the text content or a like icon is shown, so a like row shows only the icon and no text.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.NewMessageBean;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.widget.RoundImageView;

import java.util.List;

/**
 * 回复我的
 */


public class NewmessageAdapter extends BaseRecyclerAdapter<NewMessageBean.DataBean> {

    public NewmessageAdapter(Context context, List<NewMessageBean.DataBean> lsts, int layId) {
        super(context, lsts, layId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final NewMessageBean.DataBean bean, int position, boolean isScrolling) {
        RoundImageView iconImage = holder.getView(R.id.item_userIcon);//头像

        TextView tv_name = holder.getView(R.id.tv_name);//名字
        TextView tv_lv = holder.getView(R.id.tv_lv);//等级
        TextView tv_content = holder.getView(R.id.tv_content);//内容

        ImageView likeImg = holder.getView(R.id.img_like);
        TextView tv_time = holder.getView(R.id.tv_time);//时间

        // The face path is appended to a fixed base address, so it must be a relative path; a null
        // path ends the address with the text "null".
        MyBitmapUtils.display(iconImage, "https://api.edu-platform.example/uploads/" + bean.getUser_face());
        tv_name.setText(bean.getUser_name());
        tv_content.setText(bean.getContent());
        // Types 1, 2 and 4 show the text and hide the like image, and type 3 does the reverse. Any
        // other type sets neither view, so a recycled row keeps the visibility its previous item
        // left.
        switch (bean.getType()) {
            case 1:
                tv_content.setVisibility(View.VISIBLE);
                likeImg.setVisibility(View.GONE);
                break;
            case 2:
                tv_content.setVisibility(View.VISIBLE);
                likeImg.setVisibility(View.GONE);
                break;
            case 3:
                tv_content.setVisibility(View.GONE);
                likeImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_content.setVisibility(View.VISIBLE);
                likeImg.setVisibility(View.GONE);
                break;
        }
        tv_time.setText(bean.getCreate_time());
        tv_lv.setText(bean.getUser_group());

    }

}
