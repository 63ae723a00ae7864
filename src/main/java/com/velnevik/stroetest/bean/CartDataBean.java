/*
 * Holds the cart reply as store groups, each with goods lines, and also serves as the cart
 * screen's model. ShoppingCarAdapter writes select_shop and select into these beans and changes
 * goods_num in place when quantities change.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class CartDataBean {

    private List<CartListBean> cart_list;

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    /**
     * clone() is shallow: the copy shares the goods list until setGoods gives it its own.
     */
    public static class CartListBean implements Cloneable {

        private String store_name;
        private List<GoodsBean> goods;
        /**
         * Kept equal to "every line selected" by ShoppingCarAdapter's click handlers.
         */
        private boolean select_shop;

        public String getStore_name() {
            return store_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public boolean isSelect_shop() {
            return select_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.select_shop = select_shop;
        }

        @Override
        public CartListBean clone() {
            try {
                // Object.clone copies field by field, so the copy shares the goods list and every
                // GoodsBean in it. A select flag set through either group shows in both.
                return (CartListBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot be thrown, since the class implements Cloneable. It is rethrown as an
                // error rather than returned as null.
                throw new AssertionError(e);
            }
        }

        public static class GoodsBean {

            /**
             * An int, passed on as a String by the adapter's count listener and as part of the
             * checkout cartId string.
             */
            private int cart_id;
            private String goods_name;
            private String goods_price;
            private int goods_num;
            /**
             * The upper bound for goods_num when the cart's add button is tapped.
             */
            private int goods_storage;
            private String goods_image;
            /**
             * select and select_shop are the cart screen's own ticks; the server need not send them.
             */
            private boolean select;

            public int getCart_id() {
                return cart_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            /**
             * The only goods field besides select that has a setter. The adapter changes it before
             * the server has answered.
             */
            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
