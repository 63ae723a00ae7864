// Stand-in for youth Banner 1.4 (com.youth.banner): the app's hook that loads one slide's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
