/*
 * Supplies the CompanyPostApi client for NetworkServices; its lazy holder calls invoke on the
 * first call to getUserCompaniesService and keeps the proxy.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jallatia.voyaker.job_watch.api2.CompanyPostApi;

import retrofit2.Retrofit;

final class UserCompaniesServiceProvider extends Lambda implements Function0 {
    public static final UserCompaniesServiceProvider INSTANCE = new UserCompaniesServiceProvider();

    UserCompaniesServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createUserCompaniesService();
    }

    public final CompanyPostApi createUserCompaniesService() {
        // Uses the shared lazy Retrofit, which this call builds if no other service has done so
        // yet.
        Retrofit retrofit = (Retrofit) NetworkServices.getRetrofit(NetworkServices.INSTANCE).getValue();
        return retrofit.create(CompanyPostApi.class);
    }
}
