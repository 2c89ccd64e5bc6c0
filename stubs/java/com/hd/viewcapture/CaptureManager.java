// Stand-in for ViewCapture 1.4 (HelloHuDi, com.hd.viewcapture), which no registry reached here serves:
// draws the view (as laid out) into a Bitmap on a Canvas, writes it to
// <external Pictures>/<directory name>/capture_<time><ext>, and tells the listener on the main looper
// whether it was saved, with the file's path and Uri (null for both when not saved).
package com.hd.viewcapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CaptureManager {

    private static final String TAG = "ViewCapture";

    public interface OnSaveResultListener {
        void onSaveResult(boolean isSaved, String path, Uri uri);
    }

    private final View view;
    private final Bitmap.CompressFormat format;
    private final String extension;
    private String directoryName = "ViewCapture";
    private OnSaveResultListener listener;

    CaptureManager(View view, Bitmap.CompressFormat format, String extension) {
        this.view = view;
        this.format = format;
        this.extension = extension;
    }

    public CaptureManager setOnSaveResultListener(OnSaveResultListener listener) {
        this.listener = listener;
        return this;
    }

    public CaptureManager setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    public void save() {
        File file = null;
        Bitmap bitmap = capture();
        if (bitmap != null) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);
            File target = new File(dir, "capture_" + System.currentTimeMillis() + extension);
            if (dir.isDirectory() || dir.mkdirs()) {
                try (OutputStream out = new FileOutputStream(target)) {
                    if (bitmap.compress(format, 100, out)) {
                        file = target;
                    }
                } catch (IOException e) {
                    Log.w(TAG, "could not write " + target, e);
                }
            }
            bitmap.recycle();
        }
        final boolean saved = file != null;
        final String path = saved ? file.getAbsolutePath() : null;
        final Uri uri = saved ? Uri.fromFile(file) : null;
        if (listener != null) {
            final OnSaveResultListener target = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onSaveResult(saved, path, uri);
                }
            });
        }
    }

    /** The view drawn at its laid-out size, or null when it has no size yet. */
    private Bitmap capture() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            Log.w(TAG, "view has no size to capture");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (format == Bitmap.CompressFormat.JPEG) {
            // JPEG has no transparency: transparent parts show white, as on screen over a white sheet.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
