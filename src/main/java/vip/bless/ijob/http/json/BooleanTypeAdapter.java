/*
 * Gson adapter that accepts a boolean sent as true/false, as a string or as a number, and maps
 * other shapes to null.
 */
package vip.bless.ijob.http.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BOOLEAN:
                return in.nextBoolean();
            case STRING:
                // parseBoolean is true only for "true" in any case, so "1" or "yes" read as false.
                return Boolean.parseBoolean(in.nextString());
            case NUMBER:
                // Only exactly 1 counts as true; 0 or 2 give false, and 1.5 makes nextInt throw.
                return in.nextInt() == 1;
            case NULL:
                in.nextNull();
                return null;
            default:
                in.skipValue();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }
}
