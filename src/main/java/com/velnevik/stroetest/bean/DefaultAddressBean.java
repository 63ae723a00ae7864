/*
 * Holds one address record, an int address_id plus four text fields, read through getters only.
 * With no setters or constructor, absent values stay at Java defaults: 0 for the id and null for
 * each string.
 */
package com.velnevik.stroetest.bean;

public class DefaultAddressBean {

    private int address_id;
    private String address_realname;
    private String address_mob_phone;
    private String area_info;
    private String address_detail;

    public int getAddress_id() {
        return address_id;
    }

    public String getAddress_realname() {
        return address_realname;
    }

    public String getAddress_mob_phone() {
        return address_mob_phone;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress_detail() {
        return address_detail;
    }
}
