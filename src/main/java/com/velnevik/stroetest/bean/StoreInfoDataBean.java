/*
 * Models a store page reply: a StoreInfoBean with name and logo text, plus a list of GoodsListBean
 * entries. Either part is null when its key is absent.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class StoreInfoDataBean {

    private StoreInfoBean store_info;
    /**
     * The list is null rather than empty when the key is missing, so check before iterating.
     */
    private List<GoodsListBean> goods_list;

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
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

    /**
     * This GoodsListBean has no goods_advword, unlike the same-named class in HomeDataBean, so
     * code written for that class cannot read that field here.
     */
    public static class GoodsListBean {

        private int goods_commonid;
        private String goods_name;
        private String goods_price;
        private int points;
        private String goods_image;

        public int getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getPoints() {
            return points;
        }

        public String getGoods_image() {
            return goods_image;
        }
    }
}
