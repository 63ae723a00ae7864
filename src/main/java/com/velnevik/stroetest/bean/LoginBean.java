/*
 * Models a login reply in three levels: LoginBean wraps TokenInfoBean, which holds the token
 * string and an InfoBean of member fields. Reaching a member field means chaining
 * getToken_info().getInfo(), and each step may return null if its key was absent.
 */
package com.velnevik.stroetest.bean;

public class LoginBean {

    private TokenInfoBean token_info;

    public TokenInfoBean getToken_info() {
        return token_info;
    }

    public static class TokenInfoBean {

        private String token;
        private InfoBean info;

        public String getToken() {
            return token;
        }

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {

            /**
             * This is an int, so an absent id reads as 0 rather than null.
             */
            private int member_id;
            private String member_name;
            private String member_avatar;
            /**
             * The birthday is kept as raw text, and no date parsing is done here.
             */
            private String member_birthday;
            private String member_email;
            private String member_mobile;

            public int getMember_id() {
                return member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getMember_birthday() {
                return member_birthday;
            }

            public String getMember_email() {
                return member_email;
            }

            public String getMember_mobile() {
                return member_mobile;
            }
        }
    }
}
