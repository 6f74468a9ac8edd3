/*
 * Shows a two-column grid of videos for one category, fetched as page 1 by category id.
 * getFromIntent reads the category id and title from the intent extras. initViews uses the title,
 * and initData starts the request. A successful response builds the adapter, and tapping a video
 * opens VodTXPlayerActivity with its id and the category title.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.CourseVideoListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.CourseVideoListEntity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

public class CourseVideoListActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final static String TAG = "CourseVideoListActivity";
    private CourseVideoListAdapter videoListAdapter;
    /**
     * Stays -1 when the extras lack either key, and is then sent unchanged in the request.
     */
    private int catagory_id = -1;
    private String courseName = "";

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present; if only one is there, neither value is read and the defaults
        // -1 and "" remain.
        if (bundle.containsKey("catagory_id") && bundle.containsKey("courseName")) {
            courseName = bundle.getString("courseName");
            catagory_id = bundle.getInt("catagory_id");
        }
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText(courseName, null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, view -> finish());

    }

    @Override
    public void initData() {
        getVideoList();
    }


    /**
     * Builds a new layout manager and adapter on every call, replacing what the recycler view held
     * before.
     */
    private void initMsgList(CourseVideoListEntity videoListEntity) {

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        videoListAdapter = new CourseVideoListAdapter(R.layout.item_course_video, videoListEntity.getData());

        // The EmptyView appears when the response's data list is empty.
        videoListAdapter.setEmptyView(new EmptyView(this));

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter back from the recycler view instead of using the callback
                // argument; both refer to the adapter set above, and position indexes its current
                // data list.
                CourseVideoListAdapter courseVideoListAdapter = (CourseVideoListAdapter) recyclerView.getAdapter();
                CourseVideoListEntity.DataBean dataBean = courseVideoListAdapter.getData().get(position);
                // A null row shows a toast instead of opening the player.
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name_key", courseName);
                    bundle.putInt("bundle_courseid_key", dataBean.getId());
                    gotoActivity(VodTXPlayerActivity.class, false, bundle);

                } else {
                    ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
                }
            }
        });


    }

    private void getVideoList() {
        // Always asks for page 1; this class never requests further pages.
        HttpHome.newGetMajorVideo(catagory_id, 1, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("10.18日新的专业视频列表："+s);
                // A response that JsonUtil.isOK rejects attaches no adapter, so the grid stays
                // blank with no message.
                if (JsonUtil.isOK(s)) {
                    CourseVideoListEntity videoListEntity = GsonUtil.GsonToBean(s, CourseVideoListEntity.class);
                    LogUtils.d("getVideoList", s);
                    LogUtils.e(">>>>>>>>>>> videoListEntity = " + videoListEntity.toString());
                    initMsgList(videoListEntity);
                }
            }
        });
    }
}
