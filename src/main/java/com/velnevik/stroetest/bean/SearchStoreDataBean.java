/*
 * Holds one flat record with no list or nesting: store name, price and image as strings, and
 * points as an int. Missing keys leave null or 0.
 */
package com.velnevik.stroetest.bean;

public class SearchStoreDataBean {

    private String store_name;
    private String goods_price;
    private int points;
    private String goods_image;

    public String getStore_name() {
        return store_name;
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
