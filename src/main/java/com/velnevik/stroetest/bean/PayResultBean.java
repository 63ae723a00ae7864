/*
 * Holds a payment reply as eleven String fields with getters only: content for one payment
 * channel, and the rest for the other. Fields of the unused channel stay null, so callers must
 * read the set that matches the request they made.
 */
package com.velnevik.stroetest.bean;

public class PayResultBean {

    /**
     * The Alipay order string; the other fields are those of a WeChat prepay.
     */
    private String content;
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String result_code;
    private String return_code;
    private String return_msg;
    private String sign;
    private String trade_type;
    /**
     * The timestamp is kept as a String as received, and no numeric conversion is done here.
     */
    private String timestamp;

    public String getContent() {
        return content;
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getResult_code() {
        return result_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getSign() {
        return sign;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
