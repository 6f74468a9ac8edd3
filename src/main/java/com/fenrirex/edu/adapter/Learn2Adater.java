/*
 * Binds study-schedule entries into rows. Each row shows the entry's title, a date built from a
 * seconds timestamp, and content whose "|" separators become line breaks. The title chooses one of
 * three sets of container background, line and left and right icons. Tapping the re_brab container
 * passes that row's content TextView to the showCallback given to setOnShowCallback.
 */
package com.fenrirex.edu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.StudyBean;
import com.fenrirex.edu.utils.DateUtil;

import java.util.List;

public class Learn2Adater extends BaseRecyclerAdapter<StudyBean.DataBean> {
    Context context;


    /**
     * Receives the content TextView of the row whose container was tapped.
     */
    public interface showCallback{
        void onShowCallback(TextView content);
    }

    showCallback showCallback;
    public void setOnShowCallback(Learn2Adater.showCallback showCallback){
        this.showCallback=showCallback;
    }
    public Learn2Adater(Context context, List<StudyBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, StudyBean.DataBean item, int position, boolean isScrolling) {
        holder.setText(R.id.study_item_title,item.getTitle());
        // getDate() is in seconds. Multiplying by 1000L works in long arithmetic, so 1,700,000,000
        // s becomes 1,700,000,000,000 ms, well beyond int range, without overflow.
        String str= DateUtil.stampToDate(item.getDate()*1000L);
        holder.setText(R.id.study_item_time,str);
        TextView study_item_content=holder.getView(R.id.study_item_content);
        ImageView img_left=holder.getView(R.id.learn_img);
        ImageView img_right=holder.getView(R.id.learn_img_right);
        RelativeLayout re_brab=holder.getView(R.id.re_brab);
        View vb=holder.getView(R.id.view_position);
        // The titles "考试", "上课" and "停课" are compared exactly, and each sets all four views.
        // getTitle() must not be null because equals is called on it. Any other title changes none
        // of these views.
        if (item.getTitle().equals("考试")){
            re_brab.setBackground(context.getResources().getDrawable(R.drawable.shape_learn_top_red_ffffff_10));
            vb.setBackground(context.getResources().getDrawable(R.drawable.line01));
            img_left.setBackground(context.getResources().getDrawable(R.drawable.zppx_89));
            img_right.setBackground(context.getResources().getDrawable(R.drawable.zppx_92));
        }
        if (item.getTitle().equals("上课")){
            re_brab.setBackground(context.getResources().getDrawable(R.drawable.shape_learn_top_blue_ffffff_10));
            vb.setBackground(context.getResources().getDrawable(R.drawable.line02));
            img_left.setBackground(context.getResources().getDrawable(R.drawable.zppx_90));
            img_right.setBackground(context.getResources().getDrawable(R.drawable.zppx_93));
        }
        if (item.getTitle().equals("停课")){
            re_brab.setBackground(context.getResources().getDrawable(R.drawable.shape_learn_top_blue_f3f3f3_10));
            vb.setBackground(context.getResources().getDrawable(R.drawable.line03));
            img_left.setBackground(context.getResources().getDrawable(R.drawable.zppx_91));
            img_right.setBackground(context.getResources().getDrawable(R.drawable.zppx_94));
        }
        // For example, "a|b" displays as two lines. This call sets study_item_content's text;
        // getContent() must not be null.
        holder.setText(R.id.study_item_content,item.getContent().replace("|","\n"));
        // The listener captures this row's study_item_content. showCallback must be set before a
        // tap, because onClick calls it directly.
        holder.getView(R.id.re_brab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCallback.onShowCallback(study_item_content);

            }
        });
    }
}
