/*
 * Models one goods detail reply as a tree. The top object holds strings, nested GoodsInfoBean,
 * Storeinfo, GoodsHairInfoBean and GevalImagesBean objects, and two lists. Nothing here parses or
 * validates: each getter hands back whatever was filled, so a nested getter returns null when its
 * key is absent.
 */
package com.velnevik.stroetest.bean;

import java.util.List;

public class GoodsDetail {

    /**
     * This is a String rather than a boolean, so callers must compare its text; nothing here maps
     * it to true or false.
     */
    private String is_favorate;
    /**
     * Comma-separated image URLs.
     */
    private String goods_image;
    private String im_account;
    private GoodsInfoBean goods_info;
    private Storeinfo store_info;
    private GoodsHairInfoBean goods_hair_info;
    /**
     * A single comment object, not a list.
     */
    private GevalImagesBean geval_images;
    private List<Goodscommend> goods_commend_list;
    /**
     * mb_body is a list of one-field objects, so reading its text means calling getValue on each
     * element.
     */
    private List<Mbbody> mb_body;

    public String getIs_favorate() {
        return is_favorate;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getIm_account() {
        return im_account;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public Storeinfo getStore_info() {
        return store_info;
    }

    public GoodsHairInfoBean getGoods_hair_info() {
        return goods_hair_info;
    }

    public GevalImagesBean getGeval_images() {
        return geval_images;
    }

    public List<Goodscommend> getGoods_commend_list() {
        return goods_commend_list;
    }

    public List<Mbbody> getMb_body() {
        return mb_body;
    }

    public static class GoodsInfoBean {

        private int goods_id;
        /**
         * Both ids are ints here, while Goodscommend keeps goods_commonid as a String, so moving
         * an id between them needs Integer.parseInt or String.valueOf.
         */
        private int goods_commonid;
        private String goods_name;
        private String goods_advword;
        /**
         * Prices here are float, unlike the String prices in the other beans. A value such as
         * 19.99 is held as the nearest float, so sums can show small rounding errors even though
         * Float.toString still prints 19.99.
         */
        private float goods_price;
        private float goods_marketprice;
        private int points;
        /**
         * The sales count is an int and reads as 0 when absent.
         */
        private int goods_salenum;

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_advword() {
            return goods_advword;
        }

        public float getGoods_price() {
            return goods_price;
        }

        public float getGoods_marketprice() {
            return goods_marketprice;
        }

        public int getPoints() {
            return points;
        }

        public int getGoods_salenum() {
            return goods_salenum;
        }
    }

    public static class Storeinfo {

        private int store_id;
        private String store_name;
        private String store_logo;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }
    }

    public static class GoodsHairInfoBean {

        private String content;
        /**
         * Kept as a String rather than a boolean or int, so its values are compared as text.
         */
        private String if_store_cn;
        private String area_name;

        public String getContent() {
            return content;
        }

        public String getIf_store_cn() {
            return if_store_cn;
        }

        public String getArea_name() {
            return area_name;
        }
    }

    public static class GevalImagesBean {

        private String member_avatar;
        private String geval_frommembername;
        private String geval_content;

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getGeval_frommembername() {
            return geval_frommembername;
        }

        public String getGeval_content() {
            return geval_content;
        }
    }

    public static class Goodscommend {

        private String goods_commonid;
        private String goods_name;
        private String goods_price;
        private String goods_image_url;

        public String getGoods_commonid() {
            return goods_commonid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }
    }

    public static class Mbbody {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
