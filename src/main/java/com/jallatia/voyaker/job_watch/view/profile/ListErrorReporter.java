package com.jallatia.voyaker.job_watch.view.profile;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import com.jallatia.voyaker.job_watch.util.AppLogger;

// Function reference to AppLogger's error logging
final class ListErrorReporter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    ListErrorReporter(AppLogger appLogger) {
        super(1, appLogger);
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppLogger.class);
    }

    /**
     * Casts the argument, so a value that is not a Throwable throws ClassCastException. Returns
     * Unit.INSTANCE so the caller gets a result value.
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
     * A null throwable is rejected before logging.
     */
    public final void logError(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(th, "p1");
        ((AppLogger) this.receiver).logError(th);
    }
}
