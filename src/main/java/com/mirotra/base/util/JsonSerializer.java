package com.mirotra.base.util;

import android.text.TextUtils;

import java.util.TimeZone;

public final class JsonSerializer {
    public static <T> T copy(T t) {
        // Round-trips through JSON, so only serialized fields survive. Both the transform and
        // onDeserialized hooks run. A null argument throws.
        return (T) deserialize(t.getClass(), serialize(t));
    }

    public static Object deserializeOrNull(Class cls, String content) {
        Object t = null;
        // Null or empty content gives null. Parse exceptions also give null, but Errors still
        // propagate.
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
        Object fromJson = j4.a_2.w(cls, content);
        if (fromJson instanceof Serializable) {
            ((Serializable) fromJson).onDeserialized();
        }
        return fromJson;
    }

    public static boolean isValidJson(String str) {
        TimeZone timeZone = j4.a_2.a;
        boolean z = false;
        // Null or empty input gives false. Any exception while lexing gives false. The finally
        // block closes the lexer on every path, including the early returns.
        if (str != null && str.length() != 0) {
            m4.f lexer = new m4.f(str);
            try {
                lexer.nextToken();
                switch (lexer.a) {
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
                        if (lexer.d == '\u001a') {
                            return false;
                        }
                        lexer.V0();
                        break;
                    case 14:
                        lexer.U0();
                        break;
                    default:
                        return false;
                }
                if (lexer.a == 20) {
                    z = true;
                }
            } catch (Exception unused) {
            } finally {
                lexer.close();
            }
        }
        return z;
    }

    public static String serialize(Object obj) {
        // Null gives null. A Serializable's transform receives the JSON and may replace it.
        if (obj == null) {
            return null;
        }
        String json = j4.a_2.C(obj);
        return obj instanceof Serializable ? ((Serializable) obj).transform(json) : json;
    }

    public interface Serializable {
        void onDeserialized();

        String transform(String str);
    }
}
