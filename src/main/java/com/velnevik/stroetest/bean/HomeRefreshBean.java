/*
 * Pairs a page number with a rushId; both are package-private ints that default to 0.
 */
package com.velnevik.stroetest.bean;

public class HomeRefreshBean {

    int page;
    int rushId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }
}
