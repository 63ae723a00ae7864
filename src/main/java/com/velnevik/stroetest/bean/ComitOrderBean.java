/*
 * Holds one string field, pay_sn, read through its getter.
 */
package com.velnevik.stroetest.bean;

public class ComitOrderBean {

    private String pay_sn;

    public String getPay_sn() {
        return pay_sn;
    }
}
