/*
 * Shows a goods grid that can be filtered three ways. Two TabLayout rows are built from levels and
 * formats, and a ViewPager of GoodsFragment pages from schools, each with a leading 全部 entry
 * meaning no filter. initViews starts getGoodsType, whose response fills the three lists; then
 * initBind builds the tab rows and initDefult the pages. Each selection stores an index in
 * onePosition, twoPostion or threePostion and calls initData. initData turns those indices into
 * ids and requests getGoods. Responses refill dataBeans, which a single GoodsAdapter shows in a
 * two-column grid.
 */
package com.fenrirex.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.fenrirex.edu.R;
import com.fenrirex.edu.adapter.GoodsAdapter;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.base.BaseRecyclerAdapter;
import com.fenrirex.edu.entity.GoodsBean;
import com.fenrirex.edu.entity.GoodsTypeBean;
import com.fenrirex.edu.fragment.GoodsFragment;
import com.fenrirex.edu.http.HttpHome;
import com.fenrirex.edu.utils.GsonUtil;
import com.fenrirex.edu.utils.JsonUtil;
import com.fenrirex.edu.utils.LogUtil;
import com.fenrirex.edu.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OldGoodsActivity extends BaseActivity {

    ViewPager vp;
    CommonTitleBar titlebar;
    SlidingTabLayout tlSliding;
    TabLayout tableLayout1;
    TabLayout tableLayout2;
    RecyclerView recyclerView;

    private MyPagerAdapter mAdapter;
    /**
     * One fragment per pager page: index 0 is the 全部 page and index i is schools[i - 1], the same
     * mapping getPageTitle uses.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsAdapter goodsAdapter;


    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_old);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {


        titlebar.setMiddleText("商城", null);
        titlebar.setLeftImage(R.drawable.zppx_4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tab rows and pages appear only after the getGoodsType response arrives, because they
        // are built from its lists.
        initDATA();
    }

    @Override
    public void getFromIntent() {

    }

    /**
     * Selected indices into levels, formats and schools; -1 stands for the 全部 tab or page, meaning
     * no filter on that axis.
     */
    private int onePosition = -1, twoPostion = -1, threePostion = -1;

    private void initDATA() {


        HttpHome.getGoodsType(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("商品分类：" + response);
                if (JsonUtil.isOK(response)) {
                    GoodsTypeBean goodsTypeBean = GsonUtil.GsonToBean(response, GoodsTypeBean.class);
                    // The three lists are replaced, not merged, before the tab rows and pages are
                    // built from them.
                    levels = goodsTypeBean.getData().getLevels();
                    formats = goodsTypeBean.getData().getFormats();
                    schools = goodsTypeBean.getData().getSchools();

                    // initBind and initDefult must run after the lists are assigned, since both
                    // size their tabs and pages from them.
                    initBind();
                    initDefult();
                }
            }
        });
    }


    private List<GoodsTypeBean.DataBean.FormatsBean> formats = new ArrayList<>();
    private List<GoodsTypeBean.DataBean.LevelsBean> levels = new ArrayList<>();
    private List<GoodsTypeBean.DataBean.SchoolsBean> schools = new ArrayList<>();

    /**
     * Each tab's tag is its loop index minus 1. With 3 levels the tabs are 全部 (tag -1), levels[0]
     * (tag 0), levels[1] (tag 1) and levels[2] (tag 2), so the tag is used directly as an index into the list.
     */
    private void initBind() {
        //第一行数据
        for (int i = 0; i <= levels.size(); i++) {
            if (i == 0) {

                // TabLayout的addTab()方法参数为TabLayout.Tab对象，采用传递Tab对象或动态加载时更方便
                tableLayout1.addTab(tableLayout1.newTab().setText("全部").setTag((i - 1)));
            } else {
                // newTab()方法创建一个Tab对象，setText()设置Tab的文字内容
                tableLayout1.addTab(tableLayout1.newTab().setText(levels.get(i - 1).getName()).setTag((i - 1)));
            }

        }
        //第二行数据
        for (int i = 0; i <= formats.size(); i++) {
            // Same layout as the first row: formats.size() + 1 tabs, with tags -1 through
            // formats.size() - 1.
            if (i == 0) {
                tableLayout2.addTab(tableLayout2.newTab().setText("全部").setTag((i - 1)));
            } else {
                tableLayout2.addTab(tableLayout2.newTab().setText(formats.get(i - 1).getName()).setTag((i - 1)));
            }

        }

        // The listeners are attached after the tabs are added, so selecting each row's first tab
        // while it is added sends no request.
        tableLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tag is read back through toString and parsed, e.g. the second tab has tag 0
                // and selects levels[0].
                onePosition = Integer.valueOf(tab.getTag().toString());
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tableLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Same parsing as the first row; tag -1 from the 全部 tab makes initData send 0 for
                // the format.
                twoPostion = Integer.valueOf(tab.getTag().toString());

                initData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initDefult() {


        // Builds schools.size() + 1 pages, e.g. 2 schools give the pages 全部, schools[0] and
        // schools[1].
        for (int i = 0; i <= schools.size(); i++) {
            if (i == 0) {
                mFragments.add(GoodsFragment.getInstance("全部"));
            } else {
                mFragments.add(GoodsFragment.getInstance(schools.get(i - 1).getName()));
            }

        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The sliding tab strip takes its titles from MyPagerAdapter.getPageTitle.
        tlSliding.setViewPager(vp);
        // The page listener is added after this call, so selecting page 0 here sends no request.
        vp.setCurrentItem(0);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Shifts the page index to a schools index: page 0 gives -1 (全部) and page 2 gives
                // schools[1].
                threePostion = position - 1;
                initData();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Kept across requests; the adapter and its click listener both hold this list, so clearing
     * and refilling it updates what they show.
     */
    List<GoodsBean.DataBean> dataBeans=new ArrayList<>();
    @Override
    public void initData() {

        LogUtil.getInstense().e("----onePosition:" + onePosition + "----twoPostion:" + twoPostion + "----threePostion:" + threePostion);
        // Each id stays 0 when its filter is -1 or its list is empty. With onePosition 1, one
        // becomes levels.get(1).getId().
        int one = 0, two = 0, three = 0;
        if (!levels.isEmpty() && onePosition!=-1) {
            one = levels.get(onePosition).getId();
        }
        if (!formats.isEmpty() &&twoPostion!=-1) {
            two = formats.get(twoPostion).getId();
        }
        if (!schools.isEmpty()&&threePostion!=-1) {
            three = schools.get(threePostion).getId();
        }

        // Every tab or page change sends a new request. Each response replaces the list that the
        // adapter holds, in arrival order, not request order.
        HttpHome.getGoods(one, two, three, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.getInstense().e("商品列表：" + response);
                if (JsonUtil.isOK(response)) {
                    GoodsBean goodsBean = GsonUtil.GsonToBean(response, GoodsBean.class);
                    // Clearing before addAll keeps only the latest response in the list.
                    dataBeans.clear();
                    dataBeans.addAll(goodsBean.getData());

                    BindList(dataBeans);
                }
            }
        });
    }

    /**
     * The first call creates the two-column grid and the adapter over the given list. Later calls
     * only notify, which works because the adapter still holds that same list.
     */
    private void BindList(List<GoodsBean.DataBean> goodsBean) {
        if(goodsAdapter==null){
            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
            goodsAdapter = new GoodsAdapter(context, goodsBean, R.layout.item_goods);
            recyclerView.setAdapter(goodsAdapter);
        }else {
            goodsAdapter.notifyDataSetChanged();
        }


        // Set again on every call, replacing the previous listener. goodsBean is the shared
        // dataBeans, so position maps to the rows now shown.
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("ID",goodsBean.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Serves mFragments as pages. Titles come from schools, so both lists must have been built
     * from the same response.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "全部";
            } else {
                // position - 1 because page 0 is the 全部 page.
                return schools.get(position - 1).getName();
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


}
