/*
 * Supplies the DeviceTokenApi client behind NetworkServices.getUserService; the lazy holder calls
 * invoke on first access and caches the result.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jallatia.voyaker.job_watch.api2.DeviceTokenApi;

import retrofit2.Retrofit;

final class UserServiceProvider extends Lambda implements Function0 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    UserServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUserService();
    }

    public final DeviceTokenApi createUserService() {
        // Retrofit.create returns a proxy that turns each interface method into an HTTP call.
        Retrofit retrofit = (Retrofit) NetworkServices.getRetrofit(NetworkServices.INSTANCE).getValue();
        return retrofit.create(DeviceTokenApi.class);
    }
}
