/*
 * Holds one friend-list entry: avatar, nickname, phone and mobile strings plus an int
 * friend_state, each with a plain getter and setter and no logic.
 */
package com.velnevik.stroetest.bean;

public class AddFriendListBean {

    private String friend_frommavatar;
    private String friend_nickname;
    private String friend_phone;
    private String friend_mobile;

    public String getFriend_frommavatar() {
        return friend_frommavatar;
    }

    public void setFriend_frommavatar(String friend_frommavatar) {
        this.friend_frommavatar = friend_frommavatar;
    }

    public String getFriend_nickname() {
        return friend_nickname;
    }

    public void setFriend_nickname(String friend_nickname) {
        this.friend_nickname = friend_nickname;
    }

    public String getFriend_phone() {
        return friend_phone;
    }

    public void setFriend_phone(String friend_phone) {
        this.friend_phone = friend_phone;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public void setFriend_mobile(String friend_mobile) {
        this.friend_mobile = friend_mobile;
    }

    /**
     * Returns 0 when friend_state was never set.
     */
    public int getFriend_state() {
        return friend_state;
    }

    public void setFriend_state(int friend_state) {
        this.friend_state = friend_state;
    }

    /**
     * Declared after its accessors, unlike the other fields; it defaults to 0.
     */
    private int friend_state;
}
