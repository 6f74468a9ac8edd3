// Not a library class: a shared helper of two stand-ins, com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
// and com.scwang.smartrefresh.layout.SmartRefreshLayout - the pull mechanics both have. It wraps one content
// view; pulling down past a threshold while the content is at its top shows the header and starts a refresh,
// pulling up at its bottom shows the footer and starts a load-more; endRefresh/endLoadMore end them.
package stubsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public abstract class PullRefreshFrame extends FrameLayout {

    protected View mHeaderView;
    protected View mFooterView;
    protected boolean mRefreshing;
    protected boolean mLoadingMore;

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    protected PullRefreshFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull needed to start a refresh or load-more is a fixed 60dp here, whatever the
        // header's height; both libraries measure the trigger against the header's height.
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    /** Whether a pull down (1) or up (-1) may start now. */
    protected abstract boolean canPull(int direction);

    /** Makes sure the header (and, for a load-more, the footer) exists. */
    protected abstract void prepareParts(boolean forLoadMore);

    /** Tells the listener a refresh (1) or load-more (-1) started. */
    protected abstract void notifyStart(int direction);

    /** Whether the header floats over the content (the content stays put when pulled down). */
    protected boolean floatsHeader() {
        return false;
    }

    protected int footerHeight() {
        return heightOf(mFooterView, getWidth());
    }

    protected static int heightOf(View view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    protected void endRefresh() {
        mRefreshing = false;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        resetContent();
    }

    protected void endLoadMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
        resetContent();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private void resetContent() {
        View content = content();
        if (content != null && !mRefreshing && !mLoadingMore) {
            content.setTranslationY(0);
        }
    }

    private int directionOf(float dy) {
        View content = content();
        if (content == null || mRefreshing || mLoadingMore) {
            return 0;
        }
        if (dy > mTouchSlop && canPull(1) && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && canPull(-1) && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = directionOf(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    mDragDirection = directionOf(dy);
                }
                View content = content();
                if (content != null && mDragDirection != 0 && !(floatsHeader() && mDragDirection > 0)) {
                    float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    // While dragging, the content moves by half the finger's travel and the header
                    // stays hidden until release; in both libraries the header comes into view as
                    // it is pulled, and release animates the content rather than setting its
                    // offset at once.
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragDirection > 0 && dy >= mTriggerDistance) {
                    startRefresh();
                } else if (mDragDirection < 0 && -dy >= mTriggerDistance) {
                    startLoadMore();
                } else {
                    resetContent();
                }
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                resetContent();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        prepareParts(false);
        mRefreshing = true;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(VISIBLE);
            mHeaderView.bringToFront();
        }
        View content = content();
        if (content != null) {
            int headerHeight = mHeaderView != null ? heightOf(mHeaderView, getWidth()) : 0;
            content.setTranslationY(floatsHeader() ? 0 : headerHeight);
        }
        notifyStart(1);
    }

    private void startLoadMore() {
        prepareParts(true);
        mLoadingMore = true;
        mFooterView.setVisibility(VISIBLE);
        mFooterView.bringToFront();
        View content = content();
        if (content != null) {
            content.setTranslationY(-footerHeight());
        }
        notifyStart(-1);
    }
}
