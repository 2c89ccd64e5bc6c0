// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// request parameters by key, in insertion order. A File value (or a collection holding one) makes the
// request a multipart upload.
package com.hjq.http.model;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

public final class HttpParams {

    private final LinkedHashMap<String, Object> mParams = new LinkedHashMap<>();

    /** A null key or value is not stored. */
    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        mParams.put(key, value);
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public void remove(String key) {
        mParams.remove(key);
    }

    public Set<String> getKeys() {
        return mParams.keySet();
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    public boolean isMultipart() {
        for (Object value : mParams.values()) {
            if (value instanceof File) {
                return true;
            }
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (item instanceof File) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mParams.toString();
    }
}
