package com.velnevik.stroetest.frament.shoppingutil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog showing the given view in the given style (R.style.RoundCornerDialog gives the
 * rounded frame). width and height are the window's size in pixels; 0 wraps the content.
 */
public class RoundCornerDialog extends Dialog {
    private final int width;
    private final int height;
    private final View contentView;

    public RoundCornerDialog(Context context, int width, int height, View contentView, @StyleRes int themeResId) {
        super(context, themeResId);
        this.width = width;
        this.height = height;
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        getWindow().setLayout(width == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : width,
                height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : height);
    }
}
