package com.velnevik.stroetest.bean;

/**
 * The whole reply of the game server, not wrapped in BaseEntry; code is compared as a String.
 */
public class GameBean {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
