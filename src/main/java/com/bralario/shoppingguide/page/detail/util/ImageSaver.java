/*
 * Saves a bitmap as a JPEG at the given quality under a name the caller chooses, toasts the
 * outcome and asks the media scanner to index the file.
 */
package com.bralario.shoppingguide.page.detail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bralario.shoppingguide.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes pictures as JPEGs into the shared Pictures folder, so that the gallery shows them. */
public class ImageSaver {

    public static void saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        // Creates the folder if it is missing, so the stream can be opened; a file with the same
        // name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            ToastUtil.show("海报保存失败");
            return;
        }
        // Runs after the stream has closed, so the scanner reads the whole file.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        ToastUtil.show("海报已保存到相册");
    }
}
