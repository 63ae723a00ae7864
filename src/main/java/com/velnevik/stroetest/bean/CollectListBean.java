/*
 * Holds a favorites list. Each entry carries both goods_id and goods_commonid, along with a name,
 * price string, int points and an image.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class CollectListBean {

    private List<FavoritesListBean> favorites_list;

    public List<FavoritesListBean> getFavorites_list() {
        return favorites_list;
    }

    /**
     * Same fields as ClassifyDataBean's listing entries, plus goods_id and without goods_advword.
     */
    public static class FavoritesListBean {

        private int goods_id;
        private int goods_commonid;
        private String goods_name;
        private String goods_price;
        private int points;
        private String goods_image;

        public int getGoods_id() {
            return goods_id;
        }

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
