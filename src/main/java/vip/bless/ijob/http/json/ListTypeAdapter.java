/*
 * Gson deserializer for List fields that builds an ArrayList from a JSON array and turns any
 * non-array value into null instead of failing.
 */
package vip.bless.ijob.http.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListTypeAdapter implements JsonDeserializer<List> {


    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)  throws JsonParseException {
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            // The target must be declared with a type argument such as List<Job>; a raw List
            // arrives as a plain Class, and this cast throws.
            Type itemType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Going through the context lets the other registered adapters handle each element
                // by its declared item type.
                Object item = context.deserialize(array.get(i), itemType);
                list.add(item);
            }
            return list;
        } else {
            // 不是数组，则返回 null
            return null;
        }

    }


}
