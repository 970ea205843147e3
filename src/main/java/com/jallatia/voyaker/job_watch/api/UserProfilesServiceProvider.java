package com.jallatia.voyaker.job_watch.api;

import c.c.a.a_2;
import app.collections.i;

import com.jallatia.voyaker.job_watch.api2.ProfileApi;

import e.n;

final class UserProfilesServiceProvider extends i implements a_2 {
    public static final UserProfilesServiceProvider INSTANCE = new UserProfilesServiceProvider();

    UserProfilesServiceProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return createUserProfilesService();
    }

    /**
     * Each call builds from the value in NetworkServices' retrofit holder. The class passed must
     * match the cast in getUserProfilesService.
     */
    public final ProfileApi createUserProfilesService() {
        n retrofit = (n) NetworkServices.getRetrofit(NetworkServices.INSTANCE).a();
        return retrofit.a(ProfileApi.class);
    }
}
