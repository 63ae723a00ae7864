/*
 * Holds a msg string and an int memberPoints. Unlike the read-only beans beside it, it has
 * setters, so any holder can change both values after creation.
 */
package com.velnevik.stroetest.bean;

public class SignTextBean {

    private String msg;
    private int memberPoints;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }
}
