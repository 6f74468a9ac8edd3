/*
 * Binds recommended-course items into list rows, setting each row's title from the course name and
 * loading its image from getImg() with Glide into the icon view. It also shows or hides the fenge
 * divider from the parity of the adapter position after poFlag is added.
 */
package com.fenrirex.edu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenrirex.edu.R;
import com.fenrirex.edu.entity.HomeEntity;

import java.util.List;

public class HomeRecommandVideoAdapter extends BaseQuickAdapter<HomeEntity.DataBean.RecommendedCoursesBean, BaseViewHolder> {


    /**
     * Offset added to the adapter position before the parity test. It defaults to 1, and the
     * two-argument constructor keeps that default.
     */
    private  int poFlag=1;

    public HomeRecommandVideoAdapter( int layoutResId,  List data) {
        super(layoutResId, data);
    }
    public HomeRecommandVideoAdapter( int layoutResId,int poFlag, List<HomeEntity.DataBean.RecommendedCoursesBean> data) {
        this(layoutResId,data);
        this.poFlag=poFlag;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean.RecommendedCoursesBean item) {

        int position=helper.getAdapterPosition()+poFlag;


        // With poFlag 1, position 0 gives 1 and hides fenge, while position 1 gives 2 and shows
        // it; a poFlag of 0 swaps the pattern. Both branches set visibility because recycled rows
        // keep their last state.
        if (position%2==1){

            helper.getView(R.id.fenge).setVisibility(View.GONE);
        }else{

            helper.getView(R.id.fenge).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.title,item.getName());

        Glide.with(mContext).load(item.getImg()).into((ImageView)helper.getView(R.id.icon));

    }




}
