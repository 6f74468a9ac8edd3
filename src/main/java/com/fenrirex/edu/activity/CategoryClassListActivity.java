/*
 * Follows the same flow as CategoryActivity with a different title. It inflates the same
 * activity_category layout, fetches the same category data, saves it in the shared CategoryManager
 * singleton and builds the list from what the manager returns. Unlike CategoryActivity, onSuccess
 * passes the reply straight to the isOK check and neither calls is403 nor logs it.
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
import com.fenrirex.edu.utils.ToastUtil;
import com.fenrirex.edu.widget.CommonTitleBar;
import com.fenrirex.edu.widget.MyRecyclerView;

public class CategoryClassListActivity extends BaseActivity {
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
        commonTitleBar.setMiddleText("分类", null);
        // An anonymous listener where CategoryActivity uses a lambda; tapping the left image
        // closes this screen.
        commonTitleBar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        HttpHome.homeCategory(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failure only shows the exception message, and the list stays as it was.
                ToastUtil.showTextToast(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                if (JsonUtil.isOK(s)){
                    final CategoryEntity entity = GsonUtil.GsonToBean(s, CategoryEntity.class);
                    //将数据存到manager里面
                    CategoryManager.getInstance().setCategoryEntity(entity);
                    // Saving must come first because initOpenList reads its rows back from
                    // CategoryManager; CategoryActivity writes the same singleton, so whichever
                    // screen loaded last decides what the manager holds.
                    initOpenList();
                }
            }
        });

    }

    /**
     * Replaces the adapter and header on each successful load, so a repeated load never stacks a
     * second header on an old adapter.
     */
    private void initOpenList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //列表展示
        categoryAdapter = new CategoryAdapter(R.layout.item_category, CategoryManager.getInstance().getListData());//绑定布局
        View view = LayoutInflater.from(this).inflate(R.layout.activity_category_head,null);
        categoryAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }
}
