/*
 * Loads category data from HttpHome.homeCategory, stores the parsed result in the CategoryManager
 * singleton, and then fills the recycler view from the list that manager returns, with a header
 * row added. Because the data passes through shared singleton state, anything else that writes
 * CategoryManager can change what this screen shows on its next load. Errors only log and toast
 * the exception message.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhy.autolayout.AutoRelativeLayout;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.CategoryAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.entity.CategoryEntity;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.manager.CategoryManager;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.MyRecyclerView;

public class CategoryActivity extends BaseActivity {
    CommonTitleBar commonTitleBar;
    MyRecyclerView recyclerView;
    AutoRelativeLayout container;
    CategoryAdapter categoryAdapter;

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
    }

    @Override
    public void getFromIntent() {

    }

    @Override
    public void initViews() {
        commonTitleBar.setMiddleText("专业课程", null);
        commonTitleBar.setLeftImage(R.drawable.zppx_4, v -> finish());
    }

    @Override
    public void initData() {
        HttpHome.homeCategory(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                LogUtil.getInstense().e("专业课程："+e.getMessage());
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // is403 gets every successful reply before the isOK check; only OK replies are
                // logged and parsed.
                is403(s);
                if (JsonUtil.isOK(s)){
                    LogUtil.getInstense().e("专业课程："+s);
                    final CategoryEntity entity = GsonUtil.GsonToBean(s, CategoryEntity.class);
                    //将数据存到manager里面
                    CategoryManager.getInstance().setCategoryEntity(entity);
                    // The entity has to be stored first, because initOpenList reads its rows back
                    // from CategoryManager instead of taking them from entity.
                    initOpenList();
                }
            }
        });
    }

    /**
     * Runs after every successful load and replaces the adapter and header each time.
     */
    private void initOpenList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //列表展示
        categoryAdapter = new CategoryAdapter(R.layout.item_category, CategoryManager.getInstance().getListData());//绑定布局
        // The header comes from its own layout, inflated with no parent, and is added to the
        // adapter before the adapter is attached to the recycler view.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_category_head,null);
        categoryAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }
}
