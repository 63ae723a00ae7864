/*
 * Renders a chat transcript in a RecyclerView. Each row holds both a left (received) and a right
 * (sent) layout, and onBindViewHolder shows one side according to the message type. Within that
 * side, msgType 0 shows text and any other value shows an image. Received images load through
 * Glide from a file path, while sent images are decoded in place by getLoacalBitmap. Tapping an
 * image opens PictureSelector's external preview on the hosting ChatActivity1, using the shared
 * medias list. Header images on both sides go through setHearIamge.
 */
package com.velnevik.stroetest.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;
import com.velnevik.stroetest.util.GlideUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context mContext;
    private List<MessageBean> mMsgList;
    /**
     * Reused by both image click handlers. It is cleared and refilled with one LocalMedia on each
     * tap, so the preview always opens index 0 of a one-item list.
     */
    List<LocalMedia> medias = new ArrayList<>();


    /**
     * Keeps references to both sides' views, found once per inflated row, so binding only toggles
     * visibility and content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout leftLayout;
        LinearLayout rightLayout;

        TextView leftMsg;
        TextView rightMsg;
        ImageView ivLeftHeader, ivRightHeader;
        ImageView ivReceiveImg;
        ImageView ivSendImg;




        public ViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            leftMsg = view.findViewById(R.id.left_msg);
            rightMsg = view.findViewById(R.id.right_msg);
            ivLeftHeader = view.findViewById(R.id.iv_left_header);
            ivRightHeader = view.findViewById(R.id.iv_right_header);
            ivReceiveImg = view.findViewById(R.id.iv_receive_img);
            ivSendImg = view.findViewById(R.id.iv_send_img);
        }
    }

    /**
     * The context serves Glide and is cast to ChatActivity1 when an image is tapped, so it must be
     * that activity for previews to open. The list is held by reference and read on every bind.
     */
    public MessageAdapter(Context mContext, List<MessageBean> mMsgList) {
        this.mContext = mContext;
        this.mMsgList = mMsgList;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new MessageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageAdapter.ViewHolder holder, int position) {
        final MessageBean msg = mMsgList.get(position);

        // A row whose type matches neither constant is left untouched, so a recycled view keeps
        // whatever the previous message set.
        if (msg.getType() == MessageBean.TYPE_RECEIVED) {  //左边收到
            holder.leftLayout.setVisibility(View.VISIBLE);  //左侧布局显示
            holder.rightLayout.setVisibility(View.GONE);
            // Each branch sets the visibility of both the text view and the image view. Holders
            // are recycled, so leaving either unset would show a previous message's view.
            if (msg.getMsgType() == 0) {

                holder.leftMsg.setText(msg.getReceiverMessage());
                holder.leftMsg.setVisibility(View.VISIBLE);
                holder.ivReceiveImg.setVisibility(View.GONE);
                holder.leftLayout.setBackgroundResource(R.mipmap.chat_receive_bg_selected);


            } else {

                holder.leftMsg.setVisibility(View.GONE);
                holder.ivReceiveImg.setVisibility(View.VISIBLE);
                // The path is wrapped in a File, so getReceiver_message_img must name a local file
                // rather than a URL.
                Glide.with(mContext).load(new File(msg.getReceiver_message_img())).into(holder.ivReceiveImg);
                // A fresh listener is set on each bind, so the closure captures the current msg
                // instead of the one bound earlier to this holder.
                holder.ivReceiveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        medias.clear();
                        LocalMedia media = new LocalMedia();
                        media.setPath(msg.getReceiver_message_img());
                        medias.add(media);
                        // Throws ClassCastException if mContext is not a ChatActivity1.
                        PictureSelector.create((ChatActivity1) mContext)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(0, medias);
                    }
                });

                holder.leftLayout.setBackgroundResource(R.drawable.activity_bg_ann);

            }
            holder.ivLeftHeader.setVisibility(View.VISIBLE);
            holder.ivRightHeader.setVisibility(View.GONE);
            setHearIamge(holder.ivLeftHeader, 0, msg.getReceiverHeader());
        } else if

        (msg.getType() == MessageBean.TYPE_SENT) {   //右边发送

            holder.rightLayout.setVisibility(View.VISIBLE);  //右侧布局显示
            holder.leftLayout.setVisibility(View.GONE);
            if (msg.getMsgType() == 0) {

                holder.rightMsg.setText(msg.getSendMessage());
                holder.rightMsg.setVisibility(View.VISIBLE);
                holder.ivSendImg.setVisibility(View.GONE);
                holder.rightLayout.setBackgroundResource(R.mipmap.chat_sender_bg_selected);
            } else {
                holder.rightMsg.setVisibility(View.GONE);
                holder.ivSendImg.setVisibility(View.VISIBLE);
                // Decodes synchronously on the binding thread. When getLoacalBitmap returns null,
                // setImageBitmap clears the view.
                holder.ivSendImg.setImageBitmap(getLoacalBitmap(msg.getSend_message_img()));
                holder.ivSendImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        medias.clear();
                        LocalMedia media = new LocalMedia();
                        media.setPath(msg.getSend_message_img());
                        medias.add(media);
                        PictureSelector.create((ChatActivity1) mContext)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(0, medias);
                    }
                });
                holder.rightLayout.setBackgroundResource(R.drawable.activity_bg_ann);

            }
            holder.ivLeftHeader.setVisibility(View.GONE);
            holder.ivRightHeader.setVisibility(View.VISIBLE);
            setHearIamge(holder.ivRightHeader, 1, msg.getSendHeader());
        }
    }


    /**
     * Opens the file at the given path and decodes it, and try-with-resources closes the stream on
     * every exit. An IOException, including a missing file, is printed and yields null.
     * decodeStream itself returns null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream in = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in); ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    /**
     * Logs the URL at error level, then passes the view, the URL, a mipmap resource and the value
     * 10 to GlideUtil.LoadRoundImg.
     */
    private void setHearIamge(ImageView imageView, int flag, String url) {
        Log.e("MOMOMO", "看看头像-----" + url);
        GlideUtil.LoadRoundImg(mContext, imageView, url, R.mipmap.hdj_hongbaitusp, 10);
    }

    private void setImageView(String url, ImageView imgview, final int posi) {

    }


}
