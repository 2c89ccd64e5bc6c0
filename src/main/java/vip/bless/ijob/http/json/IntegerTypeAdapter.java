/*
 * Truncates the parent's double toward zero, so "3.9" gives 3 and -3.9 gives -3; null stays null.
 */
package vip.bless.ijob.http.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class IntegerTypeAdapter extends DoubleTypeAdapter {
    @Override
    public Number read(JsonReader in) throws IOException {
        Number value = super.read(in);
        if (value != null) {
            value = value.intValue();
        }
        return value;
    }
}
