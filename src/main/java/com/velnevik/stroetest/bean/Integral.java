package com.velnevik.stroetest.bean;

public class Integral {

    private int goods_commonid;
    private String goods_name;
    private String goods_price;
    /**
     * A bare file name; the home strip always builds the URL from it.
     */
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

    public String getGoods_image() {
        return goods_image;
    }
}
