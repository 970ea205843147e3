/*
 * Supplies the ProfileApi client behind NetworkServices.getUserProfilesService, created on first
 * access by the lazy holder that owns this singleton.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jallatia.voyaker.job_watch.api2.ProfileApi;

import retrofit2.Retrofit;

final class UserProfilesServiceProvider extends Lambda implements Function0 {
    public static final UserProfilesServiceProvider INSTANCE = new UserProfilesServiceProvider();

    UserProfilesServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUserProfilesService();
    }

    public final ProfileApi createUserProfilesService() {
        // Shares the one Retrofit instance, so converter, call adapter and base URL match the
        // other services.
        Retrofit retrofit = (Retrofit) NetworkServices.getRetrofit(NetworkServices.INSTANCE).getValue();
        return retrofit.create(ProfileApi.class);
    }
}
