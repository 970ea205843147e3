package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

final class ListResultWrapper<T, R> implements b.a.d.e_2 {
    public static final ListResultWrapper INSTANCE = new ListResultWrapper();

    ListResultWrapper() {
    }

    /**
     * Wraps the raw list response as a Result, so the consumer sees success, network failure and
     * other failure separately.
     */
    public final Result<ProfilesResponse> a(e.a.a.e_2<ProfilesResponse> it) {
        c.c.b.h.b(it, "it");
        return NetworkResultKt.toNetworkResult(it);
    }

    @Override
    public Object a(Object o) {
        return a((e.a.a.e_2) o);
    }
}
