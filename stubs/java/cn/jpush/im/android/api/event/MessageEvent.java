// Stand-in for JMessage (cn.jpush.im.android.api.event.MessageEvent): a message that reached the
// logged-in user while logged in, posted to the event receivers (see JMessageClient).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
