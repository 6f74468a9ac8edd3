// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.SmartRefreshLayout (only what the
// project calls): wraps one content view (a ClassicsHeader child, if any, is its header). Pulling down
// past a threshold while the content is at its top shows the header and calls the OnRefreshListener;
// pulling up at its bottom (once an OnLoadMoreListener is set) shows a loading footer and calls it.
// finishRefresh/finishLoadMore end them.
// The pull mechanics live in stubsupport.PullRefreshFrame (shared with the TwinklingRefreshLayout stand-in).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import stubsupport.PullRefreshFrame;

public class SmartRefreshLayout extends PullRefreshFrame implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prepareParts(false);
    }

    @Override
    protected void prepareParts(boolean forLoadMore) {
        if (mFooterView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                mHeaderView = getChildAt(i);
            }
        }
        if (mHeaderView == null) {
            mHeaderView = new ClassicsHeader(getContext());
            addView(mHeaderView);
        }
        mHeaderView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mHeaderView.setVisibility(GONE);
        TextView footer = new TextView(getContext());
        footer.setText("正在加载...");
        footer.setTextColor(Color.parseColor("#666666"));
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        footer.setVisibility(GONE);
        mFooterView = footer;
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * In this stub success is ignored; SmartRefreshLayout passes it to its header, which shows a
     * failed state when it is false.
     */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        endRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        endLoadMore();
        return this;
    }

    @Override
    protected boolean canPull(int direction) {
        return direction > 0 || mLoadMoreListener != null;
    }

    @Override
    protected void notifyStart(int direction) {
        if (direction > 0) {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
