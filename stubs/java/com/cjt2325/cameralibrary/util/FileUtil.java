/*
 * Stand-in for CameraView's com.cjt2325.cameralibrary.util.FileUtil: writes a Bitmap as a JPEG.
 * saveBitmap(dir, bitmap) is the library's form; saveBitmap(basePath, subPath, fileName, bitmap)
 * is the app's fork addition. Both return "" when the file cannot be written.
 */
package com.cjt2325.cameralibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {
    private static final String TAG = "CJT";
    private static final int JPEG_QUALITY = 100;

    private FileUtil() {
    }

    /** Saves under external storage/<dir>/picture_<millis>.jpg; returns the absolute path or "". */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        return write(file, bitmap) ? file.getAbsolutePath() : "";
    }

    /**
     * Saves to basePath + subPath + "/" + fileName (".jpg" is added when the name lacks it);
     * returns the file name actually written, or "".
     */
    public static String saveBitmap(String basePath, String subPath, String fileName, Bitmap bitmap) {
        String name = fileName.toLowerCase().endsWith(".jpg") ? fileName : fileName + ".jpg";
        File file = new File(new File(basePath + subPath), name);
        return write(file, bitmap) ? name : "";
    }

    private static boolean write(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.w(TAG, "cannot create " + parent);
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
