/*
 * Shows one community post, chosen by the int "ID" intent extra, with its author, text, photos,
 * like and follow state, and two tabs listing comments and likers. getFromIntent stores the id and
 * starts two separate requests: the post detail, which bindData puts into the header views, and
 * the like list, which fills the second RecyclerView. initData loads the first page of comments
 * into the first RecyclerView, and every comment action re-runs it so the list is rebuilt from
 * empty. initData sends did, which only getFromIntent sets, so comments match the post only after
 * that method has run. Follow, like, share and comment taps send further requests and update the
 * views in place.
 */
package com.fenrirex.edu.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.CommentListAdapter;
import com.fenrirex.edu.adapter.ZanLstAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.CommunityDetailsBean;
import com.fenrirex.edu.entity.CommunityDetailsCommentListBean;
import com.fenrirex.edu.entity.ZanBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.BitmapUtils;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WxApiUtils;
import com.fenrirex.edu.utils.comment.CommentFun;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;
import com.fenrirex.edu.widget.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CommunityDetailsActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    private static final int PRC_PHOTO_PREVIEW = 1;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.com_detail_userIcon)
    RoundImageView comDetailUserIcon;
    @BindView(R.id.com_detail_username)
    TextView comDetailUsername;
    @BindView(R.id.tv_lv)
    TextView tvLv;
    @BindView(R.id.com_detail_guanzhu)
    TextView comDetailGuanzhu;
    @BindView(R.id.com_detail_photos)
    BGANinePhotoLayout comDetailPhotos;
    @BindView(R.id.com_detail_time)
    TextView comDetailTime;
    @BindView(R.id.text_like_img)
    TextView textLikeImg;
    @BindView(R.id.ll_like_img)
    LinearLayout llLikeImg;
    @BindView(R.id.ll_transpond_img)
    LinearLayout llTranspondImg;
    @BindView(R.id.view_like_img)
    View viewLikeImg;
    @BindView(R.id.tv_cotent)
    TextView tvCotent;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;

    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view_comment)
    View viewComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.view_zan)
    View viewZan;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.comm_details_edt)
    EditText commDetailsEdt;
    @BindView(R.id.comment_list_recyclerView)
    RecyclerView commentListRecyclerView;
    @BindView(R.id.comment_list_recyclerView2)
    RecyclerView commentListRecyclerView2;
    /**
     * Post id read from the intent, or -1 when the extra is absent; every request in this screen
     * sends it.
     */
    private int did;
    /**
     * Stays null until the detail request parses; the click handlers check it, and the follow
     * callback changes its attention flag so the next tap sends the opposite action.
     */
    private CommunityDetailsBean communityDetailsBean;
    /**
     * Assigned on every share tap; initshare and the share dialog callbacks read it, so they only
     * work after that tap.
     */
    private IWXAPI iwxapi;

    /**
     * Sent with every comment request; nothing here changes page or limit, so each reload asks for
     * the same first 20 comments.
     */
    int page = 1;
    int limit = 20;
    private CommunityDetailsCommentListBean commentListBean;
    private CommentListAdapter commentListAdapter;
    /**
     * Backing list of the comment adapter; initData empties it and bindConmmentList appends the
     * new page.
     */
    List<CommunityDetailsCommentListBean.DataBean> mDtas = new ArrayList<>();
    /**
     * Likers shown in the second list; it is only appended to here.
     */
    List<ZanBean.DataBean> mDtas2 = new ArrayList<>();

    /*
<editor-fold desc="【Activity生命周期】">
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // Layout that holds the views the @BindView fields refer to.
        setContentView(R.layout.activity_community_details);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter and the comment list are dropped on destroy; the callbacks that reach
        // initData or bindConmmentList return at once when they answer after this.
        commentListAdapter = null;
        if (mDtas != null) {
            mDtas = null;
        }
    }
/*
</editor-fold>
*/

    @Override
    public void initViews() {

    }

    @Override
    public void getFromIntent() {
        ProgressLayout headerView = new ProgressLayout(context);
        refresh.setHeaderView(headerView);
        refresh.setFloatRefresh(true);
        // Pull-down refresh is off, and the listener only ends whichever gesture starts, so
        // neither gesture fetches anything.
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
            }
        });
        commonTitleBar.setMiddleText("详情", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing extra leaves -1, which is then sent as the post id.
        did = getIntent().getIntExtra("ID", -1);

        // The detail and like-list requests run side by side, so their answers can arrive in
        // either order.
        HttpHome.getPostingsDetail(did, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("帖子详情：" + s);
                if (JsonUtil.isOK(s)) {
                    try {
                        communityDetailsBean = GsonUtil.GsonToBean(s, CommunityDetailsBean.class);
                        // A post whose status is 0 closes the screen instead of being shown; a
                        // parse or binding failure is only printed, leaving the header unfilled.
                        if (communityDetailsBean.getStatus() == 0) {
                            finish();
                        } else {
                            bindData(communityDetailsBean);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });

        HttpHome.getDiscuss_like_list(did, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("帖子点赞列表：" + s);
                if (JsonUtil.isOK(s)) {
                    ZanBean zanBean = GsonUtil.GsonToBean(s, ZanBean.class);
                    // Appends the parsed likers to the shared list before binding it.
                    mDtas2.addAll(zanBean.getData());
                    // With no likers the second list gets no adapter and stays empty.
                    if(!mDtas2.isEmpty()&&mDtas2.size()!=0){
                        bindZanLst(mDtas2);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });


    }

    private void bindZanLst(List<ZanBean.DataBean> data) {
        // Each call creates a new adapter and layout manager over the given list.
        ZanLstAdapter zanLstAdapter=new ZanLstAdapter(context,data,R.layout.item_zan_list);
        commentListRecyclerView2.setLayoutManager(new LinearLayoutManager(context));
        commentListRecyclerView2.setAdapter(zanLstAdapter);
    }

    private void bindData(CommunityDetailsBean communityDetailsBean) {
        // The avatar address is a fixed upload base URL followed by the user_face value.
        MyBitmapUtils.display(comDetailUserIcon,"https://api.host.example/uploads/" + communityDetailsBean.getData().getUser_face());
        // Concatenating with an empty string makes setText get a String, so a numeric value is
        // shown as text and not taken as a resource id.
        comDetailUsername.setText("" + communityDetailsBean.getData().getUser_name());
        textLikeImg.setText("" + communityDetailsBean.getData().getLike_count());
        comDetailTime.setText(communityDetailsBean.getData().getCreate_time());
        // Only attention 1 gets the followed style; 0 or any other value shows the follow button.
        if (communityDetailsBean.getData().getAttention() == 1) {
            comDetailGuanzhu.setTextColor(getResources().getColor(R.color.white));
            comDetailGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_green_5_0));
            comDetailGuanzhu.setText("已关注");
        } else {
            comDetailGuanzhu.setTextColor(getResources().getColor(R.color.bg_green));
            comDetailGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_5_0));
            comDetailGuanzhu.setText("+关注");
        }

        // Both tab labels take their counts from the detail response, not from the lists
        // themselves.
        tvComment.setText("评论  "+communityDetailsBean.getData().getComment_count());
        tvZan.setText("点赞  "+communityDetailsBean.getData().getLike_count());
        tvLv.setText(communityDetailsBean.getData().getUser_group());
        // The follow button is hidden when the stored "userid" equals the author id, so users
        // cannot follow themselves; with no stored id the default -1 is compared.
        if (SPM.getInstance().getInt("userid", -1) == communityDetailsBean.getData().getUser_id()) {
            comDetailGuanzhu.setVisibility(View.GONE);
        } else {
            comDetailGuanzhu.setVisibility(View.VISIBLE);
        }

        // A like value of 0 shows the unliked icon; any other value shows the liked one.
        if (communityDetailsBean.getData().getLike() == 0) {
            viewLikeImg.setBackground(getResources().getDrawable(R.drawable.like_false_img));
        } else {
            viewLikeImg.setBackground(getResources().getDrawable(R.drawable.like_true_img));
        }
        tvCotent.setText(communityDetailsBean.getData().getContent());
        // A post without images hides the photo grid; otherwise the image list is cast to
        // ArrayList, which holds only if the parsed list is one.
        if (communityDetailsBean.getData().getImages().isEmpty()){
            comDetailPhotos.setVisibility(View.GONE);
        }else {
            comDetailPhotos.setData((ArrayList<String>) communityDetailsBean.getData().getImages());
        }

        // 设置代理
        comDetailPhotos.setDelegate(this);

    }

    @Override
    public void initData() {
        // Emptying the list first keeps reloads from stacking the same comments twice.
        mDtas.clear();
        initCommentList();

    }

    private void initCommentList() {
        // Always asks for page 1 with 20 items, per the fields above.
        HttpHome.getDiscuss_comment_list(did, page, limit, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isDestroyed()) return;
                LogUtil.getInstense().e("获取评论列表：" + s);
                if (JsonUtil.isOK(s)) {
                    try {
                        commentListBean = GsonUtil.GsonToBean(s, CommunityDetailsCommentListBean.class);
                        bindConmmentList(commentListBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void bindConmmentList(CommunityDetailsCommentListBean commentListBean) {
        // The new page goes into the list emptied by initData, and a fresh adapter then replaces
        // any previous one on the RecyclerView.
        mDtas.addAll(commentListBean.getData());

        commentListAdapter = new CommentListAdapter(context,mDtas,R.layout.item_comment_list);
        commentListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentListRecyclerView.setAdapter(commentListAdapter);

        // Both adapter callbacks ignore the position and reload the whole comment page through
        // initData.
        commentListAdapter.setOnckListener(new CommentListAdapter.onCommentClickListener() {
            @Override
            public void onClickListener(int position) {
                if (isDestroyed()) return;
                initData();
            }

            @Override
            public void onbackClickListener(int position) {
                if (isDestroyed()) return;
                initData();
            }

        });

    }

    /**
     * One handler for six views, chosen by view id.
     */
    @OnClick({R.id.com_detail_guanzhu, R.id.ll_like_img, R.id.ll_transpond_img, R.id.ll_comment, R.id.ll_zan, R.id.comm_details_edt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_details_edt:
                // The hint names the post author, so this uses communityDetailsBean and does
                // nothing until the detail request has loaded it; the same holds for the follow
                // and like cases below.
                if (communityDetailsBean == null) break;
                // Opens the input dialog; the listener below decides when it closes.
                showInputComment(context, "回复" + communityDetailsBean.getData().getUser_name(), new CommentFun.CommentDialogListener() {

                    @Override
                    public void onShow(int[] position) {

                    }

                    @Override
                    public void onClickPublish(Dialog dialog, EditText comment, TextView btn) {
                        String commentStr = comment.getText().toString();
                        // Empty or whitespace-only text shows a toast and leaves the dialog open.
                        if (commentStr.trim().equals("")) {
                            ToastUtil.showTextToast("不能为空");
                        } else {
                            ToastUtil.showTextToast("评论");
                            // The dialog closes as soon as the request is sent; a successful
                            // answer reloads comments via initData, and an error shows its message
                            // as a toast.
                            HttpHome.postDiscuss_comment(did, commentStr, new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    if (isDestroyed()) return;
                                    LogUtil.getInstense().e("发表评论:" + s);
                                    initData();

                                }

                                @Override
                                public void onError(ApiException e) {
                                    ToastUtil.showTextToast(e.getMessage());
                                }
                            });
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }

                });
                break;
            case R.id.com_detail_guanzhu:
                if (communityDetailsBean == null) break;
                // Sends 1 when not following and 2 otherwise; for example attention 0 sends 1, and
                // an OK answer sets attention to 1 and switches to the followed style.
                HttpHome.putDiscuss_attention(communityDetailsBean.getData().getAttention() == 0 ? 1 : 2, communityDetailsBean.getData().getUser_id(), new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.getInstense().e("关注状态：" + s);
                        if (JsonUtil.isOK(s)) {
                            // The local flag and the button change only after the server answers
                            // OK, so a failed request leaves both as they were.
                            if (communityDetailsBean.getData().getAttention() == 0) {
                                communityDetailsBean.getData().setAttention(1);
                                comDetailGuanzhu.setTextColor(getResources().getColor(R.color.white));
                                comDetailGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_green_5_0));
                                comDetailGuanzhu.setText("已关注");
                            } else {
                                communityDetailsBean.getData().setAttention(0);
                                comDetailGuanzhu.setTextColor(getResources().getColor(R.color.bg_green));
                                comDetailGuanzhu.setBackground(getResources().getDrawable(R.drawable.shape_ffffff_5_0));
                                comDetailGuanzhu.setText("+关注");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                break;
            case R.id.ll_like_img:
                if (communityDetailsBean == null) break;
                // Only an unliked post sends a like request; a successful answer swaps the icon
                // only, leaving the stored like flag and the like count text as they were.
                if (communityDetailsBean.getData().getLike() == 0) {
                    HttpHome.putDiscuss_like(1, communityDetailsBean.getData().getId(), new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            viewLikeImg.setBackground(getResources().getDrawable(R.drawable.like_true_img));
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                } else {
                    ToastUtil.showTextToast("您已经喜欢过啦");
                }
                break;
            case R.id.ll_transpond_img:
                //微信分享
                iwxapi = WxApiUtils.regToWx(context);
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.show();
                shareDialog.setCallbackClick(new ShareDialog.oncallback() {
                    @Override
                    public void onWechat() {
                        //判断微信是否安装
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtil.showToast(context, "您未安装微信");
                        }
                        // Scene 1 shares to a chat; initshare maps the values to WeChat scenes.
                        initshare(1);
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onWechatline() {
                        //判断微信是否安装
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtil.showToast(context, "您未安装微信");
                        }
                        // Scene 2 shares to the moments timeline.
                        initshare(2);
                        shareDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_comment:
                // The two tabs toggle together: each shows its own indicator and list and hides
                // the other's.
                viewComment.setVisibility(View.VISIBLE);
                viewZan.setVisibility(View.GONE);
                commentListRecyclerView.setVisibility(View.VISIBLE);
                commentListRecyclerView2.setVisibility(View.GONE);
                break;
            case R.id.ll_zan:
                viewComment.setVisibility(View.GONE);
                viewZan.setVisibility(View.VISIBLE);
                commentListRecyclerView.setVisibility(View.GONE);
                commentListRecyclerView2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a full-screen translucent dialog for typing a comment. Tapping its outer container
     * closes it and reports onDismiss; the publish button hands the dialog, input and button to
     * the listener, which decides whether to close it. It is static, so it only uses the activity
     * passed in.
     */
    private static Dialog showInputComment(Activity activity, CharSequence hintText, final CommentFun.CommentDialogListener listener) {

        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        final EditText input = dialog.findViewById(R.id.input_comment);
        input.setHint(hintText);
        final TextView btn = dialog.findViewById(R.id.btn_publish_comment);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, input, btn);
                }
            }
        });

        dialog.setCancelable(true);
        dialog.show();

        // The 300 ms delay gives the dialog time to lay out before the input container's screen
        // position is read; reading it right after show() can return the position before layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟后回调输入框在屏幕上的位置
                if (listener != null) {
                    int[] location = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(location);
                    listener.onShow(location);
                }
            }
        }, 300);

        return dialog;
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Keeps the tapped grid so photoPreviewWrapper reads its clicked item and position.
        comDetailPhotos = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again once PRC_PHOTO_PREVIEW is granted, so a preview
     * refused at first can still open after the grant.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (comDetailPhotos == null) {
            return;
        }
        // Storage write access is required because the preview screen is given a folder for saving
        // images.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 保存图片的目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);

            // One photo previews only the clicked one; several preview all of them starting at the
            // clicked index, e.g. tapping the third of five opens at position 2.
            if (comDetailPhotos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(comDetailPhotos.getCurrentClickItem());
            } else if (comDetailPhotos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(comDetailPhotos.getData())
                        .currentPosition(comDetailPhotos.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without the permission it asks with a rationale text and opens nothing until the
            // grant triggers this method again.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    private void initshare(int scene) {
        String webUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenrirex.edu";
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "示例学堂";
        msg.description = "我分享了一个心情状态";

        // The app logo is decoded, scaled to 120 by 120, and the full-size bitmap recycled before
        // the scaled one becomes thumbnail bytes; if decoding returns null the message has no
        // thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.zppx_new_logo);
        if (thumb != null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(scaledBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Scene 1 sends to a chat; any other value, such as 2, goes to the timeline.
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        // A fixed transaction tag marks every share request from this screen.
        req.transaction = "SHEQU";
        // Uses the handle set in the share tap; this method is only reached from that tap's
        // dialog.
        iwxapi.sendReq(req);
    }


}
