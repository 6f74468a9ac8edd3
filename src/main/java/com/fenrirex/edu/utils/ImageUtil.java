package com.fenrirex.edu.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.edu.R;

/**
 * Loads a picture from an address into an ImageView, tied to the life of a screen or fragment.
 */
public class ImageUtil {

    /**
     * Shared by both forms: the default picture shows while loading and when loading fails.
     */
    private static final RequestOptions OPTIONS =
            new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img);

    public static void setImageUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(OPTIONS).into(imageView);
    }

    /**
     * Glide.with(fragment) stops the load with the fragment. The Context form follows the activity
     * or application.
     */
    public static void setImageUrl(Fragment fragment, ImageView imageView, String url) {
        Glide.with(fragment).load(url).apply(OPTIONS).into(imageView);
    }
}
