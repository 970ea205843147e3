package com.jallatia.voyaker.job_watch.view.profile;

import app.collections.k;
import c.l;

import com.jallatia.voyaker.job_watch.util.AppLogger;

// Function reference to AppLogger's error logging
final class SaveErrorReporter extends c.c.b.g implements c.c.a.b_2 {
    SaveErrorReporter(AppLogger appLogger) {
        super(1, appLogger);
    }

    @Override
    public final c.e.c_2 a() {
        return k.a(AppLogger.class);
    }

    /**
     * Casts to Throwable, so other argument types throw ClassCastException. Returns l.a because
     * the caller expects a return value.
     */
    @Override
    public Object a(Object obj) {
        a((Throwable) obj);
        return l.a;
    }

    @Override
    public final String b() {
        return "e";
    }

    @Override
    public final String c() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * Rejects a null throwable before logging it.
     */
    public final void a(Throwable th) {
        c.c.b.h.b(th, "p1");
        ((AppLogger) this.b).logError(th);
    }
}
