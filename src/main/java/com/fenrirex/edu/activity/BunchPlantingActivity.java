/*
 * Shows a list fetched from HttpHome.getDianBoData. initData requests it over HTTP; a successful,
 * non-empty reply goes to bindData, which builds an adapter whose item taps open
 * VodTXPlayerActivity with the chosen entry's id, while an empty list shows the container layout
 * instead. The view fields are filled by ButterKnife.bind, so they can only be used after binding
 * has run.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.BunchplantingAdapter;
import com.fenrirex.edu.adapter.base.BaseRecyclerAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.BunchPlantingBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.List;

public class BunchPlantingActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    RecyclerView buchRecyclerview;
    View icon;
    AutoRelativeLayout container;
    private BunchPlantingBean bunchPlantingBean;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bunch_planting);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("点播",null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {
        HttpHome.getDianBoData(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // is403 gets the raw reply before the isOK check, so it runs on every successful
                // HTTP response, including bodies that are not OK.
                is403(s);
                LogUtil.getInstense().e("点播列表："+s);
                // Replies that fail isOK are dropped with no toast, leaving the list and container
                // as they were.
                if (JsonUtil.isOK(s)){
                    bunchPlantingBean = GsonUtil.GsonToBean(s,BunchPlantingBean.class);
                    // An empty data list makes container visible and binds nothing; for example,
                    // three entries hide container and produce three rows.
                    if (!bunchPlantingBean.getData().isEmpty()){
                        container.setVisibility(View.GONE);
                        bindData(bunchPlantingBean.getData());
                    }else {
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on each call. data is final because the click
     * listener keeps it: the position it receives indexes straight into this list, so the list
     * must match what the adapter shows.
     */
    private void bindData(final List<BunchPlantingBean.DataBean> data) {
        BunchplantingAdapter adapter = new BunchplantingAdapter(context,data,R.layout.item_list_bunchplanting);
        buchRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        buchRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the tapped entry's id goes to the next screen; the rest of the entry stays
                // here.
                bundle.putInt("bundle_courseid_key",data.get(position).getId());
                gotoActivity(VodTXPlayerActivity.class,false,bundle);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void getFromIntent() {

    }
}
