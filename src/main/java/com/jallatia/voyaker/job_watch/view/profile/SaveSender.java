/*
 * Turns a ProfileResponse body into the call that creates a profile, and returns the Retrofit
 * Single that the save pipeline flattens with flatMap.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import io.reactivex.Single;

import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class SaveSender<T, R> implements io.reactivex.functions.Function {
    public static final SaveSender INSTANCE = new SaveSender();

    SaveSender() {
    }

    public final Single<retrofit2.adapter.rxjava2.Result<ProfileResponse>> send(ProfileResponse it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // Only IdProvider's id is sent with the body; unlike the update call, no profile id is
        // read from the DTO.
        return NetworkServices.INSTANCE.getUserProfilesService().createProfile(IdProvider.INSTANCE.getId(), it);
    }

    @Override
    public Object apply(Object o) {
        return send((ProfileResponse) o);
    }
}
