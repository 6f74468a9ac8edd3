/*
 * Builds the home screen: once its views are bound, it fills a four-entry shortcut grid, asks the
 * server for a version check that may show an update dialog, and fetches public class data whose
 * first four entries fill a two-column grid. Fetched class data is passed through HomeManager's
 * shared instance, which initOpenList reads back, so initOpenList must run only after
 * setClassBean. Network callbacks can arrive after the view is gone, and the ones that touch views
 * check getView() first. Clicks lead to other activities through startActivity or the base class's
 * gotoActivity.
 */
package com.fenrirex.edu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.GoodsTypeActivity;
import com.fenrirex.edu.activity.PublicClassActivity;
import com.fenrirex.edu.activity.QuestionBankActivity;
import com.fenrirex.edu.activity.VideoListActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.adapter.HomePublicVideoAdapter;
import com.fenrirex.edu.adapter.HomeRecommandVideoAdapter;
import com.fenrirex.edu.adapter.TabAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.BannerBean;
import com.fenrirex.edu.entity.ClassBean;
import com.fenrirex.edu.entity.HomepcBean;
import com.fenrirex.edu.entity.VersionBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.HomeManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.MyConvenientBanner;
import com.fenrirex.edu.widget.UpdataDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by the generated HomeFragment_2_ViewBinding and are valid only between
 * ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
public class HomeFragment_2 extends BaseFragment {
    @BindView(R.id.convenientBanner)
    MyConvenientBanner convenientBanner;
    @BindView(R.id.recycler_view_home)
    RecyclerView recyclerViewHome;
    @BindView(R.id.morePublicVideo)
    TextView morePublicVideo;
    @BindView(R.id.publicVideoRecyclerView)
    RecyclerView publicVideoRecyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to clear the injected views.
     */
    Unbinder unbinder;

    private HomeRecommandVideoAdapter homeRecommandVideoAdapter;

    /**
     * Attaches an empty arguments bundle; nothing in this class reads from it.
     */
    public static HomeFragment_2 newInstance() {
        HomeFragment_2 fragment2 = new HomeFragment_2();
        Bundle args = new Bundle();
        fragment2.setArguments(args);
        return fragment2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_fragment_2, container, false);
        // Binding must happen before the init calls below, since each of them uses the injected
        // views.
        unbinder = ButterKnife.bind(this, view);
        initRefresh();
        initTab();

        // initData and initPublicClssData only start requests; their results arrive later in
        // callbacks, after this method has returned the view.
        initData();

        initPublicClssData();

