/*
 * A chat message record that LitePal stores as a table row; because the class extends
 * LitePalSupport, each non-static field becomes a column. Each row holds sender and receiver
 * avatar, text and image fields side by side, plus type, msgType, friendMobile and memberId.
 * Instances are either created empty and filled by setters or built at once by the ten-argument
 * constructor.
 */
package com.velnevik.stroetest.bean;

import org.litepal.crud.LitePalSupport;

public class MessageBean extends LitePalSupport {


    /**
     * TYPE_RECEIVED and TYPE_SENT are the two values this class defines for type. They are static,
     * so LitePal does not store them.
     */
    public static final int TYPE_RECEIVED = 0;
    public static final int TYPE_SENT = 1;
    /**
     * New instances count as received unless type is set otherwise.
     */
    private  int type = TYPE_RECEIVED; // 消息类型
    private  String sendHeader; // 发送者 的头像
    private  String sendMessage;// 发送者的 消息
    private  String receiverHeader;// 接收者头像
    private  String receiverMessage;// 接收者 信息
    //数据库 存储
    private String friendMobile;
    /**
     * Independent of type; this class defines no constants for it, and it defaults to 0.
     */
    private int msgType;
    private String send_message_img;
    private String receiver_message_img;
    private String memberId;

    /**
     * Leaves every field at its default (type TYPE_RECEIVED, strings null) for the setters to
     * fill.
     */
    public MessageBean() {
    }

    /**
     * Argument order must match exactly. Eight of the ten parameters are Strings, so swapping, for
     * example, sendMessage and receiverHeader still compiles but stores the wrong values.
     */
    public MessageBean(int type, String sendHeader, String sendMessage, String receiverHeader, String receiverMessage, String friendMobile, int msgType, String send_message_img, String receiver_message_img, String memberId) {
        this.type = type;
        this.sendHeader = sendHeader;
        this.sendMessage = sendMessage;
        this.receiverHeader = receiverHeader;
        this.receiverMessage = receiverMessage;
        this.friendMobile = friendMobile;
        this.msgType = msgType;
        this.send_message_img = send_message_img;
        this.receiver_message_img = receiver_message_img;
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getFriendMobile() {
        return friendMobile;
    }

    public void setFriendMobile(String friendMobile) {
        this.friendMobile = friendMobile;
    }

    public String getSend_message_img() {
        return send_message_img;
    }

    public void setSend_message_img(String send_message_img) {
        this.send_message_img = send_message_img;
    }

    public String getReceiver_message_img() {
        return receiver_message_img;
    }

    public void setReceiver_message_img(String receiver_message_img) {
        this.receiver_message_img = receiver_message_img;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSendHeader(String sendHeader) {
        this.sendHeader = sendHeader;
    }

    public void setSendMessage(String sendMessage) {
        this.sendMessage = sendMessage;
    }

    public void setReceiverHeader(String receiverHeader) {
        this.receiverHeader = receiverHeader;
    }

    public void setReceiverMessage(String receiverMessage) {
        this.receiverMessage = receiverMessage;
    }

    public int getType() {
        return type;
    }

    public String getSendHeader() {
        return sendHeader;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    public String getReceiverHeader() {
        return receiverHeader;
    }

    public String getReceiverMessage() {
        return receiverMessage;
    }
}
