package com.velnevik.stroetest.hxcart;

import com.hyphenate.chat.EMOptions;

/**
 * Settings of the Hyphenate chat client.
 */
public class Constant {

    public static EMOptions initChatOptions() {
        return new EMOptions();
    }
}
