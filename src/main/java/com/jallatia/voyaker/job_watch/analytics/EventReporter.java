/*
 * Sends named analytics events through YandexMetrica from one shared instance. The object and pair
 * overloads turn their content into JSON with JsonHelper and pass it to the string overload, which
 * is the one that calls the SDK.
 */
package com.jallatia.voyaker.job_watch.analytics;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import com.jallatia.voyaker.job_watch.util.JsonHelper;
import com.yandex.metrica.YandexMetrica;

import kotlin.jvm.internal.Intrinsics;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public final void report(String eventName, Object eventContent) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(eventContent, "eventContent");
        report(eventName, JsonHelper.INSTANCE.toJson(eventContent));
    }

    public final void report(String eventName, String eventContentJson) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(eventContentJson, "eventContentJson");
        YandexMetrica.reportEvent(eventName, eventContentJson);
    }

    /**
     * The pairs become a map first, so a repeated key keeps only its last value, as Kotlin's mapOf
     * does.
     */
    public final void report(String eventName, Pair<String, ? extends Object>... eventContent) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(eventContent, "eventContent");
        report(eventName, JsonHelper.INSTANCE.toJson(MapsKt.mapOf(eventContent)));
    }
}
