package app.notifications;

import android.content.Context;

import app.json.JsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit services of the app's own server. The base URL is the setting
 * "nq.api.base" (a system property), by default a server on this machine. Bodies go through the
 * app's fastjson converter; a service method returns an RxJava Observable, Single or Maybe.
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
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .build()
                .create(service);
    }
}
