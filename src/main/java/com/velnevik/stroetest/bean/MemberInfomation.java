/*
 * Wraps a MemberInfoBean that carries a nickname string and an avatar string. Reading either one
 * means calling getMember_info() first, which returns null when the key is absent.
 */
package com.velnevik.stroetest.bean;

public class MemberInfomation {

    private MemberInfoBean member_info;

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public static class MemberInfoBean {

        private String member_nickname;
        private String member_avatar;

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }
    }
}
