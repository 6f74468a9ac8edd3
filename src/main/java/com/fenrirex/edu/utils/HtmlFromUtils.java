/*
 * Shows HTML in a TextView. Each image is first drawn as an empty placeholder drawable while Glide
 * loads the picture. When the picture arrives, the placeholder gets the bitmap and a size, and the
 * TextView's text is set again so the layout makes room for it. Pictures wider than the view's
 * inner width are scaled down to fit it.
 */
package com.fenrirex.edu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows HTML text (question stems, explanations) in a TextView; its pictures are fetched and put in
 * place when they arrive.
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(final Context context, final TextView textView, String html) {
        // Null HTML clears the view instead of being parsed.
        if (html == null) {
            textView.setText("");
            return;
        }
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Html.fromHtml needs a drawable at once, so an empty wrapper is returned now and
                // filled in later; its bounds start empty, so it takes up no space until the
                // picture arrives.
                final UrlDrawable urlDrawable = new UrlDrawable();
                Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // This is the width left for text inside the padding; it is 0 or less
                        // before the view is laid out, and in that case no scaling is done.
                        int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (max > 0 && width > max) {
                            // Keeps the aspect ratio using integer math: an 800x600 picture in a
                            // 400 px wide area becomes 400x300.
                            height = height * max / width;
                            width = max;
                        }
                        drawable.setBounds(0, 0, width, height);
                        urlDrawable.drawable = drawable;
                        // Both sets of bounds are needed: the wrapper's bounds set the space it
                        // takes in the text, and the inner drawable's bounds set where it paints.
                        urlDrawable.setBounds(0, 0, width, height);
                        // Setting the same text again makes the TextView measure and draw again,
                        // now using the wrapper's new size.
                        textView.setText(textView.getText());
                    }
                });
                return urlDrawable;
            }
        }, null));
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the picture has arrived.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
