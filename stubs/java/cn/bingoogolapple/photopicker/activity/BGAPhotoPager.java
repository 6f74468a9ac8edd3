// Part of the stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.activity): the screen both preview
// activities share - black, a title bar on top, below it a pager showing one photo a page.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

final class BGAPhotoPager {
    // The black root with the title bar (right button may be null; the title view is tagged "title").
    static LinearLayout screen(Activity activity, Button right) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.addView(BGAPhotoPickerActivity.titleBar(activity, "", right));
        return root;
    }

    // Adds a pager over the photos (each gets onPhotoClick when given); onPageSelected runs on each turn.
    static ViewPager addPager(final Activity activity, LinearLayout root, final List<String> photos,
                              final View.OnClickListener onPhotoClick, final Runnable onPageSelected) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(photos.get(position)).into(iv);
                if (onPhotoClick != null) iv.setOnClickListener(onPhotoClick);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageSelected.run();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return pager;
    }

    // Turns to the intent's EXTRA_CURRENT_POSITION when that page exists.
    static void showCurrent(ViewPager pager, Intent in, int count) {
        int current = in.getIntExtra(BGAPhotoPreviewActivity.EXTRA_CURRENT_POSITION, 0);
        if (current >= 0 && current < count) pager.setCurrentItem(current, false);
    }
}
