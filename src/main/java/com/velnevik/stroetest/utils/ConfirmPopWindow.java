/*
 * A dropdown popup with two share entries. A tap dismisses it, picks the WeChat scene from the
 * tapped view's id and builds a web page message whose link carries goodsCommId. It then loads
 * goodsImg as a 120x120 bitmap for the thumbnail. The message is sent from Glide's callback, so
 * sending happens after the image load ends, whether it succeeds or fails. send passes the request
 * to the app-wide WeChat API object and shows a toast when that returns false.
 */
package com.velnevik.stroetest.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;

/**
 * The goods detail's "more" popup: shares the goods (name, jingle, first image and its detail
 * page) to a WeChat chat or to WeChat Moments.
 */
public class ConfirmPopWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private String goodsName;
    private String goodsDesc;
    private String goodsImg;
    private String goodsCommId;

    public ConfirmPopWindow(Context context, String goodsId, String goodsName, String goodsDesc, String goodsImg, String goodsCommId) {
        // The true argument makes the popup focusable, so it takes key events while shown.
        super(LayoutInflater.from(context).inflate(R.layout.confirm_pop_window, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.goodsName = goodsName;
        this.goodsDesc = goodsDesc;
        this.goodsImg = goodsImg;
        this.goodsCommId = goodsCommId;
        setOutsideTouchable(true);
        // A transparent background drawable (colour 0) lets the inflated layout show as it is,
        // while the popup still handles outside touches.
        setBackgroundDrawable(new ColorDrawable(0));
        getContentView().findViewById(R.id.tv_share_friend).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_share_circle).setOnClickListener(this);
    }

    /**
     * Shows the popup below the anchor.
     */
    public void showAtBottom(View anchor) {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Only these two views get this listener, so any id other than tv_share_friend is
        // tv_share_circle and selects Moments. tv_share_friend selects a chat.
        final int scene = v.getId() == R.id.tv_share_friend
                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.store.example/qrcode/detailsImgAn.html?goodsdetails_id=" + goodsCommId;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = goodsName;
        msg.description = goodsDesc;
        // The first goods image becomes the thumbnail; without it the page is shared bare.
        Glide.with(context).asBitmap().load(goodsImg).into(new CustomTarget<Bitmap>(120, 120) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                msg.setThumbImage(resource);
                send(msg, scene);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                send(msg, scene);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Adds the current time in milliseconds so each request carries its own transaction
        // string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // A false return means the request was not handed over; the toast then asks the user to
        // install WeChat.
        if (!MyApp.getInstance().api.sendReq(req)) {
            Toast.makeText(context, "分享失败，请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
