// Stand-in for JMessage (cn.jpush.im.android.api.model.UserInfo): a user of the in-process message
// service (see ImStore), as seen by the logged-in user (the note name is the one that user gave).
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.api.BasicCallback;

public class UserInfo {
    private final long userId;
    private final String userName;
    private final String nickname;
    private String notename;
    private final String avatarPath;

    public UserInfo(long userId, String userName, String nickname, String notename, String avatarPath) {
        this.userId = userId;
        this.userName = userName;
        this.nickname = nickname;
        this.notename = notename;
        this.avatarPath = avatarPath;
    }

    public long getUserID() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNotename() {
        return notename;
    }

    /** The avatar file, or null when the user has set none. */
    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        Bitmap bitmap = avatarPath == null ? null : BitmapFactory.decodeFile(avatarPath);
        int code = bitmap == null ? ImStore.ERR_FILE : 0;
        ImStore.onMain(() -> callback.gotResult(code, ImStore.describe(code), bitmap));
    }

    public void updateNoteName(String noteName, BasicCallback callback) {
        int code = ImStore.get().setNoteName(userName, noteName);
        if (code == 0) {
            notename = noteName;
        }
        ImStore.answer(callback, code);
    }
}
