/*
 * Shows one public-course category as a two-column grid. The category name passed under
 * "public_class_type" is mapped to a number, and that category's videos are fetched once when the
 * view is created. Tapping a video of type 0 or 1 opens the player for that course id in
 * player-only mode; any other type shows a toast instead. An OK reply with no videos shows an
 * EmptyView.
 */
package com.fenrirex.edu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.activity.VodTXPlayerActivity;
import com.fenrirex.edu.adapter.PublicPreviewVideoAdapter;
import com.fenrirex.edu.base.BaseFragment;
import com.fenrirex.edu.entity.PublicMoreVideoEntry;
import com.fenrirex.edu.http.HttpMorePublicVideo;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.EmptyView;

/**
 * 公开课的一个分类（技能类 1、管理类 2、学历类 3）
 */
public class PublicPreviewFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private String type;

    public static PublicPreviewFragment newInstance(Bundle args) {
        PublicPreviewFragment fragment = new PublicPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_preview, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Missing arguments leave type null, which category maps to 3.
        type = getArguments() != null ? getArguments().getString("public_class_type") : null;
        getVideoList();
        return view;
    }

    /**
     * Maps the name to the request's category number: 技能类 gives 1, 管理类 gives 2, and any other name
     * gives 3. For example, "学历类", "" and null all give 3.
     */
    private int category() {
        if ("技能类".equals(type)) {
            return 1;
        } else if ("管理类".equals(type)) {
            return 2;
        }
        return 3;
    }

    private void getVideoList() {
        HttpMorePublicVideo.getMorePublicVideo(category(), new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("公开课" + type + "：" + s);
                // Only an OK reply is bound. After an error or a non-OK reply the grid has no
                // adapter, so nothing shows, not even the empty view.
                if (JsonUtil.isOK(s) && recyclerView != null) {
                    PublicMoreVideoEntry entry = GsonUtil.GsonToBean(s, PublicMoreVideoEntry.class);
                    bindData(entry);
                }
            }
        });
    }

    private void bindData(PublicMoreVideoEntry entry) {
        // The adapter, grid layout and click listener are all set up here from the reply, since
        // the list is fetched only once per view.
        PublicPreviewVideoAdapter adapter = new PublicPreviewVideoAdapter(entry.getData());
        adapter.setEmptyView(new EmptyView(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the entry's data list, which is the same list the adapter was built
            // with.
            PublicMoreVideoEntry.DataBean bean = entry.getData().get(position);
            if (bean.getType() == 0 || bean.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_courseid_key", bean.getId());
                bundle.putBoolean("bundle_only_show_player_key", true);
                gotoActivity(VodTXPlayerActivity.class, false, bundle);
            } else {
                ToastUtil.showTextToast("读取课程信息失败,请稍候重试");
            }
        });
    }
}
