/*
 * Serializer for springfox Json values: it passes the wrapper's value string to the output's
 * writer and ignores field name, type and features. The class holds no state, so one shared
 * instance is provided.
 */
package app.json2;

import app.serialize.JsonOutput;
import app.serialize.ValueSerializer;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public final class JsonBodyWriter implements ValueSerializer {
    public static final JsonBodyWriter instance = new JsonBodyWriter();

    @Override
    public final void write(JsonOutput outputMessage, Object obj, Object fieldName, Type type, int features) {
        outputMessage.getWriter().write(((Json) obj).value());
    }
}
