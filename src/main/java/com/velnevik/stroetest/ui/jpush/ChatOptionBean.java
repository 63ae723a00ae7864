/*
 * Plain holder for one chat option, carrying a single int img value.
 */
package com.velnevik.stroetest.ui.jpush;

public class ChatOptionBean {
    public int img;

    public ChatOptionBean(int img) {
        this.img = img;
    }
}
