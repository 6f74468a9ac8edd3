/*
 * Builds a home screen that, once its view is inflated and bound, sets up the refresh layout and
 * sends four independent requests: version check, home content, headlines and recommended classes.
 * Each reply runs on its own schedule. Most success callbacks return early once getView() is null,
 * then parse the JSON into a bean and fill one widget: a top banner, a three-column skill grid, a
 * lower lecture carousel, a headline marquee, or a two-column grid of at most four classes. The
 * class reply goes through the HomeManager singleton before initOpenList reads it back. Taps open
 * player, live, web-page or goods activities, and the version reply may show an update dialog.
 */
package com.fenrirex.edu.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.EducationGoodsActivity;
import com.fenrirex.edu.activity.JinengGoodsActivity;
import com.fenrirex.edu.activity.LiveVideoActivity_2;
import com.fenrirex.edu.activity.PublicClassActivity;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.activity.WebViewActivity;
import com.fenrirex.edu.adapter.Home9Adapter;
import com.fenrirex.edu.adapter.HomePublicVideoAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.ClassBean;
import com.fenrirex.edu.entity.HomeNewDatasBean;
import com.fenrirex.edu.entity.NewsBean;
import com.fenrirex.edu.entity.ReplayidBean;
import com.fenrirex.edu.entity.VersionBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.HomeManager;
import com.fenrirex.edu.utils.ConvenientBannerHelp;
import com.fenrirex.edu.utils.DateUtil;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.MyBitmapUtils;
import com.fenrirex.edu.utils.SPM;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.MyConvenientBanner;
import com.fenrirex.edu.widget.UPMarqueeView;
import com.fenrirex.edu.widget.UpdataDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds each reply's data in list fields that are cleared before refilling, so a second reply
 * replaces the earlier items rather than adding to them.
 */
