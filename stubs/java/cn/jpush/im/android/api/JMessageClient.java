// Stand-in for JMessage (cn.jpush.im.android.api.JMessageClient): the client of the in-process
// message service ImStore (see there for where state lives and how events are delivered).
// Result codes: 0 success, otherwise one of ImStore.ERR_*.
package cn.jpush.im.android.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    /** Opens the service's state; the user logged in before a restart stays logged in. */
    public static void init(Context context) {
        ImStore.init(context);
    }

    /** Logs each sent message (logcat tag "JMessage"). */
    public static void setDebugMode(boolean debug) {
        ImStore.get().debug = debug;
    }

    /** Registers username on its first login; later logins must give the same password. */
    public static void login(String username, String password, BasicCallback callback) {
        ImStore.answer(callback, ImStore.get().login(username, password));
    }

    public static void logout() {
        ImStore.get().logout();
    }

    /**
     * receiver's public onEvent(XxxEvent) methods get events on the service's thread,
     * onEventMainThread(XxxEvent) on the main thread.
     */
    public static void registerEventReceiver(Object receiver) {
        ImStore.get().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImStore.get().unregister(receiver);
    }

    /** The logged-in user's conversation with username, or null if there is none yet. */
    public static Conversation getSingleConversation(String username, String appKey) {
        String me = ImStore.get().currentUser();
        if (me == null || TextUtils.isEmpty(username) || !ImStore.get().hasConversation(username)) {
            return null;
        }
        return new Conversation(me, username, 0);
    }

    public static void sendMessage(Message message) {
        ImStore.answer(message.getOnSendCompleteCallback(), ImStore.get().send(message));
    }

    /** Nothing to leave: the service keeps no "conversation on screen" (nothing enters one). */
    public static void exitConversation() {
    }

    public static void getUserInfo(String username, String appKey, GetUserInfoCallback callback) {
        int code;
        UserInfo info = null;
        if (ImStore.get().currentUser() == null) {
            code = ImStore.ERR_NOT_LOGGED_IN;
        } else {
            info = ImStore.get().user(username);
            code = info == null ? ImStore.ERR_NO_USER : 0;
        }
        UserInfo result = info;
        ImStore.onMain(() -> callback.gotResult(code, ImStore.describe(code), result));
    }

    /** The file is copied into the service, so it may change or go afterwards. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        ImStore.answer(callback, ImStore.get().setAvatar(avatar));
    }
}
