package com.jallatia.voyaker.job_watch.view.profile;

import b.a.k;

import com.jallatia.voyaker.job_watch.RequestOptions;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class FetchSender<T, R> implements b.a.d.e_2 {
    public static final FetchSender INSTANCE = new FetchSender();

    FetchSender() {
    }

    /**
     * The path id is read from the mapped body, so the DTO mapping must keep the id. Request
     * options are read on every call.
     */
    public final k<e.a.a.e_2<ProfileResponse>> a(ProfileResponse it) {
        c.c.b.h.b(it, "it");
        return NetworkServices.INSTANCE.getUserProfilesService().updateProfile(it.getProfile().getId(), RequestOptions.INSTANCE.current(), it);
    }

    @Override
    public Object a(Object o) {
        return a((ProfileResponse) o);
    }
}
