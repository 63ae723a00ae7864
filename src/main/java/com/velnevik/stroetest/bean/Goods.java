/*
 * Holds one goods entry: two int fields, goods_commonid and ponits, and four strings for name,
 * advword, market price and image. There are no setters, so only reflective filling, as a JSON
 * mapper does, can set them, and missing keys leave 0 or null.
 */
package com.velnevik.stroetest.bean;

public class Goods {

    private int goods_commonid;
    private String goods_name;
    private String goods_advword;
    private String goods_marketprice;
    private int ponits;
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

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public int getPonits() {
        return ponits;
    }

    public String getGoods_image() {
        return goods_image;
    }
}
