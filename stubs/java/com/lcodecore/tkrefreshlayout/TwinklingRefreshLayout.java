// Stand-in for TwinklingRefreshLayout's com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (only what
// the project calls): wraps one content view. Pulling down past a threshold while the content is at its
// top shows the header and calls the listener's onRefresh (when refresh is enabled); pulling up at its
// bottom shows a progress footer and calls onLoadMore. finishRefreshing/finishLoadmore end them.
// With float refresh the header floats over the content instead of pushing it down.
// The pull mechanics live in stubsupport.PullRefreshFrame (shared with the SmartRefreshLayout stand-in).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import stubsupport.PullRefreshFrame;

public class TwinklingRefreshLayout extends PullRefreshFrame {

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mFloatRefresh;
    private RefreshListenerAdapter mListener;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        headerView.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        mEnableRefresh = enableRefresh;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        endRefresh();
    }

    public void finishLoadmore() {
        endLoadMore();
    }

    @Override
    protected boolean canPull(int direction) {
        return direction > 0 ? mEnableRefresh : mEnableLoadmore;
    }

    @Override
    protected boolean floatsHeader() {
        return mFloatRefresh;
    }

    @Override
    protected void prepareParts(boolean forLoadMore) {
        if (forLoadMore && mFooterView == null) {
            mFooterView = new ProgressBar(getContext());
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            addView(mFooterView, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    @Override
    protected int footerHeight() {
        return mFooterView.getLayoutParams().height;
    }

    @Override
    protected void notifyStart(int direction) {
        if (mListener == null) {
            return;
        }
        if (direction > 0) {
            mListener.onRefresh(this);
        } else {
            mListener.onLoadMore(this);
        }
    }
}
