/*
 * Carries one seller record: identifiers, a name, an admin marker and a last login value, each
 * read and set through a matching accessor pair with no checks or conversion.
 */
package com.velnevik.stroetest.bean;

public class SearchStoreBean {

    private int seller_id;
    private String seller_name;
    private int member_id;
    private int sellergroup_id;
    private int store_id;
    /**
     * is_admin is an int rather than a boolean, so any value, nonzero or negative, passes through
     * unchanged.
     */
    private int is_admin;
    /**
     * Like every other int field here, it reads as 0 when never set.
     */
    private int last_logintime;

    public int getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getSellergroup_id() {
        return sellergroup_id;
    }

    public void setSellergroup_id(int sellergroup_id) {
        this.sellergroup_id = sellergroup_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getLast_logintime() {
        return last_logintime;
    }

    public void setLast_logintime(int last_logintime) {
        this.last_logintime = last_logintime;
    }
}
