package app.json;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.TimeZone;

import m4.i_2;

import vf.a0_2;
import vf.d0_2;
import vf.t_2;

import vg.f0_2;
import vg.j_2;

public final class JsonConverterFactory extends j_2.a_2 {
  public static final t_2 JSON_MEDIA_TYPE;

  public q4.a_2 config;

  // The media type stays null when it cannot be parsed.
  static {
    t_2 mediaType = null;
    try {
      mediaType = t_2.a("application/json; charset=UTF-8");
    } catch (IllegalArgumentException e) {}
    JSON_MEDIA_TYPE = mediaType;
  }

  public static JsonConverterFactory create() {
    return new JsonConverterFactory(new q4.a_2());
  }

  public JsonConverterFactory(q4.a_2 config) {
    String[] strings = i_2.l;
    TimeZone timeZone = j4.a_2.a;
    this.config = config;
  }

  /**
   * The requested type is ignored, and every type gets the same JSON request converter.
   */
  @Override public j_2 a(Type type) {
    return new JsonRequestBodyConverter<Object>();
  }

  /**
   * Annotations and the retrofit instance are unused. Every response type is parsed as JSON into
   * the requested type.
   */
  @Override public j_2<d0_2, Object> b(Type type, Annotation[] annotations, f0_2 retrofit) {
    return new JsonResponseBodyConverter<Object>(type);
  }

  public final class JsonRequestBodyConverter<T> implements j_2<T, a0_2> {
    @Override public a0_2 a(final T value) throws IOException {
      try {
        // config is read at each conversion, so replacing the field affects all later requests.
        final q4.a_2 config = JsonConverterFactory.this.config;

        return a0_2.c(
            JSON_MEDIA_TYPE,
            j4.a_2.B(
                config.a,
                value,
                config.b,
                config.e,
                j4.a_2.g,
                config.d));
      } catch (final Exception error) {
        // Any exception, including runtime ones, is rethrown as IOException with the original as
        // cause.
        throw new IOException("Could not write JSON: " + error.getMessage(), error);
      }
    }
  }

  public final class JsonResponseBodyConverter<T> implements j_2<d0_2, T> {
    public Type type;

    public JsonResponseBodyConverter(Type type) { this.type = type; }

    @Override public T a(final d0_2 responseBody) throws IOException {
      try {
        try {
          // The whole body is read into memory before parsing.
          final byte[] bytes = responseBody.b();

          final q4.a_2 config = JsonConverterFactory.this.config;

          // noinspection unchecked
          return (T) j4.a_2.y(
              bytes, config.a, type, config.c, j4.a_2.f_3, config.f_3);
        } catch (final Exception e) {
          throw new IOException("JSON parse error: " + e.getMessage(), e);
        }
      } finally {
        // The body is closed on every path, including when reading or parsing throws.
        responseBody.close();
      }
    }
  }
}
