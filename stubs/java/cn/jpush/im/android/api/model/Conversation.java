// Stand-in for JMessage (cn.jpush.im.android.api.model.Conversation): a conversation of the
// logged-in user with one other user (or a chat room) in the in-process message service (ImStore).
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;

public class Conversation {
    private final String owner;
    private final String targetUser;
    private final long chatRoomId;

    /** targetUser is null for a chat room conversation. */
    public Conversation(String owner, String targetUser, long chatRoomId) {
        this.owner = owner;
        this.targetUser = targetUser;
        this.chatRoomId = chatRoomId;
    }

    /** Null when nobody is logged in or username is empty. */
    public static Conversation createSingleConversation(String username) {
        String me = ImStore.get().currentUser();
        if (me == null || TextUtils.isEmpty(username)) {
            return null;
        }
        ImStore.get().addConversation(me, username);
        return new Conversation(me, username, 0);
    }

    /** Null when nobody is logged in. */
    public static Conversation createChatRoomConversation(long roomId) {
        String me = ImStore.get().currentUser();
        return me == null ? null : new Conversation(me, null, roomId);
    }

    public Message createSendTextMessage(String text) {
        return create(new TextContent(text));
    }

    /** The image is copied into the service at once, so later changes to the file do not matter. */
    public Message createSendImageMessage(File imageFile) throws FileNotFoundException {
        if (!imageFile.isFile()) {
            throw new FileNotFoundException(imageFile.getPath());
        }
        return create(new ImageContent(ImStore.get().keep(imageFile, "media")));
    }

    private Message create(MessageContent content) {
        return new Message(owner, targetUser, chatRoomId, content);
    }
}
