/*
 * Both public methods work on the same folders: the internal cache dir, and the external cache dir
 * only when external storage is mounted. getTotalCacheSize adds up file lengths recursively and
 * formats the total. clearAllCache empties the folders depth-first. A null folder, which
 * getExternalCacheDir can return, counts as size 0 and is skipped when clearing.
 */
package vip.bless.ijob.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Measures and clears the app's cache folders (internal, and external when mounted).
 */
public class CacheClearUtils {

    /**
     * Total size of the cache folders, in megabytes with one decimal, e.g. "0.0M" or "12.3M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything inside dir; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        // listFiles returns null for a non-directory or on an I/O error, and either case ends the
        // call quietly.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A subfolder is emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteDir(file);
            }
            // The result of delete is ignored, so a file that cannot be removed stays and the loop
            // goes on.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its length in bytes; a folder counts the sum of all its descendants.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        // For example, 1,572,864 bytes divided by 1,048,576 gives exactly 1.5, shown as "1.5M".
        // Rounding is HALF_UP to one place, and Locale.US keeps the decimal point a dot.
        BigDecimal megaByte = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 1, RoundingMode.HALF_UP);
        return String.format(Locale.US, "%sM", megaByte.toPlainString());
    }
}
