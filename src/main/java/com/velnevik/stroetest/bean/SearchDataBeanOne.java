/*
 * Models a paged search reply: a list of GoodsStroeListBean goods entries and a hasmore flag.
 * SearchResultBean has the same shape but separate types, so a change to one class leaves the
 * other unchanged, and instances cannot be swapped between them.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class SearchDataBeanOne {

    /**
     * The JSON key is spelled "stroe".
     */
    private List<GoodsStroeListBean> goods_stroe_list;
    /**
     * Primitive boolean, so a missing key reads as false.
     */
    private boolean hasmore;

    public List<GoodsStroeListBean> getGoods_stroe_list() {
        return goods_stroe_list;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public static class GoodsStroeListBean {

        /**
         * The id is an int and reads as 0 when absent, while each string field here is null.
         */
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
