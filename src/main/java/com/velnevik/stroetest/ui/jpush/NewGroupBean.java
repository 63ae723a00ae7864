/*
 * Pairs a UserInfo with a select flag that starts false; the no-argument constructor leaves
 * userInfo null.
 */
package com.velnevik.stroetest.ui.jpush;

import cn.jpush.im.android.api.model.UserInfo;

public class NewGroupBean {
    public UserInfo userInfo;
    public boolean select = false;

    public NewGroupBean(){}

    public NewGroupBean(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
