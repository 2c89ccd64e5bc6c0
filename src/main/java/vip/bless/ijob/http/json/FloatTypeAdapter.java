/*
 * Converts the parent's result to float, so "2.5" gives 2.5f, null stays null, and unparseable
 * input becomes 0.0f.
 */
package vip.bless.ijob.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class FloatTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(JsonReader in) throws IOException {
        Number value = super.read(in);
        if (value != null) {
            value = value.floatValue();
        }
        return value;
    }
}
