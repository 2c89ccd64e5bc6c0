/*
 * A single process-wide key-value store built on the default MMKV instance, created lazily behind
 * a double-checked lock. Objects are stored by turning them into JSON with one shared Gson, and
 * they are read back by parsing that text into a class the caller names.
 */
package vip.bless.ijob.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Objects are kept as their JSON text.
 */
public class MmkvUtils {

    /**
     * volatile, so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile MmkvUtils instance;

    private final MMKV mmkv;

    private final Gson gson = new Gson();

    private MmkvUtils() {
        // MMKV.initialize must have run (BaseApplication.initMMKV)
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvUtils getInstance() {
        if (instance == null) {
            synchronized (MmkvUtils.class) {
                if (instance == null) {
                    instance = new MmkvUtils();
                }
            }
        }
        return instance;
    }

    public MMKV getMmkv() {
        return mmkv;
    }

    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }

    public void putObject(String key, Object value) {
        mmkv.encode(key, gson.toJson(value));
    }

    /**
     * null when nothing is stored under key
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = mmkv.decodeString(key);
        if (json == null) {
            return null;
        }
        // The class passed in should match what was stored: Gson fills fields by name, and text of
        // a different shape gives a partly filled object or a parse exception.
        return gson.fromJson(json, cls);
    }
}
