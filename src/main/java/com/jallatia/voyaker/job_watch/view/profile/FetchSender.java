/*
 * Turns a ProfileResponse body into the network call that updates an existing profile, and returns
 * the Retrofit Single that the update pipeline flattens with flatMap.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import io.reactivex.Single;

import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class FetchSender<T, R> implements io.reactivex.functions.Function {
    public static final FetchSender INSTANCE = new FetchSender();

    FetchSender() {
    }

    public final Single<retrofit2.adapter.rxjava2.Result<ProfileResponse>> send(ProfileResponse it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // The profile id is read from the DTO inside the body and sent with IdProvider's id, so
        // the DTO must already carry the id of the profile being updated.
        return NetworkServices.INSTANCE.getUserProfilesService().updateProfile(it.getProfile().getId(), IdProvider.INSTANCE.getId(), it);
    }

    @Override
    public Object apply(Object o) {
        return send((ProfileResponse) o);
    }
}
