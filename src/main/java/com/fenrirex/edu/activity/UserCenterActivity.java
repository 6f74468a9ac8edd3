/*
 * Shows a forum user's profile page: header details (avatar, name, group, bio, counts, follow
 * state) and a list of posts, loaded by two independent HTTP calls. The page owner comes from the
 * USER_ID extra and is compared with the logged-in id stored in SPM to decide whether the follow
 * button shows. A follow toggle, from the header button or from any row, goes through
 * putDiscuss_attention and then sets the same attention flag on every loaded post and on
 * userCenterBean, so the header and rows agree. Rows also drive likes, WeChat sharing, opening
 * another user's page, deleting a post and opening post details. Both requests rerun on onRestart.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.InvitationAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.InvitationListBean;
import com.fenrirex.edu.entity.UserCenterBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.BitmapUtils;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WxApiUtils;
import com.fenrirex.edu.widget.ComfirmDialog;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;
import com.fenrirex.edu.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's row callback and item-click listener; both are registered on
 * invitationAdapter in BindData.
 */
public class UserCenterActivity extends BaseActivity implements InvitationAdapter.OncallBack, BaseRecyclerAdapter.OnItemClickListener {

    CommonTitleBar commonTitleBar;
    RoundImageView itemUserIcon;
    TextView tvUsername;
    TextView tvUserlv;
    TextView userSignature;
    TextView tvTieziCount;
    TextView tvGuanzhuCount;
    TextView tvFensiCount;
    TextView tvAttention;
    RecyclerView userCenterRecyclerView;
    /**
     * Profile owner id from the USER_ID extra, -1 when absent. It is sent with both requests and
     * stops Onhead from reopening the page already shown.
     */
    private int user_id;
    private int loginUserId;
    /**
     * Null until the header request succeeds; onViewClicked returns early while it is null, and
     * OnGuanzhuLitener checks it before syncing.
     */
    private UserCenterBean userCenterBean;
    /**
     * type, limit and page are sent unchanged to getdiscuss_lists. page stays 1 here and is only
     * reset to 1 after a delete, so each load replaces mDatas rather than appending.
     */
    int type = 3;
    int limit = 110;
    int page = 1;
    /**
     * Attention action code for putDiscuss_attention: 1 follows, 2 cancels. After a successful
     * toggle it holds the code the next toggle would send.
     */
    int typelike = -1;
    /**
     * Handed to the adapter by reference in BindData, so it is cleared and refilled in place and
     * notifyDataSetChanged shows the change.
     */
    List<InvitationListBean.InvitationBean> mDatas = new ArrayList<>();
    private InvitationAdapter invitationAdapter;
    private IWXAPI iwxapi;
    private boolean isuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_center);
    }

    @Override
    public void getFromIntent() {
        user_id = getIntent().getIntExtra("USER_ID", -1);//截取他人ID
        loginUserId = SPM.getInstance().getInt("userid", -1);//截取自己ID
        // Example: with no extra and no stored login both ids are -1 and compare equal, so the
        // page counts as the user's own and the follow button is hidden. tvAttention must already
        // be bound when this runs.
        if (user_id == loginUserId) {
            isuser = true;
            tvAttention.setVisibility(View.GONE);
        }else{
            isuser = false;
            tvAttention.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the bio opens UserInfoActivity whichever user's page this is.
        userSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(UserInfoActivity.class,false);
            }
        });
    }



    @Override
    protected void onRestart() {
        super.onRestart();//重新加载
        // Refreshes both header and list whenever the activity comes back from being stopped, so
        // changes made on screens opened from here show up.
        initData();
    }

    @Override
    public void initData() {
        // Header and list requests are not chained, so either may finish first; the null checks on
        // invitationAdapter and userCenterBean elsewhere allow for that. Errors and non-OK replies
        // leave the views unchanged.
        HttpHome.getDiscuss_user_count(user_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e("论坛个人中心资料：" + s);
                    userCenterBean = GsonUtil.GsonToBean(s, UserCenterBean.class);
                    // The avatar URL is the upload base prefix followed by the stored face path.
                    MyBitmapUtils.display(UserCenterActivity.this.itemUserIcon, "https://api.training-app.example/uploads/"+userCenterBean.getData().getUser_face());
                    tvUsername.setText(userCenterBean.getData().getUser_name());
                    tvUserlv.setText(userCenterBean.getData().getUser_group());
                    if (TextUtils.isEmpty(userCenterBean.getData().getUser_bio())){
                        userSignature.setText("您还没有签名~");
                    }else{
                        userSignature.setText(userCenterBean.getData().getUser_bio());
                    }
                    tvTieziCount.setText(userCenterBean.getData().getDiscuss_count()+"");
                    tvGuanzhuCount.setText(userCenterBean.getData().getAttention_count()+"");
                    tvFensiCount.setText(userCenterBean.getData().getFans_count()+"");

                    // 1 means the logged-in user already follows this profile; any other value
                    // shows the follow prompt.
                    if (userCenterBean.getData().getAttention()==1){
                        tvAttention.setText("已关注");
                    }else{
                        tvAttention.setText("+关注");
                    }

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
        HttpHome.getdiscuss_lists(type, user_id, page, limit, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Parsing and binding failures are caught and printed instead of ending the
                // callback with an exception.
                try {
                    LogUtil.getInstense().e("帖子列表:" + s);
                    if (JsonUtil.isOK(s)) {
                        InvitationListBean invitationbean = GsonUtil.GsonToBean(s, InvitationListBean.class);
                        // Cleared and refilled in place because the adapter holds this same list
                        // object.
                        mDatas.clear();
                        mDatas.addAll(invitationbean.getData());
                        BindData(mDatas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Wired to the follow button by the view binding. The action comes from the current state:
     * attention 1 sends 2 (cancel), anything else sends 1 (follow).
     */
    public void onViewClicked() {
        // There is nothing to toggle before the header has loaded.
        if (userCenterBean == null) {
            return;
        }
        if (userCenterBean.getData().getAttention() == 1) {
            typelike = 2;
        } else {
            typelike = 1;
        }
        HttpHome.putDiscuss_attention(typelike, userCenterBean.getData().getUser_id(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    // The flag is read again before it is flipped, so this branch matches the
                    // action just sent; every loaded post then gets the same new value.
                    if (userCenterBean.getData().getAttention() == 1) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).setAttention(0);//关注取消
                        }
                        userCenterBean.getData().setAttention( 0);
                        tvAttention.setText("+关注");
                        typelike = 1;
                    } else {
                        for (int j = 0; j < mDatas.size(); j++) {
                            mDatas.get(j).setAttention(1);
                        }
                        tvAttention.setText("已关注");
                        userCenterBean.getData().setAttention(1);
                        typelike = 2; //2表示取消关注
                    }
                    // invitationAdapter is still null when the header succeeded but the list
                    // has not arrived.
                    if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Adapter and layout manager are created only on the first load; later loads just notify,
     * since the adapter already wraps the same list. The listeners are set again on every call.
     */
    private void BindData(List<InvitationListBean.InvitationBean> mDatas) {
        LogUtil.getInstense().e("个数：" + mDatas.size());
        if (invitationAdapter == null) {
            userCenterRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The parameter here is the field list passed in from initData, so the adapter and the
            // activity share one list.
            invitationAdapter = new InvitationAdapter(context, mDatas, R.layout.item_discuss_list, false);
            userCenterRecyclerView.setAdapter(invitationAdapter);
        } else {
            invitationAdapter.notifyDataSetChanged();
        }
        invitationAdapter.setOncallBack(this);
        invitationAdapter.setOnItemClickListener(this);
        userCenterRecyclerView.setNestedScrollingEnabled(false);
    }

    //自己的所有条目的数据都改变
    @Override
    public void OnGuanzhuLitener(int position) {
        // The same toggle as onViewClicked, driven by a row: the action comes from that row's flag
        // and the target is that row's author.
        int attentionType ;
        if (mDatas.get(position).getAttention() == 1) {
            attentionType = 2;
        } else {
            attentionType = 1;
        }
        HttpHome.putDiscuss_attention(attentionType, mDatas.get(position).getUser_id(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e("position:" + position + "关注：" + mDatas.get(position).getAttention());
                    // The row's flag is read before being flipped; every post and the header
                    // button then take the new state. invitationAdapter is not null here because
                    // this callback is only registered on it in BindData.
                    if (mDatas.get(position).getAttention() == 1) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).setAttention(0);//关注取消
                        }
                        tvAttention.setText("+关注");
                        typelike = 1;
                    } else {
                        for (int j = 0; j < mDatas.size(); j++) {
                            mDatas.get(j).setAttention(1);
                        }
                        tvAttention.setText("已关注");
                        typelike = 2; //2表示取消关注
                    }
                    // Example: row flag 1 before the call, so every flag becomes 0 and the header
                    // bean's attention is set to 0 too.
                    if (userCenterBean != null) userCenterBean.getData().setAttention(mDatas.get(position).getAttention());
                    invitationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void Ondianzan(int position) {
        // Likes only go one way: an unliked post (0) sends action 1 and, on an OK reply, gets its
        // flag set and its count raised locally, for example 4 to 5, without a reload. An already
        // liked post only shows a toast.
        if (mDatas.get(position).getLike() == 0) {
            HttpHome.putDiscuss_like(1, mDatas.get(position).getId(), new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    if (JsonUtil.isOK(s)) {
                        mDatas.get(position).setLike(1);
                        mDatas.get(position).setLike_count(mDatas.get(position).getLike_count() + 1);
                        invitationAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        } else {
            ToastUtil.showTextToast("您已经喜欢过啦");
        }

    }

    @Override
    public void Onzhuanfa(int position) {
        // The WeChat API is registered on each share and kept in iwxapi for initshare. position is
        // not used, so every share sends the same app page.
        iwxapi = WxApiUtils.regToWx(context);
        final ShareDialog dialog = new ShareDialog(context);
        dialog.show();
        dialog.setCallbackClick(new ShareDialog.oncallback() {
            @Override
            public void onWechat() {
                if (!iwxapi.isWXAppInstalled()) {//判断是否安装微信客户端
                    ToastUtil.showToast(context, "您未安装微信");

                }
                // 1 picks a chat share here and 2 the timeline below, as initshare reads them.
                initshare(1);
                dialog.dismiss();
            }

            @Override
            public void onWechatline() {
                if (!iwxapi.isWXAppInstalled()) {//判断是否安装微信客户端
                    ToastUtil.showToast(context, "您未安装微信");
                }
                initshare(2);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void Onhead(int position) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        // Tapping the author of a post on the page already showing that author does nothing; any
        // other author opens a new instance of this activity.
        if (mDatas.get(position).getUser_id()==user_id){//已是当前用户的主页，不再跳转
            return;
        }
        intent.putExtra("USER_ID", mDatas.get(position).getUser_id());
        startActivity(intent);
    }

    @Override
    public void OnDelede(final int position) {
       // After the reply the list is emptied, the adapter notified and everything reloaded from
       // page 1, rather than one row being removed.
       final ComfirmDialog dialog = new ComfirmDialog(context,"确定删除帖子吗?");
       dialog.setComfirmClick(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // position is read when confirm is tapped, so it must still index mDatas then.
               HttpHome.getDiscuss_delete(mDatas.get(position).getId(),new SimpleCallBack<String>(){
                   @Override
                   public void onSuccess(String s) {
                       ToastUtil.showTextToast("删除成功!");
                       page = 1;
                       mDatas.clear();
                       invitationAdapter.notifyDataSetChanged();
                       initData();
                       dialog.dismiss();
                   }

                   @Override
                   public void onError(ApiException e) {

                   }
               });
           }
       });
       dialog.show();
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // The row's mark flag is cleared locally before the post details open with the post's id.
        mDatas.get(position).setMark(0);
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        intent.putExtra("ID", mDatas.get(position).getId());
        startActivity(intent);
    }


    /**
     * wechat_flag 1 shares to a chat session and any other value to the timeline. iwxapi must
     * already be set by Onzhuanfa.
     */
    private void initshare(int wechat_flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenrirex.edu";//使用QQ跳转应用商城
        WXMediaMessage msg = new WXMediaMessage(webpage);//封装
        msg.title = "学习平台";
        msg.description = "我分享了一个心情状态";
        // The logo is scaled to 120x120 and the full-size bitmap recycled right away; if decoding
        // returns null the message is sent without a thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.zppx_new_logo);
        if (bmp != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (wechat_flag == 1) {//传入的序号 判断是微信好友 或者  朋友圈
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // Every share request carries this same fixed transaction string.
        req.transaction = "SHEQU";
        iwxapi.sendReq(req);
    }
}
