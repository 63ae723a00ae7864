/*
 * Drives the cart's expandable list, and the selection state lives in the beans themselves. Click
 * handlers flip each store's select_shop and each line's select flag, then call
 * notifyDataSetChanged, which is overridden here to also repaint the footer. The footer views are
 * passed in and wired once in the constructor. The quantity buttons change goods_num in place and
 * report it through OnChangeCountListener without redrawing. Both listeners must be set before the
 * user can tap delete or a quantity button.
 */
package com.velnevik.stroetest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.bean.CartDataBean;
import com.velnevik.stroetest.frament.shoppingutil.ToastUtil;
import com.velnevik.stroetest.ui.ConfirmOrderActivity;
import com.velnevik.stroetest.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart: one group per store, one child per goods line. Store and goods check boxes and the
 * select-all box in the footer select lines; the footer total is the sum of the selected lines.
 * The footer's checkout button opens ConfirmOrderActivity with the selected lines, and its delete
 * button hands over to the OnDeleteListener.
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ImageView ivSelectAll;
    private TextView tvTotalPrice;
    /**
     * Starts as an empty list so that the constructor's updateFooter call and isAllSelected work
     * before setData is called.
     */
    private List<CartDataBean.CartListBean> data = new ArrayList<>();
    private OnDeleteListener onDeleteListener;
    private OnChangeCountListener onChangeCountListener;

    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, Button btnOrder,
                              Button btnDelete, RelativeLayout rlTotalPrice, TextView tvTotalPrice) {
        this.context = context;
        this.ivSelectAll = ivSelectAll;
        this.tvTotalPrice = tvTotalPrice;

        // Select-all toggles against the current state. If every store is selected, everything is
        // cleared; otherwise everything is selected. With an empty cart, isAllSelected is false,
        // so a tap selects nothing but still redraws.
        llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !isAllSelected();
                for (CartDataBean.CartListBean shop : data) {
                    setShopSelect(shop, select);
                }
                notifyDataSetChanged();
            }
        });
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkout();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteListener.onDelete();
            }
        });
        // Paints the footer once for the empty starting data: an unchecked box and ￥0.00.
        updateFooter();
    }

    public void setData(List<CartDataBean.CartListBean> data) {
        // Keeps the caller's list rather than a copy, so the selection flags and quantities are
        // written into the caller's beans.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws the rows and the footer (select-all box and total).
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The footer is derived from the beans, so it has to be repainted on every data change.
        // Every click handler relies on this instead of touching the footer itself.
        updateFooter();
    }

    private void updateFooter() {
        ivSelectAll.setImageResource(isAllSelected()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // Sums price times quantity over the selected lines. For example, lines at 12.50 × 2 and 3
        // × 1 give ￥28.00. goods_price has to parse as a double.
        double total = 0;
        for (CartDataBean.CartListBean shop : data) {
            for (CartDataBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                if (goods.isSelect()) {
                    total += Double.parseDouble(goods.getGoods_price()) * goods.getGoods_num();
                }
            }
        }
        // The "0.00" pattern rounds to two places and always prints both, so an empty selection
        // shows 0.00.
        tvTotalPrice.setText("￥" + new DecimalFormat("0.00").format(total));
    }

    private boolean isAllSelected() {
        // An empty cart never counts as all selected, so the footer box shows unchecked.
        if (data.isEmpty()) {
            return false;
        }
        // Only the store flags are checked. This is enough because every click path that changes a
        // goods flag also recomputes or sets its store flag.
        for (CartDataBean.CartListBean shop : data) {
            if (!shop.isSelect_shop()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives the store and all of its lines the same flag, which keeps the store flag equal to
     * "every line selected".
     */
    private void setShopSelect(CartDataBean.CartListBean shop, boolean select) {
        shop.setSelect_shop(select);
        for (CartDataBean.CartListBean.GoodsBean goods : shop.getGoods()) {
            goods.setSelect(select);
        }
    }

    /**
     * Opens the order confirmation with "cartId" = "cart_id|quantity,..." of the selected lines.
     */
    private void checkout() {
        // Two selected lines with cart ids 7 and 9 and quantities 2 and 1 build "7|2,9|1". A comma
        // goes in only before the second and later entries.
        StringBuilder cartId = new StringBuilder();
        for (CartDataBean.CartListBean shop : data) {
            for (CartDataBean.CartListBean.GoodsBean goods : shop.getGoods()) {
                if (goods.isSelect()) {
                    if (cartId.length() > 0) {
                        cartId.append(",");
                    }
                    cartId.append(goods.getCart_id()).append("|").append(goods.getGoods_num());
                }
            }
        }
        // With nothing selected, a toast is shown and no screen is opened.
        if (cartId.length() == 0) {
            ToastUtil.makeText(context, "请选择要购买的商品");
            return;
        }
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        // The extras carry only this string and the flag, not the beans, so the next screen
        // rebuilds the order from cart ids and quantities.
        intent.putExtra("cartId", cartId.toString());
        intent.putExtra("ifcart", "1");
        context.startActivity(intent);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects every store's goods list to be non-null, and the same holds for updateFooter,
        // checkout and the select loops.
        return data.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The holder is built once per inflated row and kept as the view's tag, so recycled rows
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final CartDataBean.CartListBean shop = data.get(groupPosition);
        holder.tvStoreName.setText(shop.getStore_name());
        holder.ivSelectStore.setImageResource(shop.isSelect_shop()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // The listener is attached again on every bind because a recycled row may have shown
        // another store. It captures this position's bean.
        holder.llSelectStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling a store selects or clears all of its lines along with it.
                setShopSelect(shop, !shop.isSelect_shop());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // shop and goods are final so that the click handlers below act on this row's beans, even
        // after the row is recycled for another position.
        final CartDataBean.CartListBean shop = data.get(groupPosition);
        final CartDataBean.CartListBean.GoodsBean goods = shop.getGoods().get(childPosition);
        holder.tvGoodsName.setText(goods.getGoods_name());
        holder.tvGoodsPrice.setText("￥" + goods.getGoods_price());
        holder.tvGoodsNum.setText(String.valueOf(goods.getGoods_num()));
        GlideUtil.LoadImg(context, holder.ivGoodsImg, goods.getGoods_image(), R.mipmap.hdj_hongbaitusp);
        holder.ivSelectGoods.setImageResource(goods.isSelect()
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);

        holder.ivSelectGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only this line; the store flag is then recomputed from all of its lines.
                goods.setSelect(!goods.isSelect());
                // The store is selected exactly when all its goods are.
                boolean all = true;
                for (CartDataBean.CartListBean.GoodsBean g : shop.getGoods()) {
                    all = all && g.isSelect();
                }
                shop.setSelect_shop(all);
                notifyDataSetChanged();
            }
        });
        // The new quantity is kept in the line and sent on; the list redraws when the server
        // accepts it (ShoppingCartFragment.setContent).
        holder.tvSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1 here. At 1, a tap changes nothing and reports
                // nothing.
                if (goods.getGoods_num() > 1) {
                    goods.setGoods_num(goods.getGoods_num() - 1);
                    // String concatenation turns the int cart_id into the String the listener
                    // takes.
                    onChangeCountListener.onChangeCount(goods.getCart_id() + "", goods.getGoods_num());
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising is capped at goods_storage. With 5 in stock, a line at 5 shows a toast
                // instead of reaching 6.
                if (goods.getGoods_num() < goods.getGoods_storage()) {
                    goods.setGoods_num(goods.getGoods_num() + 1);
                    onChangeCountListener.onChangeCount(goods.getCart_id() + "", goods.getGoods_num());
                } else {
                    ToastUtil.makeText(context, "库存不足");
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; all interaction goes through the click listeners
        // set in the bind methods.
        return false;
    }

    /**
     * Caches the views of one store row, found by id in item_shopping_car_group.
     */
    static class GroupViewHolder {
        LinearLayout llSelectStore;
        ImageView ivSelectStore;
        TextView tvStoreName;

        GroupViewHolder(View view) {
            llSelectStore = view.findViewById(R.id.ll_select_store);
            ivSelectStore = view.findViewById(R.id.iv_select_store);
            tvStoreName = view.findViewById(R.id.tv_store_name);
        }
    }

    /**
     * Caches the views of one goods row, found by id in item_shopping_car_child.
     */
    static class ChildViewHolder {
        ImageView ivSelectGoods;
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvSubtract;
        TextView tvGoodsNum;
        TextView tvAdd;

        ChildViewHolder(View view) {
            ivSelectGoods = view.findViewById(R.id.iv_select_goods);
            ivGoodsImg = view.findViewById(R.id.iv_goods_img);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
            tvSubtract = view.findViewById(R.id.tv_subtract);
            tvGoodsNum = view.findViewById(R.id.tv_goods_num);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }

    /**
     * Called by the footer delete button. The adapter removes nothing itself, so the listener
     * decides what to delete.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Receives the cart id as a String together with the quantity that is already stored in the
     * bean.
     */
    public interface OnChangeCountListener {
        void onChangeCount(String cartId, int goodNumber);
    }

    public void setOnChangeCountListener(OnChangeCountListener onChangeCountListener) {
        this.onChangeCountListener = onChangeCountListener;
    }
}