public class HomeFragment_3 extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.home_convenientBanner)
    MyConvenientBanner homeConvenientBanner;
    @BindView(R.id.home_9recyclerView)
    RecyclerView home9recyclerView;
    @BindView(R.id.publicVideoRecyclerView)
    RecyclerView publicVideoRecyclerView;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.morePublicVideo)
    TextView morePublicVideo;
    @BindView(R.id.upview1)
    UPMarqueeView upview1;
    @BindView(R.id.tbtv)
    ImageView tbtv;
    @BindView(R.id.ll_home_skill)
    LinearLayout llHomeSkill;
    @BindView(R.id.ll_home_manager)
    LinearLayout llHomeManager;
    @BindView(R.id.ll_home_education)
    LinearLayout llHomeEducation;
    /**
     * Skill entries in server order; newmDatas holds the same entries reordered for the
     * three-column grid.
     */
    List<HomeNewDatasBean.DataBean.SkillBean> mDatas = new ArrayList<>();
    List<HomeNewDatasBean.DataBean.SkillBean> newmDatas = new ArrayList<>();
    List<HomeNewDatasBean.DataBean.LecturesBean> LiveDatas = new ArrayList<>();
    List<Integer> list = new ArrayList<>();
    /**
     * Headlines and the marquee views built from them, two headlines per view.
     */
    List<NewsBean.DataBean> data = new ArrayList<>();
    List<View> views = new ArrayList<>();

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but carries no keys.
     */
    public static HomeFragment_3 newInstance() {
        Bundle args = new Bundle();
        HomeFragment_3 fragment = new HomeFragment_3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the init calls, because initRefresh uses the bound refresh view
        // at once and every reply callback writes to bound views.
        View view = inflater.inflate(R.layout.fragment_home_fragment_3, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRefresh();
        initUpdata();
        initHomeData();
        initNews();
        initPublicClssData();
        return view;
    }

    private void initHomeData() {
        HttpHome.gethome_new(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(final String s) {
                if (getView() == null) return;
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e("首页数据：" + s);
                    // Assumes getData() and its lists are present in a reply that JsonUtil
                    // accepted; a missing part would throw inside the callback.
                    HomeNewDatasBean bean = GsonUtil.GsonToBean(s, HomeNewDatasBean.class);
                    new ConvenientBannerHelp().initScrollBarData(HomeFragment_3.this, homeConvenientBanner, bean.getData().getBanners());
                    // The lists are cleared first, so a reply after the view is made again does
                    // not add to the items of the one before.
                    mDatas.clear();
                    newmDatas.clear();
                    mDatas.addAll(bean.getData().getSkill());
                    // The three passes take indices 0, 3, 6…, then 1, 4, 7…, then 2, 5, 8…. With
                    // nine items the order becomes 0,3,6,1,4,7,2,5,8. The three-column grid fills
                    // row by row, so server item i ends up in row i%3, column i/3. With seven
                    // items the order is 0,3,6,1,4,2,5, and the transpose no longer holds.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i % 3 == 0) {
                            newmDatas.add(mDatas.get(i));
                        }
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i % 3 == 1) {
                            newmDatas.add(mDatas.get(i));
                        }
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i % 3 == 2) {
                            newmDatas.add(mDatas.get(i));
                        }
                    }
                    // A new layout manager and adapter are created on every reply rather than
                    // updating an existing adapter.
                    init9recycleview(newmDatas);

                    LiveDatas.clear();
                    LiveDatas.addAll(bean.getData().getLectures());
                    initDownBanner(LiveDatas);
                }
            }
        });
    }

    private void initPublicClssData() {
        // The "1" argument is passed as given. Unlike the home request, a failure here shows the
        // error message as a toast.
        HttpHome.getHomeClassData("1", new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) return;
                LogUtil.getInstense().e("推荐课数据：" + s);
                if (JsonUtil.isOK(s)) {
                    ClassBean bean = GsonUtil.GsonToBean(s, ClassBean.class);

                    // Stores the parsed bean in the HomeManager singleton; initOpenList reads the
                    // class list back from there rather than taking it as a parameter.
                    HomeManager.getInstance().setClassBean(bean);
                    initOpenList();
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.start();
    }


    private void initOpenList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        // Keeps only the first four classes. The loop runs from the end, so each removal leaves
        // the lower, not-yet-visited indices in place. With six items it removes index 5, then 4,
        // leaving 0–3. The removals act on the list getData() returns.
        List<ClassBean.DataBean> data = HomeManager.getInstance().getClassBean().getData();
        if(data.size()>4){
            for (int i = data.size()-1; i >=0;i--) {
                if(i>3){
                    data.remove(i);
                }
            }
        }

        HomePublicVideoAdapter adapter = new HomePublicVideoAdapter(R.layout.item_public_home_video, data);
        publicVideoRecyclerView.setLayoutManager(gridLayoutManager);
        publicVideoRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter attached to the recycler, which is the adapter
                // built above, so position indexes the trimmed list.
                HomePublicVideoAdapter publicVideoAdapter = (HomePublicVideoAdapter) publicVideoRecyclerView.getAdapter();
                ClassBean.DataBean dataBean = publicVideoAdapter.getData().get(position);
                int id = dataBean.getId();
                int type = dataBean.getType();
                String name = dataBean.getName();
                // Only types 0 and 1 open the player, with the course id and the player-only flag.
                // Any other type shows a toast and opens nothing.
                if (type == 0 || type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("bundle_courseid_key", id);
                    bundle.putBoolean("bundle_only_show_player_key", true);
                    gotoActivity(VodTXPlayerActivity.class, false, bundle);
                } else {
                    ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
                }

            }
        });
    }

    /**
     * Hides the indicator and sets 5000 ms between pages and a 1000 ms page turn. The click
     * listener captures liveDatas, the LiveDatas field passed in, so a tap reads the list as it
     * stands at tap time.
     */
    private void initDownBanner(final List<HomeNewDatasBean.DataBean.LecturesBean> liveDatas) {
        BannerViewHolder bannerViewHolder = new BannerViewHolder();
        banner.setIndicatorVisible(false);
        banner.setDelayedTime(5000);
        banner.setDuration(1000);
        banner.start();
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, final int position) {
                // Start and end dates are multiplied by 1000 to turn seconds into milliseconds.
                // The cast comes before the multiply, so the product is computed in long:
                // 1,600,000,000 × 1000 would overflow int.
                long start = (long) liveDatas.get(position).getStartDate() * 1000;
                String time = DateUtil.stampToDateAndTime(start);
                long end = (long) liveDatas.get(position).getInvalidDate() * 1000;
                String end_time = DateUtil.stampToDateAndTime(end);
                long date = DateUtil.getCurrentDate();
                // A lecture between start and end opens as live with courseType 1. Both
                // comparisons are strict, so a tap at exactly start or end falls into neither
                // branch, and a lecture that has not started does nothing.
                if (start < date && date < end) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseID", liveDatas.get(position).getId());
                    bundle.putInt("courseType", 1);
                    bundle.putString("PASWD", liveDatas.get(position).getStudentClientToken());
                    bundle.putString("CLASSNUMBER", liveDatas.get(position).getRoomId());
                    bundle.putString("courseName", liveDatas.get(position).getName());
                    gotoActivity(LiveVideoActivity_2.class, false, bundle);
                }
                // An ended lecture first asks for its replay id, then opens the same activity with
                // courseType 2 and the LIVEID from the reply. This callback does not check
                // getView().
                if (end < date) {
                    HttpHome.getNew_replay(liveDatas.get(position).getId(), new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            // Any exception from parsing or reading the reply is only printed, so
                            // a malformed reply leaves the tap without effect.
                            try {
                                if (JsonUtil.isOK(s)) {
                                    ReplayidBean bean = GsonUtil.GsonToBean(s, ReplayidBean.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("courseID", liveDatas.get(position).getId());
                                    bundle.putInt("courseType", 2);
                                    bundle.putString("PASWD", liveDatas.get(position).getStudentClientToken());
                                    bundle.putString("CLASSNUMBER", liveDatas.get(position).getRoomId());
                                    bundle.putString("LIVEID", bean.getData().getId());
                                    bundle.putString("courseName", liveDatas.get(position).getName());
                                    gotoActivity(LiveVideoActivity_2.class, false, bundle);
                                } else {
                                    ToastUtil.showTextToast("直播尚未生成回放，稍后再试");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

            }
        });

        // The creator hands back the holder built at the top of this method each time the banner
        // asks for one.
        banner.setPages(liveDatas, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return bannerViewHolder;
            }
        });

    }

    /**
     * Pairs consecutive headlines into one marquee view each. With five headlines it builds views
     * for (0,1), (2,3) and (4); the last view has its second row hidden.
     */
    private void initNews() {
        HttpHome.getHeadlines(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) return;
                if (JsonUtil.isOK(s)) {
                    LogUtil.getInstense().e("新闻头条：" + s);
                    NewsBean bean = GsonUtil.GsonToBean(s, NewsBean.class);
                    // Headlines and their views replace those of an earlier reply.
                    data.clear();
                    views.clear();
                    data.addAll(bean.getData());
                    for (int i = 0; i < data.size(); i++) {
                        if (i % 2 == 0) {
                            // Copies i into a final local so the click listeners can capture the
                            // pair's first index.
                            final int position = i;
                            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_view, null);
                            TextView tv1 = view.findViewById(R.id.tv1);
                            TextView tv2 = view.findViewById(R.id.tv2);
                            TextView title_tv1 = view.findViewById(R.id.title_tv1);
                            TextView title_tv2 = view.findViewById(R.id.title_tv2);
                            view.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listeners look up data when clicked, so they open
                                    // whatever is at that index in the list at click time.
                                    WebViewActivity.gotoWeb(context, "正文", data.get(position).getUrl());
                                }
                            });
                            view.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The second row's click reads position+1. It is reachable
                                    // only when that row stays visible, which happens only when a
                                    // headline exists at i+1.
                                    WebViewActivity.gotoWeb(context, "正文", data.get(position + 1).getUrl());
                                }
                            });

                            tv1.setText(data.get(i).getTitle());
                            title_tv1.setText(data.get(i).getTagName());
                            if (data.size() > i + 1) {
                                tv2.setText(data.get(i + 1).getTitle());
                                title_tv2.setText(data.get(i + 1).getTagName());
                            } else {
                                view.findViewById(R.id.rl2).setVisibility(View.GONE);
                            }

                            views.add(view);
                        }

                    }
                    // Hands the marquee the freshly built view list. The views list was cleared
                    // above, so earlier views are not repeated.
                    upview1.setViews(views);
                }
            }
        });
    }
