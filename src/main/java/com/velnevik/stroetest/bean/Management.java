/*
 * Holds a single name string, which is readable but never set by code here.
 */
package com.velnevik.stroetest.bean;

public class Management {

    private String name;

    public String getName() {
        return name;
    }
}