        return view;
    }

    private void initPublicClssData() {
        // Requests class data with the argument "1"; on success the parsed result is stored in
        // HomeManager before initOpenList reads it back from there.
        HttpHome.getHomeClassData("1", new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The response can arrive after onDestroyView has unbound the views; returning
                // here keeps initOpenList from touching the cleared RecyclerView.
                if (getView() == null) return;
                LogUtil.getInstense().e("公开课数据："+s);
                // Only responses that JsonUtil.isOK accepts are parsed; the rest are logged and
                // dropped.
                if (JsonUtil.isOK(s)){
                    ClassBean classBean = GsonUtil.GsonToBean(s, ClassBean.class);
                    HomeManager.getInstance().setClassBean(classBean);
                    initOpenList();
                }
            }
        });
        HttpHome.getBanners(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("banners："+s);
                if (JsonUtil.isOK(s)){
                    BannerBean bannerBean = GsonUtil.GsonToBean(s, BannerBean.class);

                }
            }
        });
    }

    private void initOpenList() {
        // Two columns, so the four kept items form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity,2);
        List<ClassBean.DataBean> openClassData = HomeManager.getInstance().getClassBean().getData();
        // Keeps only the first four entries, removing from the end so lower indices stay valid
        // during removal; with 6 entries, indices 5 and 4 are removed and 0 to 3 remain. The
        // removal acts on the list returned by getData.
        if (openClassData.size()>4){
            for (int i = openClassData.size()-1;i>=0;i--){
                if (i>3){
                    openClassData.remove(i);
                }
            }
        }
        HomePublicVideoAdapter adapter = new HomePublicVideoAdapter(R.layout.item_public_home_video, openClassData);
        publicVideoRecyclerView.setLayoutManager(gridLayoutManager);
        publicVideoRecyclerView.setAdapter(adapter);

        // Position i indexes the adapter's current data, which is the trimmed list passed above.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ClassBean.DataBean itemData =((HomePublicVideoAdapter) publicVideoRecyclerView.getAdapter()).getData().get(i);
            int vodId = itemData.getId();
            int type = itemData.getType();
            String vodTitle = itemData.getName();
            // Only types 0 and 1 open the player, passing the course id and a flag to show just
            // the player; any other type shows an error toast.
            if (type == 0 || type == 1){
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_courseid_key", vodId);
                bundle.putBoolean("bundle_only_show_player_key", true);
                gotoActivity(VodTXPlayerActivity.class,false, bundle);
            }else {
                ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            }
        });
    }


    private void initData() {
        // Logs a fixed version number and the stored user id, which is -1 when none is stored.
        LogUtil.getInstense().e("版本号："+74);
        LogUtil.getInstense().e("user_id:"+SPM.getInstance().getInt("userid",-1));
        HttpHome.getVersion(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) return;
                LogUtil.getInstense().e("版本号请求更新："+s);
                // Status 1 and status 2 each show an update dialog and any other status shows
                // nothing; both checks run in turn, but a status can match only one.
                VersionBean versionBean = GsonUtil.GsonToBean(s, VersionBean.class);
                if (versionBean.getStatus() == 1){
                    // The callback given to setCancleClick opens the download link in a viewer and
                    // closes the dialog; the one given to setComfirmClick only closes it.
                    UpdataDialog dialog = new UpdataDialog(getContext(), versionBean.getMsg(),"取消","升级");
                    dialog.setCancleClick(view -> {
                        Uri uri = Uri.parse("https://download.example/uploads/apk/app.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        dialog.dismiss();
                    });
                    dialog.setComfirmClick(view -> dialog.dismiss());
                    dialog.show();
                }if (versionBean.getStatus()==2){
                    // Wired like the status 1 dialog, except that the setComfirmClick callback
                    // ends the whole process through System.exit(0).
                    UpdataDialog dialog = new UpdataDialog(getContext(), versionBean.getMsg(),"退出","升级");
                    dialog.setCancleClick(view -> {
                        Uri uri = Uri.parse("https://download.example/uploads/apk/app.apk");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        dialog.dismiss();
                    });
                    dialog.setComfirmClick(view -> {
                        System.exit(0);
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }
        });
    }

    private void initTab() {
        // Disabling nested scrolling stops this list from scrolling on its own, and a fixed size
        // lets RecyclerView skip re-measuring itself when items change.
        recyclerViewHome.setHasFixedSize(true);
        recyclerViewHome.setNestedScrollingEnabled(false);
        List<HomepcBean> pcinfo = new ArrayList<>();//准备实体
        // pcImg and name are parallel lists: index i of each describes shortcut i, and the click
        // switch below relies on the same order.
        final List<Integer> pcImg = new ArrayList<Integer>() {
            {
                add(R.drawable.price_img);
                add(R.drawable.zppx_100_1);
                add(R.drawable.zppx_100_3);
                add(R.drawable.zppx_100_2);
            }
        };
        final List<String> name = new ArrayList<String>() {
            {
                add("商城");
                add("直播");
                add("讲座");
                add("题库");
            }
        };
        // The bound of 4 matches the four entries in each list; adding a shortcut means growing
        // both lists and this bound together.
        for (int i = 0; i < 4; i++) {
            HomepcBean home = new HomepcBean();
            home.setPc(pcImg.get(i));
            home.setTitail(name.get(i));
            pcinfo.add(home);
        }

        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerViewHome.setLayoutManager(gridLayoutManager);

        //设置适配器
        TabAdapter adapter = new TabAdapter(context, pcinfo, R.layout.item_item);
        recyclerViewHome.setAdapter(adapter);

        //recyclerViewHome设置点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                Intent intent = null;
                // Positions follow the order of the name list; position 2 leaves intent null, so
                // tapping it opens nothing.
                switch (position) {
                    case 0:
                        //商城
                        intent = new Intent(context, GoodsTypeActivity.class);
                        break;
                    case 1:
                        //直播
                        intent = new Intent(context, VideoListActivity.class);
                        break;
                    case 2:
                        //讲座
                        intent = null;
                        break;
                    case 3:
                        //题库
                        intent = new Intent(context, QuestionBankActivity.class);
                        break;

                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

    }

    private void initRefresh() {
        // Pull-to-refresh is switched off by setEnableRefresh(false); the listener still ends any
        // refresh or load-more at once, so the indicator never stays visible.
        ProgressLayout headerView = new ProgressLayout(context);
        refresh.setHeaderView(headerView);
        refresh.setFloatRefresh(true);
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
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; a second call would throw from the binding because its
        // target is already null.
        unbinder.unbind();
    }


    /**
     * Hooked up by the generated binding through a debounced click listener on morePublicVideo.
     */
    @OnClick(R.id.morePublicVideo)
    public void onViewClicked() {
        gotoActivity(PublicClassActivity.class, false);
    }
}
