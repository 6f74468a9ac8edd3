/*
 * Runs one screen in two modes, chosen by whether the launching intent carries an "is_comment"
 * extra. In that mode it shows a two-column grid of recommended courses that HomeManager already
 * holds, with no network request. Otherwise it fetches a list from HttpHome.getHomeData and shows
 * it in a vertical list. getFromIntent must set the mode before initViews picks the title and
 * initData picks the data source. Tapping a grid item opens a player screen chosen by the course
 * type.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoLinearLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.HomeRecommandVideoAdapter;
import com.fenrirex.edu.adapter.PreviewCategoryAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.HomeEntity;
import com.fenrirex.edu.entity.PreviewEntity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.HomeManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;
import com.fenrirex.edu.widget.MyRecyclerView;

public class CoursePreviewActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.container)
    AutoLinearLayout container;

    /**
     * Created on the first successful fetch and reused after that; initList checks it to decide
     * whether to build or only refresh.
     */
    private PreviewCategoryAdapter previewCategoryAdapter;


    private PreviewEntity previewEntity;

    public final static String HAS_LEARN = "1";//已学习
    public final static String NO_LEARN = "0";//未学习


    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
    }
    HomeRecommandVideoAdapter homeRecommandVideoAdapter;

    /**
     * Only the presence of the "is_comment" key counts, not its value. An extra "is_comment" set
     * to false still selects the grid mode.
     */
    private boolean isComment=false;


    @Override
    public void getFromIntent() {
        Bundle bundle=getIntent().getExtras();
        // A missing extras bundle selects the preview-list mode.
        if (bundle!=null&&bundle.containsKey("is_comment")){
            isComment=true;
        }else {
            isComment=false;
        }

    }

    @Override
    public void initViews() {
        // Reads isComment, so getFromIntent must have run before this.
        if (isComment) {
            commonTitleBar.setMiddleText("好玩微课", null);
        }else {
            commonTitleBar.setMiddleText("近期预告", null);
        }
        commonTitleBar.setLeftImage(R.drawable.zppx_4, view -> finish());
    }

    @Override
    public void initData() {

        if (isComment){
            getCommandClassList();
        }else {
            getPreviewClassList();
        }
    }

    /**
     * Makes no request and shows whatever recommended courses HomeManager holds at this point; if
     * that list is empty, the grid is empty.
     */
    private void getCommandClassList() {
        initCommandList();
    }

    private void getPreviewClassList() {
        HttpHome.getHomeData("15",new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if(JsonUtil.isOK(s)){
                    // Each successful response replaces previewEntity before initList runs.
                    previewEntity=GsonUtil.GsonToBean(s,PreviewEntity.class);
                    initList();

                }
            }
        });
    }

    private void initCommandList() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        homeRecommandVideoAdapter = new HomeRecommandVideoAdapter(R.layout.item_recommand_video,0, HomeManager.getInstance().getRecommended_courses());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeRecommandVideoAdapter);
        // position indexes HomeManager's list directly, which matches the adapter's rows because
        // the adapter was built from that same list.
        homeRecommandVideoAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Course type 0 opens VodTXPlayerActivity with the course id and the only-show-player
            // flag. Type 1 opens LiveVideoActivity with the id, type and name. Any other type
            // shows a failure toast.
            if (HomeManager.getInstance().getRecommended_courses().get(position).getCourse_type() == 0) {
                HomeEntity.DataBean.RecommendedCoursesBean courseDataBean = HomeManager.getInstance().getRecommended_courses().get(position);


                Bundle bundle = new Bundle();
                bundle.putInt("bundle_courseid_key", courseDataBean.getId());
                bundle.putBoolean("bundle_only_show_player_key", true);
                gotoActivity(VodTXPlayerActivity.class, false, bundle);
            } else if (HomeManager.getInstance().getRecommended_courses().get(position).getCourse_type() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseID", HomeManager.getInstance().getRecommended_courses().get(position).getId());
                bundle.putInt("courseType", HomeManager.getInstance().getRecommended_courses().get(position).getCourse_type());
                bundle.putString("courseName", HomeManager.getInstance().getRecommended_courses().get(position).getName());
                gotoActivity(LiveVideoActivity.class, false, bundle);
            } else {
                ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            }

        });

    }

    /**
     * The first call builds the layout manager and adapter from previewEntity's data. Later calls
     * only call notifyDataSetChanged on the existing adapter. With a null entity, nothing happens.
     */
    private void initList() {
        if (previewEntity != null) {
            if (previewCategoryAdapter != null) {
                previewCategoryAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                previewCategoryAdapter = new PreviewCategoryAdapter(R.layout.item_mylearn,previewEntity.getData());

                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(previewCategoryAdapter);
                // The EmptyView is shown in place of rows when the adapter's list is empty.
                previewCategoryAdapter.setEmptyView(new EmptyView(this));

            }
        }
    }

}
