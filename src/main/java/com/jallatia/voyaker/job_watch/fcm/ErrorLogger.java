/*
 * A singleton Kotlin one-argument function object that hands each throwable it gets to
 * AppLogger.logError and returns Unit, so it can serve as an error callback.
 */
package com.jallatia.voyaker.job_watch.fcm;

import com.jallatia.voyaker.job_watch.util.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        // The 1 is the function arity that Kotlin's Lambda base class records.
        super(1);
    }

    @Override
    public Unit invoke(Throwable it) {
        logError(it);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable it) {
        AppLogger.INSTANCE.logError(it);
    }
}
