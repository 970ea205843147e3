package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class SaveResultWrapper<T, R> implements b.a.d.e_2 {
    public static final SaveResultWrapper INSTANCE = new SaveResultWrapper();

    SaveResultWrapper() {
    }

    /**
     * Converts the raw create response into a Result so the consumer can tell success, network
     * failure and other failure apart.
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
