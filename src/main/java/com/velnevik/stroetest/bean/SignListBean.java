/*
 * Pairs a week string with an int state, both fixed by the constructor. The constructor accepts
 * any int, so nothing here enforces the 1 or 0 range.
 */
package com.velnevik.stroetest.bean;

public class SignListBean {

    private String week;
    /**
     * 1 signed, 0 not.
     */
    private int state;

    public SignListBean(String week, int state) {
        this.week = week;
        this.state = state;
    }

    public String getWeek() {
        return week;
    }

    public int getState() {
        return state;
    }
}
