/*
 * Wraps a list of GoodsListBean entries, each with an int goods_commonid and points and strings
 * for name, advword, price and image. The list and every string are null when absent, and the ints
 * read as 0.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class HomeDataBean {

    /**
     * Callers should null-check before iterating, because a missing key gives null, not an empty
     * list.
     */
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {

        private int goods_commonid;
        private String goods_name;
        private String goods_advword;
        private String goods_price;
        private int points;
        private String goods_image;

        public int getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_advword() {
            return goods_advword;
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
