/*
 * Narrows the parent's double to long by truncation, so "1e3" gives 1000L and 7.8 gives 7L.
 */
package vip.bless.ijob.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class LongTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(JsonReader in) throws IOException {
        Number value = super.read(in);
        if (value != null) {
            value = value.longValue();
        }
        return value;
    }

}
