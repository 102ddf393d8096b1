/*
 * Serves as a Retrofit converter factory that writes request bodies and reads response bodies as
 * JSON with fastjson, using the settings held in config. The factory hands out inner converters
 * that read config through the enclosing instance on every conversion, so a config replaced later
 * applies to converters already created. Request values are serialized to bytes with the config's
 * charset, serializer config, filters, date format and features. Response bodies are read whole,
 * parsed into the requested Type, and always closed. Any failure in either direction is rethrown
 * as an IOException that keeps the cause.
 */
package app.json;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.TimeZone;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.support.config.FastJsonConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
  public static final MediaType JSON_MEDIA_TYPE;

  public FastJsonConfig config;

  // The media type stays null when it cannot be parsed.
  static {
    // MediaType.get throws IllegalArgumentException on an unparseable string. In that case the
    // constant stays null and request bodies carry no content type.
    MediaType mediaType = null;
    try {
      mediaType = MediaType.get("application/json; charset=UTF-8");
    } catch (IllegalArgumentException e) {}
    JSON_MEDIA_TYPE = mediaType;
  }

  public static JsonConverterFactory create() {
    return new JsonConverterFactory(new FastJsonConfig());
  }

  /**
   * create() supplies a default FastJsonConfig, and a config passed in here is kept by reference.
   */
  public JsonConverterFactory(FastJsonConfig config) {
    TimeZone timeZone = JSON.defaultTimeZone;
    this.config = config;
  }

  /**
   * The converter is the same whatever the type or annotations, so every request body this factory
   * is asked for goes through fastjson.
   */
  @Override public Converter<Object, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return new JsonRequestBodyConverter<Object>();
  }

  @Override public Converter<ResponseBody, Object> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // The requested Type is captured so parsing produces that type, including generic ones.
    return new JsonResponseBodyConverter<Object>(type);
  }

  public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    @Override public RequestBody convert(final T value) throws IOException {
      try {
        final FastJsonConfig config = JsonConverterFactory.this.config;

        return RequestBody.create(
            JSON_MEDIA_TYPE,
            JSON.toJSONBytes(
                config.getCharset(),
                value,
                config.getSerializeConfig(),
                config.getSerializeFilters(),
                config.getDateFormat(),
                JSON.DEFAULT_GENERATE_FEATURE,
                config.getSerializerFeatures()));
      } catch (final Exception error) {
        throw new IOException("Could not write JSON: " + error.getMessage(), error);
      }
    }
  }

  public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public Type type;

    public JsonResponseBodyConverter(Type type) { this.type = type; }

    @Override public T convert(final ResponseBody responseBody) throws IOException {
      try {
        try {
          // bytes() reads the entire body into memory before parsing.
          final byte[] bytes = responseBody.bytes();

          final FastJsonConfig config = JsonConverterFactory.this.config;

          // noinspection unchecked
          return (T) JSON.parseObject(
              bytes, config.getCharset(), type, config.getParserConfig(), null, JSON.DEFAULT_PARSER_FEATURE, config.getFeatures());
        } catch (final Exception e) {
          throw new IOException("JSON parse error: " + e.getMessage(), e);
        }
      } finally {
        // The close runs on both success and failure, so the connection is released even when
        // parsing throws.
        responseBody.close();
      }
    }
  }
}
