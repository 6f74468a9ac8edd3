/*
 * Hosts the app's four-tab main screen: a CommonTabLayout switches between four root fragments
 * held in mFragments, and each switch runs changerTitleStatus to reset the title bar, refresh the
 * community badge and send a logged-out user to LoginActivity. On start it checks connectivity,
 * and initData builds the tabs, fetches user details and, for a logged-in user, two message lists
 * whose unread counts feed the messages-tab badge. lastPosition links the tab listener to the
 * fragment currently shown, and a String posted on the default EventBus jumps to the messages tab.
 * Back needs two presses within two seconds to quit the process.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gensee.vod.VodSite;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.MessagesBean;
import com.fenrirex.edu.entity.MsgBean;
import com.fenrirex.edu.entity.TabEntity;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.fragment.CommunityFragment;
import com.fenrirex.edu.fragment.HomeFragment_3;
import com.fenrirex.edu.fragment.MineFragment;
import com.fenrirex.edu.fragment.NoticeFragment;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.manager.MessageManager;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.EmptyUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.NetUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Tab indexes into mFragments and the three tab arrays, so their order must match the order of
     * mTitles.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;


    @BindView(R.id.tl_2)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.container)
    AutoRelativeLayout container;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    /**
     * Holds the four root fragments by tab index; initViews fills it either with new instances or
     * with the ones the fragment manager restored.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"首页", "社区", "消息", "我的"};
    /**
     * Selected and unselected icons pair with mTitles by index; all three arrays must stay the
     * same length because initData walks them with one counter.
     */
    private int[] mIconSelectIds = {
            R.drawable.zppx_33, R.drawable.comment_true, R.drawable.zppx_61,
            R.drawable.zppx_56};
    private int[] mIconUnselectIds = {
            R.drawable.zppx_32, R.drawable.comment_false, R.drawable.zppx_42,
            R.drawable.zppx_39};

    /**
     * Index of the tab whose fragment is showing; onTabSelect hides mFragments[lastPosition], so
     * this must always name the visible fragment.
     */
    private int lastPosition = 0;

    private OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Shows the new tab's fragment and hides the old one, then records the new index;
            // updating lastPosition first would hide the wrong fragment.
            showHideFragment(mFragments[position], mFragments[lastPosition]);
            lastPosition = position;
            changerTitleStatus(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Unread messages of request type 1 and type 2, and their merge in mDatas3, whose size becomes
     * the messages-tab badge.
     */
    List<MessagesBean.DataBean> mDatas1 = new ArrayList<>();
    List<MessagesBean.DataBean> mDatas2 = new ArrayList<>();
    List<MessagesBean.DataBean> mDatas3 = new ArrayList<>();
    Boolean ISshowMSG = true;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registers for helloEventBus; onDestroy unregisters, which keeps the pair balanced.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the connectivity check repeats each time the screen comes back
        // to the front.
        initNet();

    }

    private void initNet() {
        if (NetUtils.isConnected(this)) {
            //有网络
            boolean wifi = NetUtils.isWifi(this);
            boolean is3rd = NetUtils.is3rd(this);
            if (wifi) {
                LogUtil.getInstense().e("WIFI已经连接");
            } else if (is3rd) {
                LogUtil.getInstense().e("手机流量已经连接");
            } else {
                // Connected but on neither Wi-Fi nor mobile data is handled the same as having no
                // connection: a toast, then the settings screen.
                ToastUtil.showTextToast("网络连接不可用，请检查网络设置");
                NetUtils.openSetting(this);
            }

        } else {
            ToastUtil.showTextToast("网络连接不可用，请检查网络设置");
            NetUtils.openSetting(this);
        }
    }


    /**
     * Any String posted to the default EventBus, whatever its text, switches to the messages tab;
     * it runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String message) {
        commonTabLayout.setCurrentTab(THIRD);
        // Calls the listener directly so the fragment swap and the title update go along with the
        // tab highlight set on the line above.
        onTabSelectListener.onTabSelect(THIRD);
        // UI updates must run on MainThread
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Sets the flag back to true; opening the messages tab sets it to false.
        SPM.getInstance().put("ISSHOWMSG", true);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        // A null result means a fresh start; otherwise the fragments already exist in the fragment
        // manager.
        SupportFragment firstFragment = findFragment(HomeFragment_3.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment_3.newInstance();
            mFragments[SECOND] = CommunityFragment.newInstance();
            mFragments[THIRD] = NoticeFragment.newInstance();
            mFragments[FOURTH] = MineFragment.newInstance();
            // Attaches all four fragments to fl_container at once, with FIRST shown and the other
            // three hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager.getFragments自行进行判断查找(效率更高些),用下面的方法查找更方便些
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(CommunityFragment.class);
            mFragments[THIRD] = findFragment(NoticeFragment.class);
            mFragments[FOURTH] = findFragment(MineFragment.class);
        }
    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        commonTabLayout.setTabData(mTabEntities);
        commonTabLayout.setOnTabSelectListener(onTabSelectListener);
        // Starts on lastPosition, which is 0 on a fresh activity, and calls changerTitleStatus
        // directly so the title bar and login check are set up for that tab.
        commonTabLayout.setCurrentTab(lastPosition);
        changerTitleStatus(lastPosition);
        requestUserDetailInfo();
        // User details are requested in every case, but the message lists only for a logged-in
        // user.
        if (isLogin()) {
            requestUserMessage();
        }
    }

    /**
     * Resets the title bar to white, starts a community-message request, then sets the bar for the
     * chosen tab; each of the four tabs sends the user to LoginActivity when no userid (-1) and no
     * token are stored.
     */
    private void changerTitleStatus(int position) {
        commonTitleBar.setBackgroundColor(getResources().getColor(R.color.color_white));
        commonTitleBar.reset();

        // Runs on every tab switch, so the community badge is refreshed each time; errors are
        // ignored and leave the badge as it was.
        HttpHome.getNewmessage_list(0, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("社区消息：" + response);
                if (JsonUtil.isOK(response)) {
                    MsgBean msgBean = GsonUtil.GsonToBean(response, MsgBean.class);
                    // The badge shows the number of returned items, so 3 entries give a badge of
                    // 3; an empty list hides the badge.
                    if (msgBean.getData().size() > 0) {
                        commonTabLayout.showMsg(SECOND, msgBean.getData().size());
                    } else {
                        commonTabLayout.hideMsg(SECOND);
                    }

                }
            }
        });
        switch (position) {

            case FIRST:
                // The user counts as logged out only when the stored userid is -1 and the token is
                // also empty; if either one is present, the tab loads.
                if (-1 == SPM.getInstance().getInt("userid", -1) && EmptyUtil.isEmpty(SPM.getInstance().getString("token", ""))) {
                    gotoActivity(LoginActivity.class, false);
                } else {
                    commonTitleBar.setMiddleText("首页", null);
                    if (DataHelper.getBooleanSF(this, "switchClassNotice")
                            && MessageManager.getInstance().getServerMessageEntity() != null) {
                        EmptyUtil.isEmpty(MessageManager.getInstance().getServerMessageEntity().getData());
                    }
                    // The bar is hidden on this tab, so the text set above does not show.
                    commonTitleBar.setVisibility(View.GONE);

                }
                break;
            case SECOND:
                //社区消息
                LogUtil.getInstense().e("社区");
                if (-1 == SPM.getInstance().getInt("userid", -1) && EmptyUtil.isEmpty(SPM.getInstance().getString("token", ""))) {
                    gotoActivity(LoginActivity.class, false);
                } else {
                    commonTitleBar.setVisibility(View.GONE);
                    commonTitleBar.setMiddleText("我的学习计划", null);
                    commonTitleBar.setRightClick(null);
                }
                break;
            case THIRD:
                if (-1 == SPM.getInstance().getInt("userid", -1) && EmptyUtil.isEmpty(SPM.getInstance().getString("token", ""))) {
                    gotoActivity(LoginActivity.class, false);
                } else {

                    commonTitleBar.setVisibility(View.GONE);
                    commonTitleBar.setMiddleText("消息", null);
                    // Opening the messages tab clears its badge and stores ISSHOWMSG as false
                    // until onDestroy sets it back.
                    SPM.getInstance().put("ISSHOWMSG", false);
                    commonTabLayout.hideMsg(THIRD);

                    commonTitleBar.setRightClick(null);

                }
                break;
            case FOURTH:
                if (-1 == SPM.getInstance().getInt("userid", -1) && EmptyUtil.isEmpty(SPM.getInstance().getString("token", ""))) {
                    gotoActivity(LoginActivity.class, false);
                } else {
                    commonTitleBar.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On an OK response, stores the user's name under USERNAME and hands the parsed entity to
     * UserManager; errors are only logged.
     */
    private void requestUserDetailInfo() {
        HttpUser.resuestUserDetailInfo(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d("requestUserDetailInfo", e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                if (JsonUtil.isOK(response)) {
                    LogUtil.getInstense().e("用户信息：" + response);
                    UserEntity userEntity = GsonUtil.GsonToBean(response, UserEntity.class);

                    SPM.getInstance().put("USERNAME", userEntity.getData().getName()).commit();
                    UserManager.getInstance().setUserEntity(userEntity);
                }


            }
        });
    }

    /**
     * Fetches message type 1 and keeps its unread entries, and only then fetches type 2, so
     * initshowMsg runs once both lists are filled; an error or a non-OK response at either step
     * stops the chain and no badge is set.
     */
    private void requestUserMessage() {
        HttpHome.getMessages(1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                is403(response);
                try {

                    LogUtil.getInstense().e("11111111：" + response);
                    if (JsonUtil.isOK(response)) {
                        MessagesBean messagesBean = GsonUtil.GsonToBean(response, MessagesBean.class);
                        // Only entries whose isIsRead is false are kept.
                        for (int i = 0; i < messagesBean.getData().size(); i++) {
                            if (messagesBean.getData().get(i).isIsRead() == false) {
                                mDatas1.add(messagesBean.getData().get(i));
                            }
                        }
                        HttpHome.getMessages(2, new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                ToastUtil.showTextToast(e.getMessage());
                            }

                            @Override
                            public void onSuccess(String response) {
                                is403(response);

                                try {
                                    LogUtil.getInstense().e("22222222：" + response);
                                    if (JsonUtil.isOK(response)) {
                                        MessagesBean messagesBean = GsonUtil.GsonToBean(response, MessagesBean.class);
                                        for (int i = 0; i < messagesBean.getData().size(); i++) {
                                            if (messagesBean.getData().get(i).isIsRead() == false) {
                                                mDatas2.add(messagesBean.getData().get(i));
                                            }
                                        }
                                        initshowMsg();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Appends both unread lists to mDatas3 and shows its size on the messages tab: 2 unread of
     * type 1 and 1 of type 2 give a badge of 3. When both lists are empty, the badge is left
     * unchanged.
     */
    private void initshowMsg() {
        if (!mDatas1.isEmpty()) {
            for (int i = 0; i < mDatas1.size(); i++) {
                mDatas3.add(mDatas1.get(i));
            }
        }

        if (!mDatas2.isEmpty()) {
            for (int i = 0; i < mDatas2.size(); i++) {
                mDatas3.add(mDatas2.get(i));
            }
        }

        if (!mDatas3.isEmpty()) {
            commonTabLayout.showMsg(THIRD, mDatas3.size());
            LogUtil.getInstense().e("333333333:" + mDatas3.size());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VodSite.release();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a back press (repeat count 0) is handled, so holding the key
        // does not count as a second press; the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long mExitTime;

    /**
     * Quits only on a second press within 2000 ms. With mExitTime at 0, a press at 10000 ms shows
     * the toast and records 10000. A press at 11500 ms is 1500 ms later, so it finishes and ends
     * the process, while one at 12500 ms would show the toast again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showTextToast("再按一次退出示例学堂");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

}
