/*
 * initData fetches the goods types from HttpHome, and bindTabs turns their levels into tabs. Each
 * selected tab reloads the grid through the static helpers of JinengGoodsActivity. level_id is
 * read from the intent and rewritten on every tab selection; it is the state that links the tabs
 * to each request.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.GoodsAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.GoodsBean;
import com.fenrirex.edu.entity.GoodsTypeBean;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 学历教育 goods: one tab per level ("全部" first), opened on the level "Leve_id" when the caller
 * gives one; each tab lists the goods of tag 3 for that level. A tap opens the product.
 */
public class EducationGoodsActivity extends BaseActivity {
    CommonTitleBar titlebar;
    TabLayout goodsTab;
    RecyclerView goodsRecyclerview;

    /**
     * 0 means all levels.
     */
    private int level_id;
    private List<GoodsBean.DataBean> dataBeans = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the window's decor view, so it only succeeds once
        // setContentView has run.
        ButterKnife.bind(this);
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_goods);
    }

    @Override
    public void getFromIntent() {
        // An absent extra gives 0, which selects the "全部" tab.
        level_id = getIntent().getIntExtra("Leve_id", 0);
    }

    @Override
    public void initViews() {
        titlebar.setMiddleText("学历教育", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses JinengGoodsActivity's grid setup; the adapter shows dataBeans, which getGoods
        // refills in place.
        goodsAdapter = JinengGoodsActivity.bindGoods(context, goodsRecyclerview, dataBeans);
    }

    @Override
    public void initData() {
        HttpHome.getGoodsType(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.getInstense().e("商品分类：" + s);
                // A non-OK response leaves the screen with no tabs and no goods, and onError does
                // nothing.
                if (JsonUtil.isOK(s)) {
                    bindTabs(GsonUtil.GsonToBean(s, GoodsTypeBean.class).getData().getLevels());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Each tab's tag is its level id, 0 for "全部".
     */
    private void bindTabs(List<GoodsTypeBean.DataBean.LevelsBean> levels) {
        // The second argument selects the tab as it is added: "全部" when level_id is 0, otherwise
        // the level whose id equals level_id.
        goodsTab.addTab(goodsTab.newTab().setText("全部").setTag(0), level_id == 0);
        for (GoodsTypeBean.DataBean.LevelsBean level : levels) {
            goodsTab.addTab(goodsTab.newTab().setText(level.getName()).setTag(level.getId()), level.getId() == level_id);
        }
        // The listener is attached only after all tabs exist, so selections made while adding tabs
        // trigger no loads. The explicit getGoods below does the first load.
        goodsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are the Integer ids set above, so the cast and unboxing hold.
                level_id = (Integer) tab.getTag();
                getGoods();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getGoods();
    }

    private void getGoods() {
        // Sends tag 3 with the level id as text; for example, level 5 sends "5" and 全部 sends "0".
        JinengGoodsActivity.loadGoods(3, String.valueOf(level_id), "学历教育商品：", dataBeans, goodsAdapter);
    }
}
