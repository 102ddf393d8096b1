/*
 * Stand-in for Microsoft App Center 4.x (com.microsoft.appcenter:appcenter-analytics/-crashes), a
 * crash and usage telemetry service this build does not rebuild: nothing is sent anywhere. Same
 * names as the real library; only the members the app calls.
 */
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the app configures (secret, started services, log URL, user id) with the real
 * library's checks and log messages, and sends nothing.
 */
public final class AppCenter {
    private static final String LOG_TAG = "AppCenter";
    private static final int USER_ID_MAX_LENGTH = 256;

    private static Application application;
    private static String appSecret;
    private static String logUrl;
    private static String userId;
    private static final List<Class<?>> startedServices = new ArrayList<>();

    private AppCenter() {
    }

    /** Configures App Center with the app secret and starts the given services. */
    public static synchronized void start(Application app, String secret, Class<?>... services) {
        if (app == null) {
            Log.e(LOG_TAG, "Application context may not be null.");
            return;
        }
        if (secret == null || secret.isEmpty()) {
            Log.e(LOG_TAG, "appSecret may not be null or empty.");
            return;
        }
        application = app;
        appSecret = secret;
        for (Class<?> service : services) {
            if (service == null) {
                Log.w(LOG_TAG, "Skipping null service, please check your varargs/array does not contain any null reference.");
            } else if (!startedServices.contains(service)) {
                startedServices.add(service);
            }
        }
    }

    public static synchronized boolean isConfigured() {
        return application != null && appSecret != null;
    }

    public static synchronized void setLogUrl(String url) {
        logUrl = url;
    }

    /** Stores the user id; ids over 256 characters are refused, as the real library does. */
    public static synchronized void setUserId(String id) {
        if (!isConfigured()) {
            Log.e(LOG_TAG, "AppCenter must be configured from application, libraries cannot use call setUserId.");
            return;
        }
        if (id != null && id.length() > USER_ID_MAX_LENGTH) {
            Log.e(LOG_TAG, "userId is limited to " + USER_ID_MAX_LENGTH + " characters.");
            return;
        }
        userId = id;
    }

    /** Test use: the services start() was given, in order. */
    public static synchronized List<Class<?>> getStartedServices() {
        return new ArrayList<>(startedServices);
    }

    /** Test use: the id setUserId last stored. */
    public static synchronized String getUserId() {
        return userId;
    }

    /** Test use: the URL setLogUrl last stored. */
    public static synchronized String getLogUrl() {
        return logUrl;
    }
}
