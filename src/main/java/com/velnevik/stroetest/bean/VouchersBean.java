/*
 * Holds one voucher: an int id and member id, a name, and a price, start time and end time kept as
 * text, each with a plain accessor pair.
 */
package com.velnevik.stroetest.bean;

public class VouchersBean {
    private int yhj_id;
    private int yhj_memberid;
    private String yhj_name;
    /**
     * The price stays a String, so any number parsing has to happen outside this class.
     */
    private String yhj_price;
    private String yhj_starttime;

    public int getYhj_id() {
        return yhj_id;
    }

    public void setYhj_id(int yhj_id) {
        this.yhj_id = yhj_id;
    }

    public int getYhj_memberid() {
        return yhj_memberid;
    }

    public void setYhj_memberid(int yhj_memberid) {
        this.yhj_memberid = yhj_memberid;
    }

    public String getYhj_name() {
        return yhj_name;
    }

    public void setYhj_name(String yhj_name) {
        this.yhj_name = yhj_name;
    }

    public String getYhj_price() {
        return yhj_price;
    }

    public void setYhj_price(String yhj_price) {
        this.yhj_price = yhj_price;
    }

    public String getYhj_starttime() {
        return yhj_starttime;
    }

    public void setYhj_starttime(String yhj_starttime) {
        this.yhj_starttime = yhj_starttime;
    }

    public String getYhj_endtime() {
        return yhj_endtime;
    }

    public void setYhj_endtime(String yhj_endtime) {
        this.yhj_endtime = yhj_endtime;
    }

    /**
     * Declared after the accessors that use it; Java lets methods refer to a field wherever it
     * appears in the class, so this order changes nothing.
     */
    private String yhj_endtime;


}
