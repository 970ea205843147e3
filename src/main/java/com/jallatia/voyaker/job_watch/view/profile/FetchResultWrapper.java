package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class FetchResultWrapper<T, R> implements b.a.d.e_2 {
    public static final FetchResultWrapper INSTANCE = new FetchResultWrapper();

    FetchResultWrapper() {
    }

    /**
     * Turns the raw response into a Result so the consumer can branch on success, network failure
     * or other failure.
     */
    public final Result<ProfileResponse> a(e.a.a.e_2<ProfileResponse> it) {
        c.c.b.h.b(it, "it");
        return NetworkResultKt.toNetworkResult(it);
    }

    @Override
    public Object a(Object o) {
        return a((e.a.a.e_2) o);
    }
}
