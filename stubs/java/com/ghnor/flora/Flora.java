/*
 * Stand-in for Flora's com.ghnor.flora.Flora (image compression), for the chain the app uses:
 * Flora.with(ctx).bitmapConfig(cfg).diskDirectory(dir).load(file).compress(callback).
 * The work is real and plain: on a background thread the file is decoded with a power-of-two
 * sample size so its longer side is at most MAX_SIDE pixels, in the given Bitmap.Config, and
 * written as a JPEG (quality JPEG_QUALITY) into the disk directory; the callback then gets the new
 * path on the main thread. If the image cannot be compressed, the callback gets the source path.
 */
package com.ghnor.flora;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ghnor.flora.callback.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Flora {
    private static final String TAG = "Flora";
    public static final int MAX_SIDE = 1280;
    public static final int JPEG_QUALITY = 75;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "flora-compress");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private File diskDirectory;
    private File source;

    private Flora(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Flora with(Context context) {
        return new Flora(context);
    }

    public Flora bitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    /** Folder for the compressed files; by default the app's cache folder. */
    public Flora diskDirectory(File directory) {
        diskDirectory = directory;
        return this;
    }

    public Flora load(File file) {
        source = file;
        return this;
    }

    public Flora load(String path) {
        return load(path == null ? null : new File(path));
    }

    /** Compresses the loaded file off the main thread; `callback` gets the resulting path. */
    public void compress(final Callback<String> callback) {
        final File src = source;
        final File dir = diskDirectory != null ? diskDirectory : new File(context.getCacheDir(), "flora");
        final Bitmap.Config config = bitmapConfig;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String result;
            try {
                result = compressFile(src, dir, config);
            } catch (RuntimeException e) {
                Log.w(TAG, "compression failed", e);
                result = src == null ? null : src.getAbsolutePath();
            }
            final String path = result;
            if (callback != null) {
                main.post(() -> callback.callback(path));
            }
        });
    }

    /** Does the compression on the calling thread; returns the new path, or the source path. */
    public static String compressFile(File src, File dir, Bitmap.Config config) {
        if (src == null) {
            return null;
        }
        String fallback = src.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fallback, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Log.w(TAG, "not an image: " + fallback);
            return fallback;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(fallback, options);
        if (bitmap == null) {
            Log.w(TAG, "cannot decode " + fallback);
            return fallback;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            bitmap.recycle();
            return fallback;
        }
        File out = new File(dir, "flora_" + System.currentTimeMillis() + "_" + Math.abs(fallback.hashCode()) + ".jpg");
        boolean written;
        try (OutputStream stream = new FileOutputStream(out)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + out, e);
            written = false;
        } finally {
            bitmap.recycle();
        }
        if (!written) {
            out.delete();
            return fallback;
        }
        return out.getAbsolutePath();
    }
}
