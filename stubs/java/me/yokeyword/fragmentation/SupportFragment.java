// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment (only what the project calls),
// a support Fragment that reports when it becomes visible to the user: after resume, on show/hide,
// and on the ViewPager's user-visible hint. The first time it shows, onLazyInitView runs first.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !isHidden()) {
            dispatchSupportVisible(isVisibleToUser);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    /** Runs once, the first time the fragment becomes visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Runs each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Runs each time the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    /** The animations used when a transaction with an open/close transition adds or removes this fragment. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        int res = 0;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            FragmentAnimator animator = onCreateFragmentAnimator();
            if (animator != null) {
                boolean open = transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
                res = open ? (enter ? animator.getEnter() : animator.getExit())
                        : (enter ? animator.getPopEnter() : animator.getPopExit());
            }
        }
        if (res != 0 && getContext() != null) {
            return AnimationUtils.loadAnimation(getContext(), res);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
}
