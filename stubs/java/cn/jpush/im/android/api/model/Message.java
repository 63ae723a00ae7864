// Stand-in for JMessage (cn.jpush.im.android.api.model.Message): one message of the in-process
// message service (see ImStore), from one user to another user (or to a chat room).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final String fromUser;
    private final String targetUser;
    private final long chatRoomId;
    private final MessageContent content;
    private BasicCallback sendCompleteCallback;

    /** targetUser is null for a chat room message. */
    public Message(String fromUser, String targetUser, long chatRoomId, MessageContent content) {
        this.fromUser = fromUser;
        this.targetUser = targetUser;
        this.chatRoomId = chatRoomId;
        this.content = content;
    }

    public String getFromUserName() {
        return fromUser;
    }

    public String getTargetUserName() {
        return targetUser;
    }

    public long getChatRoomId() {
        return chatRoomId;
    }

    public UserInfo getFromUser() {
        return ImStore.get().user(fromUser);
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
