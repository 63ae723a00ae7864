// Stand-in for JMessage (cn.jpush.im.android.api.ContactManager): friends of the logged-in user in
// the in-process message service ImStore. An invitation waits until its target accepts it;
// accepting makes both users friends of each other. Result codes: 0 success, else ImStore.ERR_*.
package cn.jpush.im.android.api;

import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class ContactManager {

    /** Fails with ImStore.ERR_NO_USER unless targetUsername has logged in at least once. */
    public static void sendInvitationRequest(String targetUsername, String appKey, String reason, BasicCallback callback) {
        ImStore.answer(callback, ImStore.get().invite(targetUsername, reason));
    }

    /** Fails with ImStore.ERR_NO_INVITATION unless targetUsername invited the logged-in user. */
    public static void acceptInvitation(String targetUsername, String appKey, BasicCallback callback) {
        ImStore.answer(callback, ImStore.get().accept(targetUsername));
    }

    public static void getFriendList(GetUserInfoListCallback callback) {
        boolean loggedIn = ImStore.get().currentUser() != null;
        List<UserInfo> friends = loggedIn ? ImStore.get().friends() : null;
        int code = loggedIn ? 0 : ImStore.ERR_NOT_LOGGED_IN;
        ImStore.onMain(() -> callback.gotResult(code, ImStore.describe(code), friends));
    }
}
