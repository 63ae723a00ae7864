/*
 * Plays slide animations on the content view it records in setContentView. onStart sizes the
 * window and slides the content in; dismiss slides it out and closes only afterwards. The three
 * setters must run before show to take effect on that showing.
 */
package com.velnevik.stroetest.specifications;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet dialog: full width, heightParam pixels high; its content slides up over
 * inDuration ms when shown and back down over outDuration ms before it is dismissed.
 */
public class MyDialog extends Dialog {

    private int inDuration;
    private int outDuration;
    private int heightParam = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View contentView;

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void inDuration(int inDuration) {
        this.inDuration = inDuration;
    }

    public void outDuration(int outDuration) {
        this.outDuration = outDuration;
    }

    public void heightParam(int heightParam) {
        this.heightParam = heightParam;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Kept for the animations; only this View overload records it.
        contentView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightParam);
        contentView.setTranslationY(heightParam);
        contentView.animate().translationY(0).setDuration(inDuration).start();
    }

    @Override
    public void dismiss() {
        // Slides down by the view's laid-out height, e.g. 600 px, so the content leaves the window
        // fully.
        contentView.animate().translationY(contentView.getHeight()).setDuration(outDuration)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Calls Dialog's own dismiss; a plain dismiss() would re-enter this
                        // override and start the animation again.
                        MyDialog.super.dismiss();
                    }
                }).start();
    }
}
