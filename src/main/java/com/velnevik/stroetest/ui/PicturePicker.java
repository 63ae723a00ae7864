package com.velnevik.stroetest.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a form sends with its text: picked through the image picker and shown as
 * thumbnails in a row of the form.
 */
class PicturePicker {
    private static final int REQUEST_PICTURES = 188;
    final List<String> paths = new ArrayList<>();
    private final Activity activity;
    private final LinearLayout row;

    PicturePicker(Activity activity, LinearLayout row) {
        this.activity = activity;
        this.row = row;
    }

    void pick() {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .forResult(REQUEST_PICTURES);
    }

    /** Takes the pictures of the picker's result; other results are not its own. */
    void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURES) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(media.getPath());
                ImageView iv = new ImageView(activity);
                int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 9;
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(iv, params);
                GlideUtil.LoadImg(activity, iv, media.getPath(), R.mipmap.hdj_hongbaitusp);
            }
        }
    }
}
