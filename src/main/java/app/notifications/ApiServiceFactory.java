package app.notifications;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit services of the app's own server. The base URL is the setting
 * "nq.api.base" (a system property), by default a server on this machine. Bodies are JSON
 * (fastjson); a service method may return Observable, Single or Maybe of its body.
 */
public final class ApiServiceFactory {
    public static final String BASE_URL_SETTING = "nq.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static String baseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    public static <T> T getService(Context context, Class<T> service) {
        return getService(context, service, null);
    }

    public static <T> T getService(Context context, Class<T> service, Interceptor interceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client.build())
                .addCallAdapterFactory(new RxCallAdapterFactory())
                .addConverterFactory(new JsonConverterFactory())
                .build()
                .create(service);
    }

    static final class RxCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (raw != Observable.class && raw != Single.class && raw != Maybe.class) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Single<Object> single = Single.fromCallable(() -> {
                        Response<Object> response = call.clone().execute();
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    });
                    if (raw == Observable.class) {
                        return single.toObservable();
                    }
                    if (raw == Maybe.class) {
                        return single.toMaybe();
                    }
                    return single;
                }
            };
        }
    }

    static final class JsonConverterFactory extends Converter.Factory {
        static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return JSON.parseObject(body.string(), type);
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
        }
    }
}
