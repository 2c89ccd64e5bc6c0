/*
 * Lenient number reader that the Float, Integer and Long adapters build on. Numbers and numeric
 * strings become a double, JSON null stays null, and anything unparseable becomes 0.
 */
package vip.bless.ijob.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader in) throws IOException {
        Number value = null;
        switch (in.peek()) {
            case NUMBER:
                value = in.nextDouble();
                break;
            case STRING:
                String sValue = in.nextString();
                try {
                    value = Double.parseDouble(sValue);
                } catch (NumberFormatException e) {
                    // A bad or empty string such as "abc" or "" yields boxed integer 0, which
                    // subclasses then convert.
                    return 0;
                }
                break;
            case NULL:
                in.nextNull();
                break;
            default:
                // Arrays, objects and booleans are skipped so the reader moves past them, then
                // reported as 0.
                in.skipValue();
                return 0;
        }
        return value;

    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
