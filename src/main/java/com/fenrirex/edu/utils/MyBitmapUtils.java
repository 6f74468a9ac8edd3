package com.fenrirex.edu.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.edu.R;

/**
 * Shows a picture from an address or a resource in an ImageView (Glide), with the placeholder
 * picture while loading or when it fails.
 */
public class MyBitmapUtils {

    public static void display(ImageView imageView, String url) {
        // Follows the life of the ImageView's context.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                .into(imageView);
    }

    public static void display(ImageView imageView, int resId) {
        // Resource pictures get no placeholder or error picture.
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
