// Stand-in for MMKV (com.tencent.mmkv), which the registry serves but whose native library only loads
// on Android devices: the same key-value calls, kept in SharedPreferences (file "mmkv_default").
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv_default";

    private static Context sContext;

    /** Remembers the application context; returns the storage folder as MMKV does. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(DEFAULT_ID);
    }

    private final String mId;

    private MMKV(String id) {
        mId = id;
    }

    /**
     * Looked up on each call, like MMKV's handle to a named store: a handle kept in a static field
     * (MmkvUtils) then reads the store of the application that initialize() was last given, as
     * under Robolectric, where every test starts a new application in the same class loader.
     */
    private SharedPreferences prefs() {
        return sContext.getSharedPreferences(mId, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void clearAll() {
        prefs().edit().clear().commit();
    }
}
