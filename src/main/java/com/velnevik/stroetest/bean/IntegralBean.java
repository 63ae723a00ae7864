/*
 * Holds one item's data: two int ids and five strings (advword, price, name, image, points), each
 * with a plain getter and setter.
 */
package com.velnevik.stroetest.bean;

public class IntegralBean {

    /**
     * pgoods_id and pgoods_commonid are separate values and both default to 0 when never set.
     */
    private int pgoods_id;
    private int pgoods_commonid;
    private String pgoods_advword;
    /**
     * Price and points are kept as text, so they must be parsed before any arithmetic. Compared as
     * strings, "10" sorts before "9".
     */
    private String pgoods_price;
    private String pgoods_name;
    private String pgoods_image;
    /**
     * Null until set; not checked to be numeric.
     */
    private String pgoods_points;

    public int getPgoods_id() {
        return pgoods_id;
    }

    public void setPgoods_id(int pgoods_id) {
        this.pgoods_id = pgoods_id;
    }

    public int getPgoods_commonid() {
        return pgoods_commonid;
    }

    public void setPgoods_commonid(int pgoods_commonid) {
        this.pgoods_commonid = pgoods_commonid;
    }

    public String getPgoods_advword() {
        return pgoods_advword;
    }

    public void setPgoods_advword(String pgoods_advword) {
        this.pgoods_advword = pgoods_advword;
    }

    public String getPgoods_price() {
        return pgoods_price;
    }

    public void setPgoods_price(String pgoods_price) {
        this.pgoods_price = pgoods_price;
    }

    public String getPgoods_name() {
        return pgoods_name;
    }

    public void setPgoods_name(String pgoods_name) {
        this.pgoods_name = pgoods_name;
    }

    public String getPgoods_image() {
        return pgoods_image;
    }

    public void setPgoods_image(String pgoods_image) {
        this.pgoods_image = pgoods_image;
    }

    public String getPgoods_points() {
        return pgoods_points;
    }

    public void setPgoods_points(String pgoods_points) {
        this.pgoods_points = pgoods_points;
    }
}
