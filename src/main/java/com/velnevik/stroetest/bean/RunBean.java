/*
 * Two int counters with plain accessors; both read as 0 until set, so an unset value looks the
 * same as a real zero.
 */
package com.velnevik.stroetest.bean;

public class RunBean {

    private int member_points;
    private int runpoints;

    public int getMember_points() {
        return member_points;
    }

    public void setMember_points(int member_points) {
        this.member_points = member_points;
    }

    public int getRunpoints() {
        return runpoints;
    }

    public void setRunpoints(int runpoints) {
        this.runpoints = runpoints;
    }
}
