// Plain stand-in of the analytics SDK (AppMetrica): writes every call to the Android log; no network, no threads.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    /**
     * The apiKey is ignored here, while the real SDK sends its data under that key.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activated, crash reporting " + (config.crashReporting ? "on" : "off"));
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking enabled for " + application.getClass().getName());
    }

    public static void reportEvent(String eventName, String jsonValue) {
        Log.i(TAG, eventName + " " + jsonValue);
    }

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
