/*
 * Wraps a ViewPager that shows one image per URL, each loaded through MyBitmapUtils over a default
 * picture. setPages rebuilds the adapter. startTurning posts a runnable on this view that advances
 * one page and reposts itself while turning is true. stopTurning, or detaching from the window,
 * clears the flag and the pending post. Taps report the page index to the listener.
 */
package com.fenrirex.edu.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenrirex.edu.R;
import com.fenrirex.edu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page banner: pictures that page by themselves every few seconds and report a tap on the
 * shown picture.
 */
public class MyConvenientBanner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<String> images = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Delay between pages in ms, copied from startTurning so the runnable can repost with it.
     */
    private long turningTime = 0;
    private boolean turning;

    private final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            // With one image or none there is nothing to page to, so the loop ends; startTurning
            // must be called again after new pages are set.
            if (turning && images.size() > 1) {
                // Wraps to the first page: with 3 images, item 2 becomes (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, turningTime);
            }
        }
    };

    public MyConvenientBanner(Context context) {
        this(context, null);
    }

    public MyConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Gives the pager an id, which view state saving keys on.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pictures to show (their addresses), first one shown.
     */
    public MyConvenientBanner setPages(List<String> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        // A new adapter resets the pager to the first page and builds its pages from the new list.
        viewPager.setAdapter(new BannerAdapter());
        return this;
    }

    public MyConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public MyConvenientBanner startTurning(long autoTurningTime) {
        // Clearing first keeps repeated calls from stacking two posted runnables.
        stopTurning();
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(turnRunnable, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnRunnable);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the posted loop so it does not keep paging a view that is no longer on screen.
        stopTurning();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The default picture is set before the load starts.
            imageView.setImageResource(R.drawable.default_img);
            MyBitmapUtils.display(imageView, images.get(position));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
