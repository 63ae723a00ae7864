/*
 * Lets the banner library draw its images through Glide. Each path it passes is cast to String, so
 * any other type throws ClassCastException.
 */
package com.velnevik.stroetest.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 轮播图传入的图片路径为String类型
        Glide.with(context).load((String) path).into(imageView);
    }
}
