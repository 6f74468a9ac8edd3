/*
 * Shows the signed-in user's profile page: avatar, nickname, phone, student number and study
 * counters, plus rows that open other screens or share a link to WeChat. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView. initView refills the header from
 * UserManager's cached user info on each visibility callback. In onStart, a logged-in user's full
 * details are fetched, stored in the cache and written to the header. onViewClicked maps each
 * clicked id to an activity, a browser intent, a web page or the share dialog, and the share path
 * sets up the WeChat API object that initshare then uses.
 */
package com.fenrirex.edu.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.BunchPlantingActivity;
import com.fenrirex.edu.activity.CouponActivity;
import com.fenrirex.edu.activity.FeedBackActivity;
import com.fenrirex.edu.activity.LearnHistoryActivity;
import com.fenrirex.edu.activity.MyVideoClassActivity;
import com.fenrirex.edu.activity.OrderActivity;
import com.fenrirex.edu.activity.QuestionBankActivity;
import com.fenrirex.edu.activity.SettingActivity;
import com.fenrirex.edu.activity.UserInfoActivity;
import com.fenrirex.edu.activity.VideoListActivity;
import com.fenrirex.edu.activity.WebViewActivity;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.config.HttpConfig;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.MessageManager;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.BitmapUtils;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.ImageUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WxApiUtils;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.RoundImageView;
import com.fenrirex.edu.widget.ShareDialog;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {

    /**
     * Reset and restyled by refreshTitle each time the page is shown.
     */
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;

    @BindView(R.id.titleLayout)
    AutoRelativeLayout titleLayout;
    @BindView(R.id.userIcon)
    RoundImageView userIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.usernumber)
    TextView usernumber;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.middleLayout)
    AutoLinearLayout middleLayout;
    @BindView(R.id.videoTimeTv)
    TextView videoTimeTv;//网课时长
    @BindView(R.id.homeworkTimeTv)
    TextView homeworkTimeTv;//刷题数量
    @BindView(R.id.container)
    AutoRelativeLayout container;
    @BindView(R.id.dingdanLayout)
    AutoLinearLayout dingdanLayout;
    @BindView(R.id.historyLayout)
    AutoLinearLayout historyLayout;

    @BindView(R.id.Publicwang)
    AutoRelativeLayout Publicwang;
    @BindView(R.id.myClassLayout)
    AutoLinearLayout myClassLayout;
    @BindView(R.id.myQuestionLayout)
    AutoLinearLayout myQuestionLayout;
    @BindView(R.id.myvideoclassLayout)
    AutoLinearLayout myvideoclassLayout;
    @BindView(R.id.setting)
    AutoRelativeLayout setting;
    @BindView(R.id.about)
    AutoRelativeLayout about;
    @BindView(R.id.feedBack)
    AutoRelativeLayout feedBack;
    @BindView(R.id.share)
    AutoRelativeLayout share;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the share row is clicked. initshare reads it, so a share request can be
     * sent only after that click.
     */
    private IWXAPI iwxapi;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads its
     * arguments.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Refreshes the title and the header from the cached user whenever the fragment becomes
     * visible to the user. refreshTitle runs twice here, because initView also calls it.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshTitle();
        initView();
    }

    /**
     * Showing a hidden fragment again does not recreate its view, so the header is refilled from
     * the cache here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to come before initView, which writes to the bound views. The returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    /**
     * Reads the cached user bean again for each field. Any missing piece, such as a null bean,
     * throws inside the try and is only logged, leaving the header fields set before the failure
     * as they were.
     */
    private void initView() {


        try {

            refreshTitle();
            // The avatar URL is a fixed uploads prefix followed by the face path from the cached
            // user.
            ImageUtil.setImageUrl(this, userIcon, "https://api.training.example/uploads/" + UserManager.getInstance().getUserInfoBean().getFace());
            userName.setText(UserManager.getInstance().getUserInfoBean().getNickname());
            // An empty mobile number shows a placeholder label instead of blank text.
            userPhone.setText(EmptyUtil.isEmpty(UserManager.getInstance().getUserInfoBean().getMobile()) ? "手机号吗" : UserManager.getInstance().getUserInfoBean().getMobile());
        } catch (Exception e) {
            LogUtils.e("用户数据不全");
        }
    }


    /**
     * Runs on every start, so returning to this screen fetches the user details again, but only
     * for a logged-in user.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isLogin()) {
            requestUserDetailInfo();
        }
    }

    /**
     * JsonUtil.isOK must accept the response before it is parsed. The parsed entity replaces the
     * cached user in UserManager before the header is touched, so later initView calls read the
     * new data. Network errors are only logged.
     */
    private void requestUserDetailInfo() {
        HttpUser.resuestUserDetailInfo(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d("requestUserDetailInfo", e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)) {
                    try {

                        LogUtil.getInstense().e("个人信息：" + s);
                        UserEntity userEntity = GsonUtil.GsonToBean(s, UserEntity.class);
                        UserManager.getInstance().setUserEntity(userEntity);
                        ImageUtil.setImageUrl(getContext(), userIcon, "https://api.training.example/uploads/" + userEntity.getData().getFace());
                        userName.setText(userEntity.getData().getNickname());

                        // The two counters come only from this response; initView never sets them,
                        // so they stay unchanged until a fetch succeeds.
                        videoTimeTv.setText(userEntity.getData().getCount() + "分钟");
                        homeworkTimeTv.setText(userEntity.getData().getExamCount() + "道题");
                        // When the student number is null or empty the label is left alone and
                        // keeps whatever it showed before.
                        if (userEntity.getData().getStudentNo() != null && !userEntity.getData().getStudentNo().isEmpty()) {
                            usernumber.setText("学员编号：" + userEntity.getData().getStudentNo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Clears the title bar, gives it an empty middle text and switches it to the white style. It
     * is called on each visibility change.
     */
    private void refreshTitle() {
        commonTitleBar.reset();
        commonTitleBar.setMiddleText("", null);
        commonTitleBar.setTitleWhite();
        if (DataHelper.getBooleanSF(_mActivity, "switchClassNotice")) {
            if (MessageManager.getInstance().getServerMessageEntity() != null &&
                    !EmptyUtil.isEmpty(MessageManager.getInstance().getServerMessageEntity().getData())) {


            }
        }
    }

    /**
     * Releases the bindings. ButterKnife's unbind throws if it is called twice, so each
     * onDestroyView must pair with exactly one onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every id in the annotation has a case in the switch, which picks the destination from the
     * clicked view's id. myliveLayout and chengjiLayout are wired for clicks here but have no
     * bound field.
     */
    @OnClick({R.id.userIcon, R.id.dingdanLayout, R.id.historyLayout,R.id.Publicwang, R.id.myClassLayout, R.id.myQuestionLayout, R.id.myvideoclassLayout, R.id.myliveLayout, R.id.chengjiLayout, R.id.setting, R.id.about,R.id.feedBack,R.id.share})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.userIcon:
                gotoActivity(UserInfoActivity.class, false);
                break;
            case R.id.dingdanLayout://我的订单
                gotoActivity(OrderActivity.class, false);

                break;
            case R.id.myliveLayout: //我的直播
                gotoActivity(VideoListActivity.class, false);

                break;
            case R.id.chengjiLayout://优惠券
                gotoActivity(CouponActivity.class, false);

                break;
            case R.id.myClassLayout://我的班级
                gotoActivity(BunchPlantingActivity.class, false);

                break;
            case R.id.myQuestionLayout://我的题库
                gotoActivity(QuestionBankActivity.class, false);

                break;
            case R.id.historyLayout://播放记录
                gotoActivity(LearnHistoryActivity.class, false);

                break;
            case R.id.myvideoclassLayout://网课列表
                gotoActivity(MyVideoClassActivity.class, false);

                break;
            case R.id.Publicwang://公共平台
                // This row leaves the app: the site opens in whatever app handles ACTION_VIEW for
                // that URI.
                Uri uri = Uri.parse("http://www.training.example");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

                break;

            case R.id.setting://设置列表
                gotoActivity(SettingActivity.class, false);
                break;
            case R.id.about:
                // The page address is the HttpConfig web host with about/index.html appended
                // directly, so the host value needs its trailing slash for the path to join
                // correctly.
                WebViewActivity.gotoWeb(_mActivity, "关于我们", String.format("%sabout/index.html", HttpConfig.BASE_WEB_HOST()));

                break;

            case R.id.feedBack:
                gotoActivity(FeedBackActivity.class, false);
                break;

            case R.id.share:
                // A WeChat API object is registered again on every share click and stored in
                // iwxapi for initshare to use.
                iwxapi = WxApiUtils.regToWx(context);
                ShareDialog dialog = new ShareDialog(context);
                dialog.show();
                // The callback is attached after show(). Both choices send the share and then
                // dismiss the dialog.
                dialog.setCallbackClick(new ShareDialog.oncallback() {
                    @Override
                    public void onWechat() {
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtil.showToast(getContext().getApplicationContext(), "您未安装微信");
                        }
                        // Type 1 sends to a chat session, while onWechatline passes 2, which
                        // initshare maps to the timeline.
                        initshare(1);
                        dialog.dismiss();

                    }

                    @Override
                    public void onWechatline() {
                        if (!iwxapi.isWXAppInstalled()) {
                            ToastUtil.showToast(getContext().getApplicationContext(), "您未安装微信");
                        }
                        initshare(2);
                        dialog.dismiss();
                    }
                });
                break;

        }
    }

    /**
     * Builds a webpage share message with a fixed title, a description and a thumbnail taken from
     * the app logo, then sends it through iwxapi. Type 1 sends to a chat, and any other value goes
     * to the timeline.
     */
    private void initshare(int type) {

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenrirex.edu";
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "示例学堂";//显示标题
        msg.description = "您的在线学习平台app";//显示标题的下方描述消息
        // The logo is scaled to 120 by 120 and the full-size bitmap is recycled right away, since
        // only the scaled copy is sent. If decoding returns null, the message goes out without a
        // thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.zppx_new_logo);
        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            bmp.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);//显示的缩略图
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        //WXSceneTimeline，朋友圈
        //WXSceneSession，微信好友
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = "设置一个tag";
        iwxapi.sendReq(req);
    }

    /**
     * Fragmentation calls this to choose the transition used when this fragment enters or leaves.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向动画
        return new DefaultHorizontalAnimator();
    }
}
