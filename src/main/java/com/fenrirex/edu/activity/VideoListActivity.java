/*
 * Fetches a list of live video entries from the server, shows them in a list and opens
 * LiveVideoActivity for the tapped entry. The BaseActivity hooks split the work: oncreate sets the
 * layout and binds views, getFromIntent starts the request, and initViews sets up the title bar.
 * The list is built only inside the request's success callback, so the RecyclerView has no adapter
 * until a response passes JsonUtil.isOK. A tap copies the entry's fields into a Bundle for the
 * next screen.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.VideoListAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.VideoListEntity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.EmptyView;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoListAdapter videoListAdapter;
    /**
     * Holds the last parsed response; initMsgList reads its data list, so it must be set before
     * that call.
     */
    private VideoListEntity videoListEntity;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_list);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

        getLiveVideoList();
    }

    private void getLiveVideoList() {
        HttpHome.postlivelist(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

                // A failed request only shows a toast; the list is left without an adapter.
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                is403(result);
                LogUtil.getInstense().e("直播新接口" + result);
                is403(result);
                // Responses that fail the check are ignored, so nothing is parsed or shown.
                if (JsonUtil.isOK(result)) {
                    videoListEntity = GsonUtil.GsonToBean(result, VideoListEntity.class);
                    initMsgList();
                }

            }
        });
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("直播列表", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {


    }


    private void initMsgList() {
        // Each successful response builds a new adapter and replaces the previous one.
        videoListAdapter = new VideoListAdapter(R.layout.item_live_video, videoListEntity.getData());
        // Shown in place of rows when the entry list is empty.
        videoListAdapter.setEmptyView(new EmptyView(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(videoListAdapter);

        videoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is read from the adapter currently attached at the tapped position.
                VideoListEntity.DataBean dataBean = ((VideoListAdapter) recyclerView.getAdapter()).getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("courseID", dataBean.getId());
                // An entry whose replay exists (its LIVEID) opens the replay (2), any other the live (1).
                bundle.putInt("courseType", TextUtils.isEmpty(dataBean.getLiveId()) ? 1 : 2);
                bundle.putString("PASWD", dataBean.getClientKey());
                bundle.putString("CLASSNUMBER", dataBean.getRoomNumber());
                bundle.putString("LIVEID", dataBean.getLiveId());
                bundle.putString("courseName", dataBean.getName());
                gotoActivity(LiveVideoActivity.class,
                        false, bundle);
            }
        });

    }
}
