/*
 * Builds a three-tab pager with one PublicPreviewFragment page per title in mTitles, wires it to a
 * SlidingTabLayout, and selects the first tab. Each page receives its own tab title under the key
 * public_class_type, so a fragment learns which tab it belongs to from the title text itself.
 */
package com.fenrirex.edu.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenrirex.edu.R;
import com.fenrirex.edu.base.BaseActivity;
import com.fenrirex.edu.fragment.PublicPreviewFragment;

import java.util.ArrayList;

public class PublicPreviewActivity extends BaseActivity {


    @BindView(R.id.left_back)
    ImageView mLeftBack;
    @BindView(R.id.center_title)
    TextView mCenterTitle;
    @BindView(R.id.slidTab)
    SlidingTabLayout mSlidTab;
    @BindView(R.id.slidVp)
    ViewPager mSlidVP;
    /**
     * The order here fixes both the tab order and the fragment order. Index 0 is the tab selected
     * at start.
     */
    private final String[] mTitles = {
            "技能类", "学历类", "管理类"
    };
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Returns the array itself, not a copy.
     */
    public String[] getTitles() {
        return mTitles;
    }

    @Override
    public void oncreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_preview);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        mCenterTitle.setText("公开课");
        mLeftBack.setOnClickListener(v -> finish());
        for (String title : mTitles) {
            Bundle args = new Bundle();
            args.putString("public_class_type", title);
            fragments.add(PublicPreviewFragment.newInstance(args));
        }
        // Titles and fragments are added in the same order, so tab i shows fragments.get(i).
        mSlidTab.setViewPager(mSlidVP, mTitles, this, fragments);
        mSlidTab.setCurrentTab(0);
        mSlidTab.setOnTabSelectListener(onSlidTabSelectListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void getFromIntent() {

    }

    /**
     * Selecting a tab is only logged, and reselecting a tab does nothing.
     */
    private OnTabSelectListener onSlidTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            Log.d("TabSelect", "onTabSelect: " + position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
}
