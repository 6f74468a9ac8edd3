/*
 * Shows a community feed of posts in four tabs (type 1, 2, 3, and 4 for circles), paging through
 * one shared mDatas list that a single InvitationAdapter feeds to two RecyclerViews. Tab clicks,
 * pull-to-refresh, load-more, a sticky comment event and post deletion all reset or advance page
 * and then call initHttp for tab-wide lists, or initcircleHttp when quanID selects a circle. A
 * successful load appends to mDatas, and BindData creates or refreshes the adapter. initHttp also
 * reloads the unread-message banner, the user card counts and the circle list that circle loads
 * and publishing index into. The adapter's callbacks drive follow, like, share, delete and opening
 * a user or post, while mIsRefreshing blocks touches on the list during a pull.
 */
package com.fenrirex.edu.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.AddstateActivity;
import com.fenrirex.edu.activity.CommunityDetailsActivity;
import com.fenrirex.edu.activity.FansListActivity;
import com.fenrirex.edu.activity.NewMessageActivity;
import com.fenrirex.edu.activity.UserCenterActivity;
import com.fenrirex.edu.activity.UserInfoActivity;
import com.fenrirex.edu.adapter.InvitationAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.AddCommentBus;
import com.fenrirex.edu.entity.CircleBean;
import com.fenrirex.edu.entity.InvitationListBean;
import com.fenrirex.edu.entity.NewMessageBean;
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
import com.fenrirex.edu.widget.RoundImageView;
import com.fenrirex.edu.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's per-post callback target, its item click listener and SmartRefreshLayout's
 * refresh and load-more listener; BindData registers all four after the first successful list
 * load.
 */
public class CommunityFragment extends BaseFragment implements InvitationAdapter.OncallBack, BaseRecyclerAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {


