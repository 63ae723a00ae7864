// Stand-in for PictureSelector 2.x (com.luck.picture.lib): opens the system image picker
// (PictureSelectionModel), reads its answer back as LocalMedia with a readable file path (a
// content:// image is copied to a file in the cache folder first), and previews an image with
// an ACTION_VIEW intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Where picked content:// images are copied; set by create(). */
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage(), the only kind the stand-in picks. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The preview is the system's image viewer, so the theme is not used. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Opens the image at position (past the end: the last one, as a pager would) in a viewer. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        String path = medias.get(Math.min(position, medias.size() - 1)).getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** The images the picker returned: one data Uri, or several in the ClipData. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static String copyToCache(Uri uri) {
        File file = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
