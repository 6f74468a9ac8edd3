// Stand-in for com.mylhyl.crlayout.SwipeRefreshAdapterView (only what the project calls): a support
// SwipeRefreshLayout around a scrolling list view that also loads more: when the list is scrolled to its
// last item it shows a "loading" footer and calls OnListLoadListener.onListLoad once, until
// setLoading(false). Pull-to-refresh is the SwipeRefreshLayout's own (setOnRefreshListener/setRefreshing).
package com.mylhyl.crlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class SwipeRefreshAdapterView<T extends View> extends SwipeRefreshLayout {

    public interface OnListLoadListener {
        void onListLoad();
    }

    private final T mScrollView;
    private final TextView mLoadView;
    private OnListLoadListener mListLoadListener;
    private boolean mLoading;

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = createScrollView(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(mScrollView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadView = new TextView(context);
        mLoadView.setText("正在加载...");
        mLoadView.setTextColor(Color.parseColor("#666666"));
        mLoadView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        mLoadView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLoadView.setPadding(0, pad, 0, pad);
        mLoadView.setVisibility(GONE);
        frame.addView(mLoadView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createScrollView(Context context, AttributeSet attrs);

    /** The list inside the layout. */
    protected T getScrollView() {
        return mScrollView;
    }

    /** Pull-to-refresh starts only while the list is at its top. */
    @Override
    public boolean canChildScrollUp() {
        return mScrollView.canScrollVertically(-1);
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        mListLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        mLoadView.setVisibility(loading ? VISIBLE : GONE);
    }

    /** Called by the subclass when the list shows its last item. */
    protected void onScrolledToLast() {
        if (mLoading || isRefreshing() || mListLoadListener == null) {
            return;
        }
        setLoading(true);
        mListLoadListener.onListLoad();
    }
}
