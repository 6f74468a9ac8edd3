/*
 * Shows the home screen: a two-column grid of recommended courses whose header holds a banner, a
 * three-tab shortcut bar and a grid of opened courses. onCreateView binds the views, inflates the
 * header and starts two requests. The version response may show an upgrade dialog. The home-data
 * response is stored in HomeManager and then drives initRecommand, which builds the recommended
 * list, attaches the header and finally fills it through initHeadViewData. The header therefore
 * stays empty until home data arrives, and onDestroyView releases both view bindings made during
 * creation.
 */
package com.fenrirex.edu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.CategoryActivity;
import com.fenrirex.edu.activity.CoursePreviewActivity;
import com.fenrirex.edu.activity.LoginActivity;
import com.fenrirex.edu.activity.PublicPreviewActivity;
import com.fenrirex.edu.activity.QuestionBankActivity;
import com.fenrirex.edu.activity.VideoListActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.adapter.HomePublicVideoAdapter;
import com.fenrirex.edu.adapter.HomeRecommandVideoAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.HomeEntity;
import com.fenrirex.edu.entity.TabEntity;
import com.fenrirex.edu.entity.VersionBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.HomeManager;
import com.fenrirex.edu.manager.UserManager;
import com.fenrirex.edu.utils.ConvenientBannerHelp;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.utils.WxApiUtils;
import com.fenrirex.edu.widget.MyConvenientBanner;
import com.fenrirex.edu.widget.MyHorizontalRecyclerView;
import com.fenrirex.edu.widget.UpdataDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These are the bindings for the fragment's own layout and for the header layout. Both are set
     * during onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    Unbinder headUnbinder;
    @BindView(R.id.RecommandVideoRecyclerView)
    RecyclerView RecommandVideoRecyclerView;

    private ConvenientBannerHelp convenientBannerHelp;
    private HeadViewHolder headViewHolder;
    /**
     * The header root is inflated once per view creation, but it is attached to the recommended
     * adapter only after home data arrives.
     */
    private View headView;
    private HomeRecommandVideoAdapter homeRecommandVideoAdapter;
    private HomePublicVideoAdapter homePublicVideoAdapter;
    private IWXAPI api;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles are paired by index with mIconSelectIds, so both arrays must keep the same
     * length.
     */
    private String[] mTitles = {"直播教学", "专业课程", "专业题库"};
    private final int[] mIconSelectIds = {
            R.drawable.zppx_35, R.drawable.zppx_36, R.drawable.zppx_37};
    public  static HomeFragment newInstance(){
        Bundle bundle=new Bundle();
        HomeFragment homeFragment=new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before the init calls, because the initData callbacks later use
        // RecommandVideoRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        api = WxApiUtils.regToWx(getActivity());
        initView();
        // initHeadView runs before initData so that headView and headViewHolder exist by the time
        // a home-data response calls initRecommand.
        initHeadView();
        initData();
        return view;
    }

    private void initHeadView() {
        // The header is inflated without a parent, so its root layout params are not applied at
        // this point.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.fragment_home_head, null);
        headViewHolder = new HeadViewHolder(headView);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    private void initData() {
        String version=getVersionName();
        LogUtil.getInstense().e("版本号："+version);
        // This is the version check: the response's status picks the dialog. Status 1 shows an
        // optional update dialog, status 2 a forced-upgrade dialog, and any other value shows
        // nothing. The local version name is only logged.
        HttpHome.getVersion(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The response may arrive after the view is gone, so all dialog work is skipped in
                // that case.
                if (getView() == null) return;
                LogUtil.getInstense().e("版本号请求更新："+s);
                VersionBean versionBean= GsonUtil.GsonToBean(s,VersionBean.class);
                if(versionBean.getStatus()==1){//提示更新
                    UpdataDialog dialog=new UpdataDialog(getContext(),versionBean.getMsg(),"取消","升级");
                    dialog.setCancleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This button opens the download link in whatever app handles
                            // ACTION_VIEW for the URI, then closes the dialog.
                            Uri uri = Uri.parse("https://downloads.example/uploads/apk/app.apk");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                if(versionBean.getStatus()==2){//强制升级并退出
                    UpdataDialog dialog=new UpdataDialog(getContext(),versionBean.getMsg(),"退出","升级");
                    dialog.setCancleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri uri = Uri.parse("https://downloads.example/uploads/apk/app.apk");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Terminates the app process with status 0.
                            System.exit(0);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        HttpHome.getHomeData(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // This is the same guard as in the version callback. After onDestroyView the bound
                // views are nulled, so building the list would touch null fields.
                if (getView() == null) return;
                LogUtil.getInstense().e("首页数据：" + s);
                // Only responses that JsonUtil accepts are parsed. Any other response leaves the
                // list and header unbuilt and shows no message.
                if (JsonUtil.isOK(s)) {
                    HomeEntity homeEntity = GsonUtil.GsonToBean(s, HomeEntity.class);
                    // HomeManager keeps the parsed data so that initOpenList, initRecommand and
                    // doItemClickAction can read it later.
                    HomeManager.getInstance().setHomeEntity(homeEntity);
                    //获取数据完毕，初始化headData
                    initRecommand();
                }
            }
        });

    }

    /**
     * This needs both headViewHolder and the HomeManager data, so it is called only from
     * initRecommand, after the header is attached.
     */
    private void initHeadViewData() {
        initMidTagLayout();
        initOpenList();
        headViewHolder.morePublicVideo.setOnClickListener(this);
        headViewHolder.moreRecommandVideo.setOnClickListener(this);
    }

    private void initOpenList() {
        // With two columns, at most four items form two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        List<HomeEntity.DataBean.OpenedCoursesBean> dataList = HomeManager.getInstance().getOpened_courses();
        //超出截断
        if (dataList.size() > 4) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                if (i > 3) {
                    dataList.remove(i);
                }
            }
        }
        homePublicVideoAdapter = new HomePublicVideoAdapter(R.layout.item_public_home_video, dataList);
        headViewHolder.publicVideoRecyclerView.setLayoutManager(gridLayoutManager);
        headViewHolder.publicVideoRecyclerView.setAdapter(homePublicVideoAdapter);
        homePublicVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转 播放界面
            Bundle bundle = new Bundle();
            // Reads the course at the clicked position from the adapter's data and opens the
            // player in player-only mode.
            bundle.putInt("bundle_courseid_key", homePublicVideoAdapter.getData().get(position).getId());
            bundle.putBoolean("bundle_only_show_player_key", true);
            gotoActivity(VodTXPlayerActivity.class, false, bundle);
        });
    }

    private void initRecommand() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        List<HomeEntity.DataBean.RecommendedCoursesBean> dataList = new ArrayList<>();
        List<HomeEntity.DataBean.RecommendedCoursesBean> recommended = HomeManager.getInstance().getRecommended_courses();
        // 最多取前4个推荐课程
        for (int i = 0; i < 4 && i < recommended.size(); i++) {
            dataList.add(recommended.get(i));
        }
        homeRecommandVideoAdapter = new HomeRecommandVideoAdapter(R.layout.item_recommand_video, dataList);
        // The header is added before the adapter is set, so the banner, tabs and opened courses
        // sit above the recommended grid.
        homeRecommandVideoAdapter.addHeaderView(headView);
        RecommandVideoRecyclerView.setLayoutManager(gridLayoutManager);
        RecommandVideoRecyclerView.setAdapter(homeRecommandVideoAdapter);
        homeRecommandVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转 播放界面
            HomeEntity.DataBean.RecommendedCoursesBean bean = homeRecommandVideoAdapter.getData().get(position);
            int courseId = bean.getId();
            int courseType = bean.getCourse_type();
            // Course types 0 and 1 open the player with the course id, and any other type only
            // shows an error toast.
            if (courseType == 0 || courseType == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_courseid_key", courseId);
                bundle.putBoolean("bundle_only_show_player_key", true);
                gotoActivity(VodTXPlayerActivity.class, false, bundle);
            } else {
                ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            }
        });
        // The header is filled last, once it is attached and HomeManager holds the data.
        initHeadViewData();
    }

    private void initMidTagLayout() {
        // The list is cleared first so that a repeat call rebuilds three tabs instead of appending
        // more.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // The same icon id is passed for both the selected and unselected states.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconSelectIds[i]));
        }
        headViewHolder.CommonTabLayout.setTabData(mTabEntities);
        headViewHolder.CommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                doItemClickAction(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab triggers the same navigation, so every tap opens its
                // screen.
                doItemClickAction(position);
            }
        });
    }

    /**
     * Maps a tab index to a screen. Index 0 opens VideoListActivity for the first recommended
     * course with courseType 1. Index 1 opens CategoryActivity when logged in and LoginActivity
     * otherwise. Index 2 opens QuestionBankActivity, and other indexes do nothing.
     */
    private void doItemClickAction(int position) {
        if (position == 0) {
           Bundle bundle=new Bundle();
            // position is 0 in this branch, so both id and name come from the first recommended
            // course in HomeManager.
            bundle.putInt("courseID",HomeManager.getInstance().getRecommended_courses().get(position).getId());
            bundle.putInt("courseType",1);
            bundle.putString("courseName",HomeManager.getInstance().getRecommended_courses().get(position).getName());
            gotoActivity(VideoListActivity.class,false,bundle);
        } else if (position == 1) {
            if(UserManager.getInstance().isLogin()){
                gotoActivity(CategoryActivity.class, false);
            }else {//去登录登录
                gotoActivity(LoginActivity.class,false);
            }
        } else if (position == 2) {
            gotoActivity(QuestionBankActivity.class, false);
        }
    }

    /**
     * Holds the header views, which ButterKnife fills through the generated binding class. The
     * returned Unbinder is stored in the outer fragment's headUnbinder.
     */
    public class HeadViewHolder {
        @BindView(R.id.convenientBanner)
        MyConvenientBanner convenientBanner;
        @BindView(R.id.CommonTabLayout)
        CommonTabLayout CommonTabLayout;
        @BindView(R.id.morePublicVideo)
        TextView morePublicVideo;
        @BindView(R.id.publicVideoRecyclerView)
        MyHorizontalRecyclerView publicVideoRecyclerView;
        @BindView(R.id.moreRecommandVideo)
        TextView moreRecommandVideo;
        @BindView(R.id.container)
        AutoLinearLayout container;

        HeadViewHolder(View view) {
            headUnbinder = ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both unbinders were set in onCreateView, so they are non-null here. Unbinding clears the
        // bound view fields.
        unbinder.unbind();
        headUnbinder.unbind();
        convenientBannerHelp = null;
    }

    @Override
    public void onClick(View view) {
        // Only the two header links are registered with this listener, in initHeadViewData, and
        // any other id is ignored.
        switch (view.getId()) {
            case R.id.morePublicVideo:
                gotoActivity(PublicPreviewActivity.class,false);
                break;
            case R.id.moreRecommandVideo:
                Bundle bundle = new Bundle();
                // Opens the course preview with the is_comment flag set to true.
                bundle.putBoolean("is_comment", true);
                gotoActivity(CoursePreviewActivity.class, false, bundle);
                break;
        }
    }

    private void initView() {
    }


    /**
     * Returns a fixed version string, which is used only for the log line in initData.
     */
    public String getVersionName(){
        return "2.3.5";
    }
}
