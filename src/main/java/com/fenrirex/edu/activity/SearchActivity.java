/*
 * Hosts the search widget, seeds it with six fixed hot keywords and turns each of its callbacks
 * into navigation. Tapping a hot keyword or submitting a query opens SearchResultActivity with the
 * text in the SEARCH extra and closes this screen. The widget's back action just closes it.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.widget.searchviewui.ICallBack;
import com.fenrirex.edu.widget.searchviewui.SearchView;
import com.fenrirex.edu.widget.searchviewui.bCallBack;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.searchView)
    SearchView searchView;

    @Override
    public void getFromIntent() {

    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        // The keywords are handed to the widget in this order.
        List<String> listData = new ArrayList<>();
        listData.add("设计");
        listData.add("电子商务");
        listData.add("会计");
        listData.add("土木工程");
        listData.add("财务管理");
        listData.add("市场营销");
        searchView.setData(listData);

        searchView.setOnclick(new SearchView.onselectBack() {
            @Override
            public void onClickListener(String str) {
                //热门点击
                Intent begin = new Intent(context, SearchResultActivity.class);
                begin.putExtra("SEARCH", str);
                startActivity(begin);
                // Finishing right after starting the result screen means pressing back on the
                // results skips this page.
                finish();
            }
        });

        // Submitted text goes out exactly as the widget passes it, with no trimming or empty check
        // here.
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                //搜索点击事件
                Intent begin = new Intent(context, SearchResultActivity.class);
                begin.putExtra("SEARCH", string);
                startActivity(begin);
                finish();
            }
        });

        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
