package com.velnevik.stroetest.hxcart.db;

/**
 * A chat contact, known by its user name.
 */
public class EaseUser {
    private String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
