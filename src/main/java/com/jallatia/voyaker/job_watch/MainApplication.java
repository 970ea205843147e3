/*
 * Prepares app-wide state at startup. onCreate first makes sure a user id is stored in
 * AppPreferences, then activates the Yandex Metrica SDK with crash reporting and automatic
 * activity tracking.
 */
package com.jallatia.voyaker.job_watch;

import android.app.Application;

import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.UUID;

public final class MainApplication extends Application {

    private final void initYandexMetrica() {
        final String internal = "YOUR_APPMETRICA_API_KEY";
        final YandexMetricaConfig some = YandexMetricaConfig.newConfigBuilder(internal).withCrashReporting(true).build();
        YandexMetrica.activate(getApplicationContext(), some);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    // Stores a fresh random id when none is saved yet or the saved one is the "fake" marker.
    private final void initUserId() {
        // AppPreferences must be initialised with the application context before getUuid or
        // setUuid are called below.
        AppPreferences.INSTANCE.init(this);
        if (AppPreferences.INSTANCE.getUuid().length() == 0 || (AppPreferences.INSTANCE.getUuid()).equals("fake")) {
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            String uuid = UUID.randomUUID().toString();
            appPreferences.setUuid(uuid);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before initYandexMetrica, so the id is already stored when analytics are activated.
        initUserId();
        initYandexMetrica();
    }
}
