/*
 * Reads the app's own version name, version code and display label from the package manager of the
 * given context.
 */
package vip.bless.ijob.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackUtils {

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getAppName(Context context) {
        PackageManager manager = context.getPackageManager();
        // loadLabel resolves the application label for the current configuration; the result is
        // turned into a String.
        return context.getApplicationInfo().loadLabel(manager).toString();
    }

    /**
     * Flag 0 asks for no extra data. The checked NameNotFoundException is rethrown unchecked, so
     * callers need no try block.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
