package com.jallatia.voyaker.job_watch.view.profile;

import b.a.k;

import com.jallatia.voyaker.job_watch.RequestOptions;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class SaveSender<T, R> implements b.a.d.e_2 {
    public static final SaveSender INSTANCE = new SaveSender();

    SaveSender() {
    }

    /**
     * Posts the body without an id, unlike FetchSender. Request options are taken on each call,
     * not when the chain is built.
     */
    public final k<e.a.a.e_2<ProfileResponse>> a(ProfileResponse it) {
        c.c.b.h.b(it, "it");
        return NetworkServices.INSTANCE.getUserProfilesService().createProfile(RequestOptions.INSTANCE.current(), it);
    }

    @Override
    public Object a(Object o) {
        return a((ProfileResponse) o);
    }
}
