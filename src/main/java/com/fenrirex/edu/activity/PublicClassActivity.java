/*
 * Shows a two-column grid of public courses for one of three categories chosen by tabs, and opens
 * a player screen for video items. Each load calls HttpHome.getPublic with a category code, parses
 * the JSON reply into a ClassBean, and stores it in the HomeManager singleton. initOpenList then
 * rebuilds the grid from that stored bean, so HomeManager is the hand-off between the network
 * callback and the list. initData loads code 3 on start. Tapping a tab recolors the tab row
 * through initView and loads that tab's code.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.HomePublicVideoAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.ClassBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.HomeManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class PublicClassActivity extends BaseActivity {


    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.view_xueli)
    View viewXueli;
    @BindView(R.id.re_xueli)
    RelativeLayout reXueli;
    @BindView(R.id.tv_jineng)
    TextView tvJineng;
    @BindView(R.id.view_jineng)
    View viewJineng;
    @BindView(R.id.re_jineng)
    RelativeLayout reJineng;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.view_guanli)
    View viewGuanli;
    @BindView(R.id.re_guanli)
    RelativeLayout reGuanli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        // The views are bound here, so initViews and initData, which use the bound fields, rely on
        // oncreate having run first.
        setContentView(R.layout.activity_public_class);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("免费课程", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {


        //公开课学历课
        HttpHome.getPublic(3, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String info) {
                LogUtil.getInstense().e("公开课学历：" + info);
                // The bean is stored before initOpenList because initOpenList reads it back from
                // HomeManager rather than taking it as a parameter.
                ClassBean classBean = GsonUtil.GsonToBean(info, ClassBean.class);
                HomeManager.getInstance().setClassBean(classBean);
                initOpenList();
            }

            // Failures are not reported, and the grid keeps whatever it last showed.
            @Override
            public void onError(ApiException e) {

            }
        });

    }

    @Override
    public void getFromIntent() {

    }

    /**
     * Every call builds a new GridLayoutManager with span 2 and a new adapter, replacing whatever
     * the RecyclerView had. The list from an earlier tab is therefore discarded entirely, not
     * merged.
     */
    private void initOpenList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        List<ClassBean.DataBean> data = HomeManager.getInstance().getClassBean().getData();
        HomePublicVideoAdapter listAdapter = new HomePublicVideoAdapter(R.layout.item_public_home_video, data);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(listAdapter);

        //item点击
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePublicVideoAdapter homeVideoAdapter = (HomePublicVideoAdapter) recycleview.getAdapter();
            ClassBean.DataBean dataBean = homeVideoAdapter.getData().get(position);
            int id = dataBean.getId();

            int type = dataBean.getType();

            String name = dataBean.getName();

            // Types 0 and 1 both open VodTXPlayerActivity with the course id and the player-only
            // flag set to true. For example, an item with type 1 and id 42 passes
            // bundle_courseid_key=42. Any other type only shows a toast.
            if (type == 0 || type == 1) { //视频课程

                //进入详情页面
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_courseid_key", id);
                bundle.putBoolean("bundle_only_show_player_key", true);
                gotoActivity(VodTXPlayerActivity.class, false, bundle);
            } else {
                ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            }

        });


    }

    /**
     * Each tab first highlights itself through initView and then requests its list. The two
     * numbers differ per tab: re_guanli uses style 3 and request code 2, re_jineng uses style 2
     * and code 1, and re_xueli uses style 1 and code 3.
     */
    @OnClick({R.id.re_xueli, R.id.re_jineng, R.id.re_guanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_guanli://管理
                initView(3);

                HttpHome.getPublic(2, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String info) {
                        // Same parse, store and rebuild sequence as in initData; only the request
                        // code differs.
                        LogUtil.getInstense().e("公开课学历：" + info);
                        ClassBean classBean = GsonUtil.GsonToBean(info, ClassBean.class);
                        HomeManager.getInstance().setClassBean(classBean);
                        initOpenList();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                break;
            case R.id.re_jineng://技能
                initView(2);

                HttpHome.getPublic(1, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String info) {
                        LogUtil.getInstense().e("公开课学历：" + info);
                        ClassBean classBean = GsonUtil.GsonToBean(info, ClassBean.class);
                        HomeManager.getInstance().setClassBean(classBean);
                        initOpenList();

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                break;
            case R.id.re_xueli://学历
                initView(1);

                //公开课学历课
                HttpHome.getPublic(3, new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String info) {
                        LogUtil.getInstense().e("公开课学历：" + info);
                        ClassBean classBean = GsonUtil.GsonToBean(info, ClassBean.class);
                        HomeManager.getInstance().setClassBean(classBean);
                        initOpenList();

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
                break;
        }
    }

    /**
     * Applies one of three highlight states. The chosen label turns R.color.Green and its
     * underline view becomes VISIBLE, while the other two labels get text_666666 and their
     * underlines become GONE. A type other than 1, 2 or 3 changes nothing.
     */
    private void initView(int type) {
        switch (type) {
            case 1:
                tvXueli.setTextColor(getResources().getColor(R.color.Green));
                tvJineng.setTextColor(getResources().getColor(R.color.text_666666));
                tvGuanli.setTextColor(getResources().getColor(R.color.text_666666));
                viewXueli.setVisibility(View.VISIBLE);
                viewJineng.setVisibility(View.GONE);
                viewGuanli.setVisibility(View.GONE);
                break;
            case 2:
                tvXueli.setTextColor(getResources().getColor(R.color.text_666666));
                tvJineng.setTextColor(getResources().getColor(R.color.Green));
                tvGuanli.setTextColor(getResources().getColor(R.color.text_666666));
                viewXueli.setVisibility(View.GONE);
                viewJineng.setVisibility(View.VISIBLE);
                viewGuanli.setVisibility(View.GONE);
                break;
            case 3:
                tvXueli.setTextColor(getResources().getColor(R.color.text_666666));
                tvJineng.setTextColor(getResources().getColor(R.color.text_666666));
                tvGuanli.setTextColor(getResources().getColor(R.color.Green));
                viewXueli.setVisibility(View.GONE);
                viewJineng.setVisibility(View.GONE);
                viewGuanli.setVisibility(View.VISIBLE);
                break;
        }

    }
}
