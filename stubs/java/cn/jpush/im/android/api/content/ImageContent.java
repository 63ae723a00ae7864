// Stand-in for JMessage (cn.jpush.im.android.api.content.ImageContent): an image message's content.
// The image travels as a file kept by the in-process service (see ImStore); a receiver has no
// local thumbnail until downloadThumbnailImage has made one (a scaled-down JPEG in the app's cache).
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {
    private static final int THUMBNAIL_SIZE = 200;
    private final String mediaPath;

    public ImageContent(File image) {
        mediaPath = image.getAbsolutePath();
    }

    /** The service's own copy of the image (made when the message was created). */
    public String getMediaPath() {
        return mediaPath;
    }

    public String getLocalThumbnailPath() {
        File thumb = thumbnailFile();
        return thumb.exists() ? thumb.getAbsolutePath() : null;
    }

    public void downloadThumbnailImage(Message message, DownloadCompletionCallback callback) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mediaPath, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mediaPath, options);
        File thumb = thumbnailFile();
        int code = ImStore.ERR_FILE;
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                    code = 0;
                }
            } catch (IOException e) {
                code = ImStore.ERR_FILE;
            }
        }
        final int result = code;
        ImStore.onMain(() -> callback.onComplete(result, ImStore.describe(result), result == 0 ? thumb : null));
    }

    private File thumbnailFile() {
        return new File(ImStore.get().dir("thumbnails"), new File(mediaPath).getName() + ".jpg");
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
