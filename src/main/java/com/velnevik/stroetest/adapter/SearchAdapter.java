/*
 * Lays out search items as image cards whose ImageView is sized once per holder: half the display
 * width wide, with a random height. Each item supplies a drawable resource id and a name. Tapping
 * the card or its image shows a toast naming the item.
 */
package com.velnevik.stroetest.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.Searchbean;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<Searchbean> mFruitList;
    private int itemWidth;
    private Context context;
    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        ImageView fruitImage;
        TextView fruitName;
        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            fruitImage = view.findViewById(R.id.iconser);
            fruitName = view.findViewById(R.id.texter);
            //设置ImageView的宽高：半屏宽，随机高度
            int width = ((Activity) fruitImage.getContext()).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = fruitImage.getLayoutParams();
            layoutParams.width = width / 2;
            // Math.random() is in [0, 1), so the height ranges from 400 to 799 pixels after
            // truncation; on a 1080-pixel display the width is 540. The size is set only in the
            // constructor, so a recycled holder keeps its height for whatever item it later shows.
            layoutParams.height = (int) (Math.random() * 400 + 400);
            fruitImage.setLayoutParams(layoutParams);
        }
    }
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);
        final SearchAdapter.ViewHolder holder = new SearchAdapter.ViewHolder(view);
        holder.fruitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it follows the item currently bound.
                int position = holder.getAdapterPosition();
                Searchbean fruit = mFruitList.get(position);
                Toast.makeText(v.getContext(),"你点击了View"+fruit.getName(),Toast.LENGTH_SHORT).show();
            }
        });

        holder.fruitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                Searchbean fruit = mFruitList.get(position);
                Toast.makeText(v.getContext(),"你点击了图片"+fruit.getName(),Toast.LENGTH_SHORT).show();

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchAdapter.ViewHolder holder, int position) {
        Searchbean fruit = mFruitList.get(position);
        // getImageId must return a drawable resource id, which setImageResource loads
        // synchronously.
        holder.fruitImage.setImageResource(fruit.getImageId());
        holder.fruitName.setText(fruit.getName());
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    public SearchAdapter(List<Searchbean> fruitList) {
        mFruitList = fruitList;
    }
}
