/*
 * Shows a list of Management records, binding only each record's name into the txtshan text view
 * of an item_management row. The list passed to the constructor is kept by reference and read on
 * every bind and count.
 */
package com.velnevik.stroetest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.Management;

import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ViewHolder> {

    /**
     * Backing list. getItemCount returns its size, so the list must be non-null before the first
     * layout.
     */
    private List<Management> mFruitList;

    static class ViewHolder extends RecyclerView.ViewHolder {
        View fruitView;
        TextView fruitName;
        public ViewHolder(View view) {
            super(view);
            fruitView = view;
            // Looked up once per inflated row, so binding only sets text.
            fruitName = view.findViewById(R.id.txtshan);
        }
    }

    @Override
    public ManagementAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_management, parent, false);
        return new ManagementAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ManagementAdapter.ViewHolder holder, int position) {
        // Reads the record at the bound position; only its name is displayed.
        Management fruit = mFruitList.get(position);
        holder.fruitName.setText(fruit.getName());
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    /**
     * Stores the caller's list itself, so later edits to it appear after the owner notifies the
     * adapter.
     */
    public ManagementAdapter(List<Management> fruitList) {
        mFruitList = fruitList;
    }
}
