package com.jallatia.voyaker.job_watch.api;

import c.c.a.a_2;
import app.collections.i;

import e.a.a.h;
import e.c_2;
import e.e_2;
import e.n;

final class RetrofitProvider extends i implements a_2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    RetrofitProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return createRetrofit();
    }

    /**
     * Builds a fresh instance on every call; NetworkServices wires this provider into its static
     * retrofit holder.
     */
    public final n createRetrofit() {
        return new n.a_2().a((e_2.a_2) e.b.a.a_2.a()).a((c_2.a_2) h.a()).a("https://backend.example/api/v1/").a();
    }
}
