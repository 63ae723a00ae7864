// Stand-in for JMessage (cn.jpush.im.android.api.callback.DownloadCompletionCallback): answers
// ImageContent.downloadThumbnailImage on the main thread; the file is null unless responseCode is 0.
package cn.jpush.im.android.api.callback;

import java.io.File;

import cn.jpush.im.api.BasicCallback;

public abstract class DownloadCompletionCallback extends BasicCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        onComplete(responseCode, responseMessage, null);
    }
}
