package com.jallatia.voyaker.job_watch.view.profile;

import app.collections.k;
import c.l;

import com.jallatia.voyaker.job_watch.util.AppLogger;

// Function reference to AppLogger's error logging
final class ProfileErrorReporter extends c.c.b.g implements c.c.a.b_2 {
    ProfileErrorReporter(AppLogger appLogger) {
        super(1, appLogger);
    }

    @Override
    public final c.e.c_2 a() {
        return k.a(AppLogger.class);
    }

    /**
     * Casts the argument, so anything that is not a Throwable throws ClassCastException. Returns
     * l.a because the caller expects a value.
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
     * A null throwable is rejected here before anything is logged.
     */
    public final void a(Throwable th) {
        c.c.b.h.b(th, "p1");
        ((AppLogger) this.b).logError(th);
    }
}
