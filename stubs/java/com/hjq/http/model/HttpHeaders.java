// Stand-in for EasyHttp (getActivity/EasyHttp 9.2–10.2, package com.hjq.http), which no registry serves:
// request headers by name, in insertion order; putting a name again replaces its value.
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {

    private final LinkedHashMap<String, String> mHeaders = new LinkedHashMap<>();

    /** A null name or value is not stored. */
    public synchronized void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        mHeaders.put(key, value);
    }

    public synchronized void putAll(HttpHeaders headers) {
        mHeaders.putAll(headers.getHeaders());
    }

    public synchronized String get(String key) {
        return mHeaders.get(key);
    }

    public synchronized void remove(String key) {
        mHeaders.remove(key);
    }

    public synchronized boolean isEmpty() {
        return mHeaders.isEmpty();
    }

    /** A copy, safe to iterate while others change the headers. */
    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(mHeaders);
    }

    @Override
    public synchronized String toString() {
        return mHeaders.toString();
    }
}
