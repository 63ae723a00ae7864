/*
 * Wraps Glide requests that load a URL into an ImageView, using one drawable resource both while
 * loading and when the load fails. The three methods differ only in the transform: none, a circle
 * crop, or rounded corners whose radius is converted from dp to pixels. Each call is bound to the
 * given context through Glide.with.
 */
package com.velnevik.stroetest.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide: plain, circle-cropped, and with rounded corners. The image
 * resource shows while loading and when the load fails.
 */
public class GlideUtil {

    public static void LoadImg(Context context, ImageView imageView, String url, @DrawableRes int errorRes) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(errorRes).error(errorRes))
                .into(imageView);
    }

    public static void LoadCircleImg(Context context, ImageView imageView, String url, @DrawableRes int placeholderRes) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * radius is in dp.
     */
    public static void LoadRoundImg(Context context, ImageView imageView, String url, @DrawableRes int placeholderRes, float radius) {
        // Converts dp to pixels and rounds to the nearest whole pixel: radius 8 at density 2.75
        // gives 8 * 2.75 + 0.5 = 22.5, which truncates to 22.
        int radiusPx = (int) (radius * context.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)).placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
