/*
 * Turns one JSON array value into a HashSet, converting each element through JsonUtils.fromJson
 * with the set's declared element type; any other input class yields null.
 */
package app.json.adapter;

import org.json.alipay.a_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public final class SetTypeAdapter implements JsonTypeAdapter {

    @Override
    public final boolean canHandle(Class<?> rawType) {
        return Set.class.isAssignableFrom(rawType);
    }

    @Override
    public final Object deserialize(final Object data, final Type paramType) {
        // The match is on the exact class, so subclasses are rejected as well; a null data throws
        // here from getClass.
        if (!data.getClass().equals(a_2.class)) {
            return null;
        }
        final a_2 jsonArray = (a_2) data;


        Set<Object> set = new HashSet<>();
        Type type;
        if (paramType instanceof ParameterizedType) {
            // Set<String> gives String as the element type; a raw Set falls back to Object.
            type = ((ParameterizedType) paramType).getActualTypeArguments()[0];
        } else {
            type = Object.class;
        }
        for (int i = 0; i < jsonArray.a(); i++) {
            set.add(JsonUtils.fromJson(jsonArray.a(i), type));
        }
        return set;
    }


}
