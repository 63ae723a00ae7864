/*
 * Holds a reply with money and points as strings, the cart lines grouped by store, and one
 * delivery address. Each group pairs store_info (name and logo) with its goods lines, which carry
 * name, price, store name, quantity and image. The beans have only getters and no selection flags,
 * unlike CartDataBean's nesting of the same kind.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class CartCBean {

    /**
     * points and money are numeric strings: the screen reads them with Double.parseDouble.
     */
    private String points;
    private String money;
    private List<CartListBean> cart_list;
    /**
     * A single object, not a list. Its fields are those of AddressListDataBean's addresses without
     * the id.
     */
    private AddressBean address;

    public String getPoints() {
        return points;
    }

    public String getMoney() {
        return money;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {

        private String address_realname;
        private String address_mob_phone;
        private String address_is_default;
        private String area_info;
        private String address_detail;

        public String getAddress_realname() {
            return address_realname;
        }

        public String getAddress_mob_phone() {
            return address_mob_phone;
        }

        public String getAddress_is_default() {
            return address_is_default;
        }

        public String getArea_info() {
            return area_info;
        }

        public String getAddress_detail() {
            return address_detail;
        }
    }

    /**
     * One store group of the reply.
     */
    public static class CartListBean {

        private List<GoodsListBean> goods_list;
        /**
         * Store data sits in its own object here, while CartDataBean keeps store_name directly on
         * the group.
         */
        private StoreInfoBean store_info;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public static class StoreInfoBean {

            private String store_name;
            private String store_logo;

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_price;
            /**
             * Each line repeats its store's name, so it can be shown without its group.
             */
            private String store_name;
            /**
             * The quantity is an int while the price stays a string, so the price must be parsed
             * before being multiplied by this.
             */
            private int goods_num;
            private String goods_image;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getStore_name() {
                return store_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_image() {
                return goods_image;
            }
        }
    }
}
