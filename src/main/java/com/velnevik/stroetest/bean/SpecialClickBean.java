/*
 * Holds an id, a flag and a string, all given to the constructor; there are no setters, so these
 * values stay as constructed.
 */
package com.velnevik.stroetest.bean;

public class SpecialClickBean {

    private int id;
    private boolean isflag;
    private String dataValue;


    public SpecialClickBean(int id, boolean clickFlag, String value) {
        this.id = id;
        this.isflag = clickFlag;
        this.dataValue = value;
    }

    public int getId() {
        return id;
    }

    public boolean isIsflag() {
        return isflag;
    }


    public String getDataValue() {
        return dataValue;
    }
}