//中间9个recycleview

    private void init9recycleview(final List<HomeNewDatasBean.DataBean.SkillBean> newmDatas) {
        home9recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        Home9Adapter adapter = new Home9Adapter(context, newmDatas, R.layout.item_home9);
        home9recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                // Tags 1 and 2 open the same goods activity with TYPE 1 or 2 and the entry name.
                // Tag 3 opens the education activity with the level id. Other tags do nothing.
                if(newmDatas.get(i).getTag()==1){
                    Intent intent=new Intent(context, JinengGoodsActivity.class);
                    intent.putExtra("TYPE",1);
                    intent.putExtra("NAME",newmDatas.get(i).getName());
                    startActivity(intent);
                }
                if(newmDatas.get(i).getTag()==2){
                    Intent intent=new Intent(context, JinengGoodsActivity.class);
                    intent.putExtra("TYPE",2);
                    intent.putExtra("NAME",newmDatas.get(i).getName());
                    startActivity(intent);
                }
                if(newmDatas.get(i).getTag()==3){
                    Intent intent=new Intent(context, EducationGoodsActivity.class);
                 intent.putExtra("Leve_id",newmDatas.get(i).getLevel_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The two log lines record a fixed value and the stored "userid" int, which is -1 when absent.
     */
    private void initUpdata() {
        LogUtil.getInstense().e("版本号：" + 74);
        LogUtil.getInstense().e("user_id:" + SPM.getInstance().getInt("userid", -1));
        HttpHome.getVersion(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (getView() == null) return;
                LogUtil.getInstense().e("版本号请求更新：" + s);
                // The reply is parsed without the JsonUtil.isOK check used elsewhere, and only its
                // status decides the outcome. Status 1 and status 2 each show a dialog, and any
                // other status shows nothing.
                VersionBean bean = GsonUtil.GsonToBean(s, VersionBean.class);
                if (bean.getStatus() == 1) {
                    final UpdataDialog dialog = new UpdataDialog(getContext(), bean.getMsg(), "取消", "升级");
                    // Here the cancel-click listener opens the package link in a viewer through
                    // ACTION_VIEW and dismisses, while the confirm-click listener only dismisses.
                    dialog.setCancleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse("https://www.edu-app.example/uploads/apk/app.apk");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
                if (bean.getStatus() == 2) {
                    UpdataDialog dialog = new UpdataDialog(getContext(), bean.getMsg(), "退出", "升级");
                    // Same cancel-click behaviour as status 1, but the confirm-click listener ends
                    // the process through System.exit(0), so the dialog leaves the user only the
                    // link or exiting.
                    dialog.setCancleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse("https://www.edu-app.example/uploads/apk/app.apk");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.setComfirmClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            System.exit(0);
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; request callbacks that arrive after this point return
        // at once, as getView() is null.
        unbinder.unbind();
    }

    /**
     * Pull-to-refresh is turned off, and both listener methods end the gesture at once without
     * reloading anything. A progress header is still set with float mode.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(context);
        refresh.setHeaderView(header);
        refresh.setFloatRefresh(true);
        refresh.setEnableRefresh(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                refresh.finishLoadmore();
            }
        });
    }

    /**
     * The banner calls createView to inflate item_banner_down and cache its four child views in
     * fields, then calls onBind, which writes into those cached views. onBind therefore depends on
     * createView having run first on the same instance.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeNewDatasBean.DataBean.LecturesBean> {
        private ImageView mImageView;
        private TextView banner_down_title;
        private TextView banner_down_time;
        private TextView banner_down_status;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_down, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            banner_down_title = (TextView) view.findViewById(R.id.banner_down_title);
            banner_down_time = (TextView) view.findViewById(R.id.banner_down_time);
            banner_down_status = (TextView) view.findViewById(R.id.banner_down_status);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeNewDatasBean.DataBean.LecturesBean data) {
            // 数据绑定
            MyBitmapUtils.display(mImageView, "https://api.edu-app.example/uploads/" + data.getCover());

            // Same seconds-to-milliseconds conversion as the page click, computed in long.
            long start = (long) data.getStartDate() * 1000;
            long end = (long) data.getInvalidDate() * 1000;
            long date = DateUtil.getCurrentDate();

            banner_down_title.setText(data.getName());
            String time = DateUtil.stampToDateAndTime((long) data.getStartDate() * 1000);
            banner_down_time.setText(time);
            // The status label reflects the current time at bind. If the time equals start or end
            // exactly, no branch runs and the label keeps its previous text.
            if (date < start) {
                banner_down_status.setText("未开始");
            }
            if (start < date && date < end) {
                banner_down_status.setText("直播中");
            }
            if (date > end) {
                banner_down_status.setText("回放");
            }
        }
    }

    /**
     * The first case navigates directly and leaves intent null. The other three only build an
     * intent, and the null check below starts it. The education case passes no extras, unlike the
     * grid's tag-3 tap, which adds the level id.
     */
    @OnClick({R.id.morePublicVideo, R.id.ll_home_skill, R.id.ll_home_manager, R.id.ll_home_education})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.morePublicVideo:
                //跳转到公益课列表
                gotoActivity(PublicClassActivity.class, false);
                break;
            case R.id.ll_home_skill:
                //技能培训

            intent=new Intent(context, JinengGoodsActivity.class);
            intent.putExtra("TYPE",1);
                break;
            case R.id.ll_home_manager:
                //企业管理
        intent=new Intent(context, JinengGoodsActivity.class);
            intent.putExtra("TYPE",2);
                break;
            case R.id.ll_home_education:
                //培训教育
             intent=new Intent(context, EducationGoodsActivity.class);
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }

    }
}
