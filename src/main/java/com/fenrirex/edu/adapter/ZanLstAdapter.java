/*
 * Binds like-list rows with a user name, group and an avatar loaded from the fixed upload base
 * address plus the user's face path.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.ZanBean;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.widget.RoundImageView;

import java.util.List;

public class ZanLstAdapter extends BaseRecyclerAdapter<ZanBean.DataBean> {
    public ZanLstAdapter(Context context, List<ZanBean.DataBean> lsts, int layId) {
        super(context, lsts, layId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final ZanBean.DataBean bean, int position, boolean isScrolling) {
        RoundImageView iconImage = holder.getView(R.id.item_userIcon);//头像
        TextView tv_name = holder.getView(R.id.tv_name);//名字
        tv_name.setText(bean.getUser_name());
        // The face path is appended to the fixed base address, so it must be relative.
        MyBitmapUtils.display(iconImage, "https://api.edu-platform.example/uploads/"+bean.getUser_face());
        TextView tv_lv = holder.getView(R.id.tv_lv);//等级
        // The user group text fills the level view as-is.
        tv_lv.setText(bean.getUser_group());
    }

}
