/*
 * Converts objects to and from JSON with fastjson, giving classes that implement the nested
 * Serializable interface hooks on both sides. serialize passes the produced text through
 * transform, and deserialize calls onDeserialized on the parsed object. copy chains the two to
 * build a new instance of the same runtime class. deserializeOrNull and fromJson turn parse
 * failures into null, and isValidJson checks syntax with a scanner without building objects.
 */
package com.mirotra.base.util;

import android.text.TextUtils;

import java.util.TimeZone;

public final class JsonSerializer {
    public static <T> T copy(T t) {
        // Because the copy round-trips through JSON, only what fastjson writes and reads survives.
        // A null t throws NullPointerException at getClass.
        return (T) deserialize(t.getClass(), serialize(t));
    }

    public static Object deserializeOrNull(Class cls, String content) {
        Object t = null;
        // Null or empty content returns null without parsing, and any exception from parsing also
        // leaves null.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            t = deserialize(cls, content);
        } catch (Exception unused) {
        }
        return t;
    }

    public static Object deserialize(Class cls, String content) {
        Object fromJson = com.alibaba.fastjson.JSON.parseObject(content, cls);
        // onDeserialized runs on every parsed object that implements Serializable; a null parse
        // result skips it.
        if (fromJson instanceof Serializable) {
            ((Serializable) fromJson).onDeserialized();
        }
        return fromJson;
    }

    public static boolean isValidJson(String str) {
        TimeZone timeZone = com.alibaba.fastjson.JSON.defaultTimeZone;
        boolean z = false;
        // Null or empty input stays false.
        if (str != null && str.length() != 0) {
            com.alibaba.fastjson.parser.JSONScanner lexer = new com.alibaba.fastjson.parser.JSONScanner(str);
            try {
                lexer.nextToken();
                // For token codes 2 through 8 the scanner advances once more. Code 12 skips an
                // object and code 14 skips an array, and any other first token returns false.
                switch (lexer.token()) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        lexer.nextToken();
                        break;
                    case 12:
                        if (lexer.getCurrent() == '\u001a') {
                            return false;
                        }
                        lexer.skipObject(true);
                        break;
                    case 14:
                        lexer.skipArray();
                        break;
                    default:
                        return false;
                }
                // The result is true only when the token is 20 after the first value is consumed;
                // any exception leaves it false, and finally closes the scanner on every path.
                if (lexer.token() == 20) {
                    z = true;
                }
            } catch (Exception unused) {
            } finally {
                lexer.close();
            }
        }
        return z;
    }

    /** The name some callers give serialize. */
    public static String toJson(Object obj) {
        return serialize(obj);
    }

    public static String serialize(Object obj) {
        if (obj == null) {
            return null;
        }
        String json = com.alibaba.fastjson.JSON.toJSONString(obj);
        // transform receives the raw fastjson text, and its return value replaces it as the
        // result.
        return obj instanceof Serializable ? ((Serializable) obj).transform(json) : json;
    }

    /**
     * Implementations get onDeserialized after deserialize parses them, and transform on their
     * text in serialize.
     */
    public interface Serializable {
        void onDeserialized();

        String transform(String str);
    }

    /** NotificationActions' name for isValidJson. */
    public static boolean isJson(String str) {
        return isValidJson(str);
    }

    /** NotificationHistoryLoader's name for deserializeOrNull (null for no or unreadable content). */
    public static Object fromJson(Class cls, String content) {
        return deserializeOrNull(cls, content);
    }
}
