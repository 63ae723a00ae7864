// Stand-in for JMessage (cn.jpush.im.android.api.callback.GetAvatarBitmapCallback): answers
// UserInfo.getAvatarBitmap on the main thread; the bitmap is null unless responseCode is 0.
package cn.jpush.im.android.api.callback;

import android.graphics.Bitmap;

import cn.jpush.im.api.BasicCallback;

public abstract class GetAvatarBitmapCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, Bitmap avatarBitmap);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}
