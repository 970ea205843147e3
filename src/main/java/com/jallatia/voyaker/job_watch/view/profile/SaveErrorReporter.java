package com.jallatia.voyaker.job_watch.view.profile;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import com.jallatia.voyaker.job_watch.util.AppLogger;

// Function reference to AppLogger's error logging
final class SaveErrorReporter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    SaveErrorReporter(AppLogger appLogger) {
        super(1, appLogger);
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppLogger.class);
    }

    /**
     * Casts to Throwable, so other argument types throw ClassCastException. Returns Unit because
     * the caller expects a return value.
     */
    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "logError";
    }

    @Override
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    /**
     * Rejects a null throwable before logging it.
     */
    public final void logError(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "p1");
        ((AppLogger) this.receiver).logError(th);
    }
}
