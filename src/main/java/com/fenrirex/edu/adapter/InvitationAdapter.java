/*
 * Binds community posts into list rows: author avatar and details, post text, like and comment
 * counts, a follow button, a red dot and a nine-photo grid. Clicks on the delete view, forward,
 * avatar, like and follow are passed by row position to the OncallBack given to setOncallBack.
 * Tapping a grid photo opens CommunityDetailsActivity with the post's ID. Which of the follow
 * button and delete view appear depends on comparing the post's user_id with the "userid" int
 * stored in SPM, and on the isshow flag.
 */
package com.fenrirex.edu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CommunityDetailsActivity;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerHolder;
import com.fenrirex.edu.entity.InvitationListBean;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends BaseRecyclerAdapter<InvitationListBean.InvitationBean> {


    /**
     * Only the four-argument constructor sets this flag; the three-argument one keeps true. When
     * false, convert hides the follow button on every row.
     */
    boolean isshow=true;

    List<String> mdatas=new ArrayList<>();
    Context context;
    public InvitationAdapter(Context context, List<InvitationListBean.InvitationBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context=context;
    }
    /**
     * The click listeners created in convert call this receiver directly, so it has to be set
     * through setOncallBack before any of those views is tapped.
     */
    OncallBack OncallBack;
    public void setOncallBack(InvitationAdapter.OncallBack oncallBack) {
        OncallBack = oncallBack;
    }
    public InvitationAdapter(Activity context, List<InvitationListBean.InvitationBean> data, int layoutId,boolean isshow) {
        super(context, data, layoutId);
        this.isshow=isshow;
        this.context=context;
    }



    @Override
    public void convert(BaseRecyclerHolder holder, InvitationListBean.InvitationBean item, int position, boolean isScrolling) {




        // The avatar view is cast to RoundImageView. Its URL is getUser_face() appended to a fixed
        // upload base, and Java string concatenation turns a null face into the text "null".
        ImageView img=(RoundImageView)holder.getView(R.id.item_userIcon);
        MyBitmapUtils. display(img,"https://api.edu-portal.example/uploads/"+item.getUser_face());
        ((TextView)holder.getView(R.id.item_discuss_username)).setText(item.getUser_name());
        final TextView gxt=holder.getView(R.id.item_discuss_guanzhu);
        TextView item_discuss_icon_time=holder.getView(R.id.item_discuss_creattime);
        View view_delede=holder.getView(R.id.view_delede);
        TextView tv_quanwen=holder.getView(R.id.tv_quanwen);
        TextView item_discuss_icon=holder.getView(R.id.tv_lv);
        item_discuss_icon.setText(item.getUser_group());
        item_discuss_icon_time.setText(item.getCreate_time());
        ImageView like_img=holder.getView(R.id.img_like);
        TextView  like_num= holder.getView(R.id.tv_like);
        View view_chli= holder.getView(R.id.view_point_red);
        TextView item_discuss_cotent=holder.getView(R.id.item_discuss_cotent);

        LinearLayout ll_like=holder.getView(R.id.ll_like);
        LinearLayout ll_zhuanfa=holder.getView(R.id.ll_transpond);

        TextView lan_num=holder.getView(R.id.tv_comment);

        // Appending "" turns the count into text, so setText(CharSequence) is used; setText(int)
        // would treat the number as a string resource ID.
        lan_num.setText(item.getComment_count()+"");
        item_discuss_cotent.setText(item.getContent()+"");
        // getContent() must not be null here, because length() is called on it for the log line
        // and for the threshold below.
        LogUtil.getInstense().e("内容长度："+item.getContent().length());
        // Content of 63 or more characters shows tv_quanwen. For example, 62 characters hide it
        // and 63 show it.
        if (item.getContent().length()>=63){
            tv_quanwen.setVisibility(View.VISIBLE);

        }else{
            tv_quanwen.setVisibility(View.GONE);
        }
        like_num.setText(item.getLike_count()+"");
        // A mark above 0 shows the red dot view. Zero or a negative mark hides it.
        if (item.getMark()>0){
            view_chli.setVisibility(View.VISIBLE);
        }else{
            view_chli.setVisibility(View.GONE);
        }

        // SPM returns -1 when "userid" is absent, so the check matches only when that stored id
        // equals the post's user_id. The author's own post hides the follow button and shows the
        // delete view; any other post does the reverse. Both views are set in each branch because
        // rows are recycled.
        if (SPM.getInstance().getInt("userid",-1)==item.getUser_id()){
            gxt.setVisibility(View.GONE);
            view_delede.setVisibility(View.VISIBLE);
        }else{
            gxt.setVisibility(View.VISIBLE);
            view_delede.setVisibility(View.GONE);
        }
        // This runs after the ownership check, so a false isshow hides the follow button even on
        // other users' posts.
        if (!isshow){
            gxt.setVisibility(View.GONE);
        }
        // An attention of exactly 1 gives a green background, white text and the "已关注" label. Any
        // other value gives a white background, green text and "+关注". This styling is applied even
        // when the button was hidden above.
        if (item.getAttention()==1){
            gxt.setBackground(context.getResources().getDrawable(R.drawable.shape_green_5_0));
            gxt.setTextColor(context.getResources().getColor(R.color.white));
            gxt.setText("已关注");
        }else{
            gxt.setBackground(context.getResources().getDrawable(R.drawable.shape_ffffff_5_0));
            gxt.setTextColor(context.getResources().getColor(R.color.bg_green));
            gxt.setText("+关注");
        }

        // A like of 0 shows like_false_img, and any other value shows like_true_img.
        if (item.getLike()==0){

            MyBitmapUtils. display(like_img,R.drawable.like_false_img);
        }else{

            MyBitmapUtils. display(like_img,R.drawable.like_true_img);
        }
        // The delegate is replaced on every bind, so a photo tap in a recycled grid uses the
        // current row's item ID, whichever photo was tapped.
        final BGANinePhotoLayout mCurrentClickNpl = holder.getView(R.id.npl_item_moment_photos);
        mCurrentClickNpl.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                Intent intent = new Intent(context, CommunityDetailsActivity.class);
                intent.putExtra("ID", item.getId());
                ActivityUtils.startActivity(intent);

            }
        });
        view_delede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each callback gets the position passed to this convert call, captured when the
                // row was bound.
                OncallBack.OnDelede(position);
            }
        });
        ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OncallBack.Onzhuanfa(position);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OncallBack.Onhead(position);
            }
        });
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OncallBack.Ondianzan(position);
            }
        });
        gxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OncallBack.OnGuanzhuLitener(position);
            }
        });

        // getImages() must not be null. An empty list hides the grid. Otherwise the list is cast
        // to ArrayList for setData, which requires its runtime type to be ArrayList.
        if (item.getImages().isEmpty()){
            mCurrentClickNpl.setVisibility(View.GONE);
        }else{

            mCurrentClickNpl.setData((ArrayList) item.getImages());
        }

    }
    /**
     * Callbacks for row actions. Each receives the adapter position the row had when convert bound
     * it.
     */
    public interface OncallBack{

        void OnDelede(int postion);
        void OnGuanzhuLitener(int postion);
        void Ondianzan(int postion);
        void Onhead(int postion);

        void Onzhuanfa(int postion);
    }

}
