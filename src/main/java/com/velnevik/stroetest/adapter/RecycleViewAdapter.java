/*
 * Shows goods search results. Each row binds a goods record's advertising word, name, market price
 * and points, and loads its image with Glide using rounded corners and an error image. Tapping the
 * image starts DetailActivity with the goods common id in the "extra" extra. GetLocalOrNetBitmap
 * separately downloads a bitmap on a worker thread while the caller waits, passing the result
 * through the bitmap field.
 */
package com.velnevik.stroetest.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.Goods;
import com.velnevik.stroetest.ui.DetailActivity;
import com.velnevik.stroetest.util.SubStringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {
    private List<Goods> mFruitList;
    /**
     * Hand-off slot written by the download thread in GetLocalOrNetBitmap and read by the caller
     * after join; nothing else in the class touches it.
     */
    private Bitmap bitmap;
    /**
     * Supplied by the constructor and used for every Glide request, so the image loads follow that
     * context's lifecycle rather than each view's.
     */
    private Context context;
    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage;
        TextView fruitName,text,textMonet,textJifen;
        float itemWidth;
        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            fruitImage = view.findViewById(R.id.iconser);
            fruitName = view.findViewById(R.id.textrt);
            text = view.findViewById(R.id.texter);
            textMonet = view.findViewById(R.id.textMonet);
            textJifen = view.findViewById(R.id.text_jifen);
        }
    }
    @Override
    public RecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);
        final RecycleViewAdapter.ViewHolder holder = new RecycleViewAdapter.ViewHolder(view);
        holder.fruitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
            }
        });

        // Listeners are attached once, when the holder is created. The position is looked up at
        // tap time with getAdapterPosition, so it matches the item currently shown.
        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                Goods fruit = mFruitList.get(position);
                Intent intent = new Intent(v.getContext(), DetailActivity.class);
                // The id is sent as a String under the key "extra", so DetailActivity must read a
                // String extra with that key.
                intent.putExtra("extra", String.valueOf(fruit.getGoods_commonid()));
                v.getContext().startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleViewAdapter.ViewHolder holder, int position) {
        Goods fruit = mFruitList.get(position);
        holder.fruitName.setText(fruit.getGoods_advword());
        holder.text.setText(fruit.getGoods_name());
        // String.valueOf turns the price into text. The same "￥"-prefixed string is set first and
        // then passed to SubStringUtils.setTextSize with 18 and 14.
        String monet = String.valueOf(fruit.getGoods_marketprice());
        holder.textMonet.setText("￥"+monet);

        //积分
        holder.textJifen.setText("积分："+fruit.getPonits());
        SubStringUtils.setTextSize(holder.textMonet, "￥" + monet, 18, 14);
        // On load failure Glide shows ditu_show; RoundedCorners(1) rounds the corners with a
        // one-pixel radius.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.ditu_show).transform(new RoundedCorners(1));
        //使用glide加载图片
        Glide.with(context)
                .load(fruit.getGoods_image())
                .apply(requestOptions)
                .into(holder.fruitImage);
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Holds the caller's list by reference, so changes to it appear after the owner notifies the
     * adapter.
     */
    public RecycleViewAdapter(List<Goods> fruitList, Context context) {
        mFruitList = fruitList;
        this.context =context;
    }

    /**
     * The caller waits for the whole download, because join blocks until the worker ends. Returns
     * null when the URL is malformed, when the connection or read fails, or when the data cannot
     * be decoded.
     */
    public Bitmap GetLocalOrNetBitmap(final String url) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    // A malformed URL ends the worker at once, leaving bitmap at the null set
                    // before start.
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // Written from the worker thread; join in the caller makes this write visible
                    // before bitmap is returned.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Clearing before start means a failed download returns null rather than a bitmap left
        // over from an earlier call.
        bitmap = null;
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
      return bitmap;
    }
}
