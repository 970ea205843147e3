package com.jallatia.voyaker.job_watch.api;

import c.c.a.a_2;
import app.collections.i;

import com.jallatia.voyaker.job_watch.api2.DeviceTokenApi;

import e.n;

final class UserServiceProvider extends i implements a_2 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    UserServiceProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return createUserService();
    }

    /**
     * Each call builds from the value in NetworkServices' retrofit holder. The class passed must
     * match the cast in getUserService.
     */
    public final DeviceTokenApi createUserService() {
        n retrofit = (n) NetworkServices.getRetrofit(NetworkServices.INSTANCE).a();
        return retrofit.a(DeviceTokenApi.class);
    }
}