    /**
     * ButterKnife fills these fields in onCreateView, and they are valid only until onDestroyView
     * unbinds them, so network callbacks check getView() before touching them.
     */
    @BindView(R.id.item_userIcon1)
    RoundImageView itemUserIcon1;
    /**
     * Holds the unread count text that initGetMessage writes.
     */
    @BindView(R.id.new_message_number)
    TextView newMessageNumber;
    @BindView(R.id.re_goto_messagelist)
    RelativeLayout reGotoMessagelist;
    @BindView(R.id.item_userIcon)
    RoundImageView itemUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userlv)
    TextView tvUserlv;
    @BindView(R.id.user_signature)
    TextView userSignature;
    @BindView(R.id.tv_tiezi_count)
    TextView tvTieziCount;
    @BindView(R.id.tv_guanzhu_count)
    TextView tvGuanzhuCount;
    @BindView(R.id.tv_fensi_count)
    TextView tvFensiCount;
    @BindView(R.id.fensi_ll)
    LinearLayout fensi_ll;
    @BindView(R.id.cmt_tuijian_tv)
    TextView cmtTuijianTv;
    @BindView(R.id.cmt_tuijian_view)
    View cmtTuijianView;
    @BindView(R.id.cmt_tuijian_re)
    RelativeLayout cmtTuijianRe;
    @BindView(R.id.cmt_circle)
    TextView cmtCircle;
    @BindView(R.id.cmt_circle_view)
    View cmtCircleView;
    @BindView(R.id.re_circle)
    RelativeLayout reCircle;
    @BindView(R.id.cmt_guanzhu_tv)
    TextView cmtGuanzhuTv;
    @BindView(R.id.cmt_guanzhu_view)
    View cmtGuanzhuView;
    @BindView(R.id.cmt_guanzhu_re)
    RelativeLayout cmtGuanzhuRe;
    @BindView(R.id.cmt_my_tv)
    TextView cmtMyTv;
    @BindView(R.id.cmt_my_view)
    View cmtMyView;
    @BindView(R.id.cmt_my_re)
    RelativeLayout cmtMyRe;
    @BindView(R.id.refresh_recyclerView)
    RecyclerView refresh_recyclerView;
    /**
     * Found with findViewById rather than bound, so onCreateView reassigns it for each new view.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * The Bundle is empty, and no code in this class reads the arguments back.
     */
    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Released in onDestroyView, after which the bound view fields must not be used.
     */
    Unbinder unbinder;

    //--说说自定义头部**
    private ClassicsHeader mClassicsHeader;
    private Drawable mDrawableProgress;
    /**
     * Set to true by onRefresh and onLoadMore and back to false when a list load succeeds or
     * loadFailed runs; while true, the touch listener installed by initDefault consumes every
     * touch on refresh_recyclerView.
     */
    private boolean mIsRefreshing;
    //--说说自定义头部**

    private InvitationAdapter invitationAdapter;

    /**
     * Keeps the last tab-wide page parsed by initHttp, while circle loads parse into a local
     * instead.
     */
    private InvitationListBean invitationListBean;

    @BindView(R.id.add_message)
    View addMessage;
    @BindView(R.id.re_new_message)
    RelativeLayout reNewMessage;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.tv_xueliquan)
    TextView tvXueliquan;
    @BindView(R.id.tv_sheji)
    TextView tvSheji;
    @BindView(R.id.tv_kaozheng)
    TextView tvKaozheng;
    @BindView(R.id.ll_other_quan)
    LinearLayout llOtherQuan;
    @BindView(R.id.ll_my_quan)
    LinearLayout llMyQuan;
    @BindView(R.id.re_usercard)
    RelativeLayout reUsercard;
    @BindView(R.id.my_recycleview)
    RecyclerView myRecycleview;

    /**
     * Stays null until getCircle succeeds, and the publish button and circle tab ignore clicks
     * until then; initcircleHttp reads its first three entries.
     */
    private CircleBean circleBean;

    /**
     * -1 sends refresh, load-more and post-delete reloads to initHttp, and any other value sends
     * them to initcircleHttp with type 4.
     */
    private int quanID = -1;//-1 不按圈子 学历1 设计2 考证3
    /**
     * Tab code passed to initDefault and the list request: 1, 2 and 3 are tab-wide lists and 4 is
     * the circle tab.
     */
    int type = 1; //推荐

    /**
     * Page size sent with every list request; initDefault sets 100 for tab 3 and 20 for the
     * others.
     */
    int limit = 20;
    /**
     * One-based page number. onLoadMore adds one and loadFailed takes it back, so if page 3 fails,
     * page returns to 2 and the next load-more asks for 3 again.
     */
    int page = 1;
    /**
     * The single list behind the adapter; it is cleared before every page-1 load and each response
     * is appended to it.
     */
    List<InvitationListBean.InvitationBean> mDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must happen before loadFirstTab, which touches the bound tab views and lists.
        View mView = inflater.inflate(R.layout.fragment_community, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Looked up before loadFirstTab because the request callbacks finish its pull animations.
        refreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.refreshLayout);
        // A view made again also starts at tab 1 from page 1.
        loadFirstTab();
        return mView;
    }

    /**
     * Tab 1 from page 1, outside any circle. initDefault runs before initHttp so the list is empty
     * and limit matches tab 1 before the first request is sent.
     */
    private void loadFirstTab() {
        page = 1;
        type = 1;
        quanID = -1;
        initDefault(1);
        initHttp(1);
    }

    /**
     * A failed list load ends the pull and the touch block, takes its page back and says why.
     */
    private void loadFailed(ApiException e) {
        mIsRefreshing = false;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        if (page > 1) page--;
        ToastUtil.showTextToast(e.getMessage());
    }

    /**
     * Fetches the circle list into circleBean; a failed call or a response not passing
     * JsonUtil.isOK leaves the previous value in place.
     */
    private void getCircle() {
        HttpHome.getdiscuss_circle(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("圈子ID列表：" + response);
                    circleBean = GsonUtil.GsonToBean(response, CircleBean.class);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Registers for events here to pair with unregistering in onStop. Nothing is reloaded while
     * the adapter is null, that is until BindData has run for the current view, since initHttp
     * already requests the banner and user card for a new view.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (invitationAdapter != null) {
            // Refreshes rows changed while another screen was open, such as the mark cleared in
            // onItemClick.
            invitationAdapter.notifyDataSetChanged();
            LogUtil.getInstense().e("论坛获取焦点");
            initGetMessage();
            initUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list outlives onDestroyView but is emptied here when the fragment itself is
        // destroyed.
        mDatas.clear();
        if (invitationAdapter != null) {
            invitationAdapter = null;
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super so events reach this fragment only between onStart and onStop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Being sticky, an AddCommentBus posted while this fragment was stopped is still delivered
     * when onStart registers again; the MAIN thread mode lets the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventComent(AddCommentBus mAddCommentBus) {
        LogUtil.getInstense().e("---------------传回--------------------");
        // Only a successful comment triggers a reload, and the reload always switches back to tab
        // 1 from page 1.
        if (mAddCommentBus.isIsok()) {
            // Empties the list and notifies the adapter so stale rows disappear at once, before
            // loadFirstTab sends its request.
            mDatas.clear();
            if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
            loadFirstTab();
        }
    }


    /**
     * Requests unread messages with argument 0, only when logged in. An empty data list hides the
     * banner; otherwise the banner shows the entry count, so three entries give "3条新消息> ", plus
     * the first entry's avatar.
     */
    private void initGetMessage() {
        if (isLogin()) {
            HttpHome.getmessage_list(0, new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    // The response can arrive after onDestroyView has unbound the views, so it is
                    // dropped then.
                    if (getView() == null) return;
                    if (JsonUtil.isOK(response)) {
                        LogUtil.getInstense().e("未读消息" + response);
                        NewMessageBean bean = GsonUtil.GsonToBean(response, NewMessageBean.class);
                        if (bean.getData().isEmpty()) {
                            reNewMessage.setVisibility(View.GONE);
                        } else {
                            reNewMessage.setVisibility(View.VISIBLE);
                            int messageCount = bean.getData().size();
                            newMessageNumber.setText(messageCount + "条新消息> ");
                            MyBitmapUtils.display(itemUserIcon1, "https://api.campus.example/uploads/" + bean.getData().get(0).getUser_face());
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }

    }

    /**
     * The type parameter shadows the field, and every caller passes the field. Banner, user card
     * and circle list are requested again on every call, load-more included, while the post list
     * is requested only for a logged-in user.
     */
    private void initHttp(int type) {
        initGetMessage();
        //获取个人介绍， 标签
        initUserInfo();
        //获取圈子列表
        getCircle();
        if (isLogin()) {
            HttpHome.getdiscuss_lists(type, page, limit, new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    // Both pull animations are ended whichever one started the load, and the touch
                    // block is lifted.
                    mIsRefreshing = false;
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    try {
                        LogUtil.getInstense().e("帖子列表:" + response);
                        if (JsonUtil.isOK(response)) {
                            invitationListBean = GsonUtil.GsonToBean(response, InvitationListBean.class);
                            // Appends rather than replaces, so page-1 loads rely on callers
                            // clearing mDatas first; a response that fails JsonUtil.isOK leaves
                            // the list as it was.
                            mDatas.addAll(invitationListBean.getData());
                            BindData(mDatas);
                        }
                    } catch (Exception e) {
                        // Parse or binding errors are only logged, and the list keeps what it had.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    loadFailed(e);
                }
            });
        }
    }


    /**
     * Uses the userid saved in SPM, or -1 when none is stored, and fills the user card. An empty
     * bio shows a placeholder, and the three counts are turned into text with + "".
     */
    private void initUserInfo() {
        HttpHome.getDiscuss_user_count(SPM.getInstance().getInt("userid", -1), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) return;
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("论坛个人中心资料：" + response);
                    UserCenterBean userCenterBean = GsonUtil.GsonToBean(response, UserCenterBean.class);
                    //用户头像
                    MyBitmapUtils.display(itemUserIcon, "https://api.campus.example/uploads/" + userCenterBean.getData().getUser_face());
                    //用户名
                    tvUsername.setText(userCenterBean.getData().getUser_name());
                    //用户等级
                    tvUserlv.setText(userCenterBean.getData().getUser_group());

                    // TextUtils.isEmpty treats null and "" alike, so either one gives the
                    // placeholder.
                    if (TextUtils.isEmpty(userCenterBean.getData().getUser_bio())) {
                        userSignature.setText("您还没有签名~");
                    } else {
                        userSignature.setText(userCenterBean.getData().getUser_bio());
                    }
                    tvTieziCount.setText(userCenterBean.getData().getDiscuss_count() + "");
                    tvGuanzhuCount.setText(userCenterBean.getData().getAttention_count() + "");
                    tvFensiCount.setText(userCenterBean.getData().getFans_count() + "");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * The first call, made when no adapter exists, sets layout managers and gives one adapter
     * built over mDatas to both RecyclerViews. Later calls only notify it, because new rows are
     * already in mDatas.
     */
    private void BindData(List<InvitationListBean.InvitationBean> mDatas) {
        LogUtil.getInstense().e("个数：" + mDatas.size());
        if (invitationAdapter == null) {
            refresh_recyclerView.setLayoutManager(new LinearLayoutManager(context));
            myRecycleview.setLayoutManager(new LinearLayoutManager(context));
            invitationAdapter = new InvitationAdapter(context, mDatas, R.layout.item_discuss_list_limit);
            refresh_recyclerView.setAdapter(invitationAdapter);
            myRecycleview.setAdapter(invitationAdapter);
            // myRecycleview hands its scrolling to the parent, so it scrolls with the surrounding
            // layout in tab 3.
            myRecycleview.setNestedScrollingEnabled(false);
        } else {
            invitationAdapter.notifyDataSetChanged();
        }
        // Pull-to-refresh and load-more listeners are attached here, so they start working only
        // after the first successful list load; setting them again on later calls replaces the
        // same listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        invitationAdapter.setOncallBack(this);
        invitationAdapter.setOnItemClickListener(this);
    }

    /**
     * Clears the list, greys all four tab labels and whitens all four underlines, then highlights
     * only the chosen tab and sets its panels and limit. A type outside 1 to 4 leaves every tab
     * grey and limit unchanged.
     */
    private void initDefault(int type) {
        mDatas.clear();
        cmtTuijianTv.setTextColor(context.getResources().getColor(R.color.text_999999));
        cmtCircle.setTextColor(context.getResources().getColor(R.color.text_999999));
        cmtGuanzhuTv.setTextColor(context.getResources().getColor(R.color.text_999999));
        cmtMyTv.setTextColor(context.getResources().getColor(R.color.text_999999));

        cmtTuijianView.setBackground(context.getResources().getDrawable(R.color.white));
        cmtGuanzhuView.setBackground(context.getResources().getDrawable(R.color.white));
        cmtMyView.setBackground(context.getResources().getDrawable(R.color.white));
        cmtCircleView.setBackground(context.getResources().getDrawable(R.color.white));
        //重写onTouch事件
        refresh_recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 根据mIsRefreshing的值来禁止RecyclerView的滚动事件
                if (mIsRefreshing) {
                    // Returning true consumes the touch, so the list cannot be scrolled or tapped
                    // while a refresh or load-more is in flight.
                    return true;
                } else {
                    return false;
                }
            }

        });

        switch (type) {
            case 1://推荐
                llCircle.setVisibility(View.GONE);
                limit = 20;
                llOtherQuan.setVisibility(View.VISIBLE);
                llMyQuan.setVisibility(View.GONE);
                reUsercard.setVisibility(View.GONE);
                myRecycleview.setVisibility(View.GONE);
                cmtTuijianTv.setTextColor(context.getResources().getColor(R.color.c1));
                cmtTuijianView.setBackground(context.getResources().getDrawable(R.color.c1));
                break;
            // Only the circle tab shows llCircle, the row of three circle choices that call
            // initcircleHttp.
            case 4://圈子
                llCircle.setVisibility(View.VISIBLE);
                limit = 20;
                llOtherQuan.setVisibility(View.VISIBLE);
                llMyQuan.setVisibility(View.GONE);
                reUsercard.setVisibility(View.GONE);
                myRecycleview.setVisibility(View.GONE);
                cmtCircle.setTextColor(context.getResources().getColor(R.color.c1));
                cmtCircleView.setBackground(context.getResources().getDrawable(R.color.c1));
                break;
            case 2://关注
                llCircle.setVisibility(View.GONE);
                limit = 20;
                llOtherQuan.setVisibility(View.VISIBLE);
                llMyQuan.setVisibility(View.GONE);
                myRecycleview.setVisibility(View.GONE);
                reUsercard.setVisibility(View.GONE);
                cmtGuanzhuTv.setTextColor(context.getResources().getColor(R.color.c1));
                cmtGuanzhuView.setBackground(context.getResources().getDrawable(R.color.c1));
                break;
            // The "my" tab swaps the other-circles area for the user card and myRecycleview and
            // raises limit to 100.
            case 3://我的
                llCircle.setVisibility(View.GONE);
                limit = 100;
                llOtherQuan.setVisibility(View.GONE);
                llMyQuan.setVisibility(View.VISIBLE);
                reUsercard.setVisibility(View.VISIBLE);
                myRecycleview.setVisibility(View.VISIBLE);
                cmtMyTv.setTextColor(context.getResources().getColor(R.color.c1));
                cmtMyView.setBackground(context.getResources().getDrawable(R.color.c1));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound in onCreateView are released with the view, and the fields must not be
        // touched afterwards; the adapter goes with them, so a new view gets its own.
        unbinder.unbind();
        invitationAdapter = null;
    }

    /**
     * Tab cases reset page to 1, empty mDatas, notify the adapter, restyle with initDefault and
     * then load; the circle cases also update quanID so later refreshes stay in that circle.
     */
    @OnClick({R.id.add_message, R.id.re_goto_messagelist, R.id.item_userIcon, R.id.cmt_tuijian_re, R.id.re_circle, R.id.cmt_guanzhu_re, R.id.cmt_my_re, R.id.tv_xueliquan, R.id.tv_sheji, R.id.tv_kaozheng, R.id.fensi_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fensi_ll://粉丝列表
                gotoActivity(FansListActivity.class, false);
                break;
            case R.id.add_message://发布
                // Ignored until getCircle has filled circleBean.
                if (circleBean == null) break;
                Intent intent = new Intent(context, AddstateActivity.class);
                // Indexes 0, 1 and 2 of circleBean are passed as the three circle ids, so
                // publishing waits for getCircle to have returned at least three circles.
                intent.putExtra("XUELI_ID", circleBean.getData().get(0).getCircle_id());
                intent.putExtra("SHEJI_ID", circleBean.getData().get(1).getCircle_id());
                intent.putExtra("KAOZHENG_ID", circleBean.getData().get(2).getCircle_id());
                startActivity(intent);
                break;
            case R.id.cmt_tuijian_re://推荐全部
                quanID = -1;
                LogUtil.getInstense().e("推荐");
                // Any exception while switching tabs is only logged; the break inside the try
                // leaves the switch on success.
                try {
                    type = 1;
                    page = 1;
                    mDatas.clear();
                    if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                    initDefault(type);
                    initHttp(type);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.re_circle://圈子
                // Without a circle list the click does nothing and the current tab stays selected.
                if (circleBean == null) break;
                LogUtil.getInstense().e("圈子");
                try {
                    quanID = 1;
                    type = 4;
                    page = 1;
                    mDatas.clear();
                    if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                    initDefault(type);
                    // Entering the circle tab always selects the first circle (posid 1).
                    initcircleHttp(type, quanID);
                    break;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cmt_guanzhu_re://关注

                quanID = -1;
                LogUtil.getInstense().e("关注");
                try {
                    type = 2;
                    page = 1;
                    mDatas.clear();
                    if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                    initDefault(type);
                    initHttp(type);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.cmt_my_re://我的

                quanID = -1;
                LogUtil.getInstense().e("我的");
                try {
                    type = 3;
                    page = 1;
                    mDatas.clear();
                    if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                    initDefault(type);
                    initHttp(type);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Choosing a circle keeps the limit value; the list is emptied and loads from page 1.
            case R.id.tv_xueliquan: //学历圈
                mDatas.clear();
                if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                page = 1;
                quanID = 1;
                initcircleHttp(4, 1);
                break;
            case R.id.tv_sheji: //设计圈
                mDatas.clear();
                if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                page = 1;
                quanID = 2;
                initcircleHttp(4, 2);
                break;
            case R.id.tv_kaozheng: //考证圈
                mDatas.clear();
                if (invitationAdapter != null) invitationAdapter.notifyDataSetChanged();
                page = 1;
                quanID = 3;
                initcircleHttp(4, 3);
                break;
            // Opens the message list without finishing this fragment's host.
            case R.id.re_goto_messagelist://通知
                startActivity(new Intent(context, NewMessageActivity.class));
                break;
            case R.id.item_userIcon:
                //个人中心
                gotoActivity(UserInfoActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Circle id sent with circle list requests; a posid outside 1 to 3 keeps the previous value.
     */
    private int list_id;//圈子id

    /**
     * Maps posid 1, 2 or 3 to circleBean entry 0, 1 or 2 and highlights that circle's label in
     * red, so posid 2 sends entry 1's circle_id. It needs circleBean to be non-null, and unlike
     * initHttp it sends the request without checking login.
     */
    private void initcircleHttp(int type, int posid) {
        switch (posid) {

            case 1:
                list_id = circleBean.getData().get(0).getCircle_id();
                tvXueliquan.setTextColor(context.getResources().getColor(R.color.red_f95353));
                tvSheji.setTextColor(context.getResources().getColor(R.color.text_999999));
                tvKaozheng.setTextColor(context.getResources().getColor(R.color.text_999999));
                break;

            case 2:
                list_id = circleBean.getData().get(1).getCircle_id();
                tvXueliquan.setTextColor(context.getResources().getColor(R.color.text_999999));
                tvSheji.setTextColor(context.getResources().getColor(R.color.red_f95353));
                tvKaozheng.setTextColor(context.getResources().getColor(R.color.text_999999));
                break;

            case 3:
                tvXueliquan.setTextColor(context.getResources().getColor(R.color.text_999999));
                tvSheji.setTextColor(context.getResources().getColor(R.color.text_999999));
                tvKaozheng.setTextColor(context.getResources().getColor(R.color.red_f95353));
                list_id = circleBean.getData().get(2).getCircle_id();
                break;
        }

        HttpHome.getdiscuss_lists(type, list_id, page, limit, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                mIsRefreshing = false;
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                try {
                    LogUtil.getInstense().e("帖子列表:" + response);
                    if (JsonUtil.isOK(response)) {
                        InvitationListBean listBean = GsonUtil.GsonToBean(response, InvitationListBean.class);
                        mDatas.addAll(listBean.getData());
                        // The toast depends on the whole list, not this page, so an empty page 2
                        // after a full page 1 shows nothing.
                        if (mDatas.size() == 0) {
                            ToastUtil.showTextToast("暂无数据");
                        }
                        BindData(mDatas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                loadFailed(e);
            }
        });

    }

    /**
     * 关注
     *
     * @param position
     */
    @Override
    public void OnGuanzhuLitener(int position) {
        // An attention value of 1 means already followed, so 2 is sent to undo it; any other value
        // sends 1 to follow.
        int attentionType = 1;
        if (mDatas.get(position).getAttention() == 1) attentionType = 2;
        HttpHome.putDiscuss_attention(attentionType, mDatas.get(position).getUser_id(), new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) return;
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("position:" + position + "关注：" + mDatas.get(position).getAttention());
                    // Flips the local flag between 1 and 0 only after the server agrees, and the
                    // response reads mDatas by the same position captured at click time.
                    if (mDatas.get(position).getAttention() == 1) {
                        mDatas.get(position).setAttention(0);
                    } else {
                        mDatas.get(position).setAttention(1);
                    }
                    invitationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 点赞
     *
     * @param position
     */
    @Override
    public void Ondianzan(int position) {
        // A post can only be liked here, never unliked: like 0 sends 1, and success sets like to 1
        // and adds one to like_count, so 4 becomes 5.
        if (mDatas.get(position).getLike() == 0) {
            HttpHome.putDiscuss_like(1, mDatas.get(position).getId(), new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    if (getView() == null) return;
                    if (JsonUtil.isOK(response)) {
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
            // A post already liked gets a toast and no request.
            ToastUtil.showTextToast("您已经喜欢过啦");
        }
    }

    /**
     * Set by Onzhuanfa before its dialog opens; initshare sends through it.
     */
    private IWXAPI iwxapi;

    /**
     * 转发
     *
     * @param position
     */
    @Override
    public void Onzhuanfa(int position) {
        //转发到微信
        iwxapi = WxApiUtils.regToWx(context);
        ShareDialog dialog = new ShareDialog(context);
        dialog.show();
        dialog.setCallbackClick(new ShareDialog.oncallback() {
            @Override
            public void onWechat() {
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtil.showToast(CommunityFragment.this.getContext().getApplicationContext(), "您未安装微信");
                }
                initshare(1);
                dialog.dismiss();


            }

            @Override
            public void onWechatline() {
                if (!iwxapi.isWXAppInstalled()) {
                    ToastUtil.showToast(CommunityFragment.this.getContext().getApplicationContext(), "您未安装微信");
                }
                initshare(2);
                dialog.dismiss();
            }

        });

    }

    /**
     * 查看其他人
     *
     * @param position
     */
    @Override
    public void Onhead(int position) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra("USER_ID", mDatas.get(position).getUser_id());
        startActivity(intent);
    }

    /**
     * 删除帖子
     *
     * @param position
     */
    @Override
    public void OnDelede(int position) {
        // Asks first; the delete request is sent only from the dialog's confirm button.
        ComfirmDialog dialog = new ComfirmDialog(context, "确定删除帖子吗?");
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpHome.getDiscuss_delete(mDatas.get(position).getId(), new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (getView() == null) return;
                        // After a successful delete the current tab or circle reloads from page 1,
                        // and the dialog closes only on success, staying open after an error.
                        if (JsonUtil.isOK(response)) {
                            ToastUtil.showTextToast("删除成功!");
                            page = 1;
                            mDatas.clear();
                            invitationAdapter.notifyDataSetChanged();
                            // Same routing as onLoadMore and onRefresh: -1 means a tab-wide list,
                            // and any other quanID means that circle.
                            if (quanID == -1) {
                                initHttp(type);
                            } else {
                                initcircleHttp(4, quanID);
                            }
                            dialog.dismiss();
                        }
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
    public void onItemClick(RecyclerView recyclerView, View v, int position) {
        // Clears the row's mark before opening the details; the row shows this once onStart
        // notifies the adapter on return.
        mDatas.get(position).setMark(0);
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        intent.putExtra("ID", mDatas.get(position).getId());
        startActivity(intent);
    }


    //分享
    private void initshare(int type) {
        // Builds a web-page share with a fixed link, title and description; type 1 goes to a chat
        // session and any other value goes to the timeline.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenrirex.edu";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "星辰学堂";
        msg.description = "我分享了一个心情状态";
        // decodeResource can return null, and then the message is sent without a thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.zppx_new_logo);
        if (thumb != null) {
            // Scales the logo to 120 by 120 and recycles the full-size decode once the copy is
            // made.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
            thumb.recycle();
            msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//聊天界面
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//朋友圈
        }
        // Marks the request with the tag "SHEQU".
        req.transaction = "SHEQU";
        iwxapi.sendReq(req);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Blocks list touches, then asks for the next page, so page 1 becomes 2; the response
        // appends to mDatas, and a failure takes page back to 1.
        mIsRefreshing = true;
        page = page + 1;
        if (quanID == -1) {
            initHttp(type);
        } else {
            initcircleHttp(4, quanID);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The adapter is never null here, because this listener is attached in BindData only after
        // the adapter exists.
        mIsRefreshing = true;
        page = 1;
        // Empties the list before reloading page 1 so the response does not append to old rows.
        mDatas.clear();
        invitationAdapter.notifyDataSetChanged();

        if (quanID == -1) {
            initHttp(type);
        } else {
            initcircleHttp(4, quanID);
        }


    }
}
