/*
 * Supplies the company-list API client for NetworkServices, whose lazy holder calls invoke once on
 * first access and caches the Retrofit proxy returned.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jallatia.voyaker.job_watch.api2.CompanyListApi;

import retrofit2.Retrofit;

final class CompaniesServiceProvider extends Lambda implements Function0 {
    public static final CompaniesServiceProvider INSTANCE = new CompaniesServiceProvider();

    CompaniesServiceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createCompaniesService();
    }

    public final CompanyListApi createCompaniesService() {
        // Goes through the shared lazy Retrofit, so every service client uses one Retrofit built
        // on first use.
        Retrofit retrofit = (Retrofit) NetworkServices.getRetrofit(NetworkServices.INSTANCE).getValue();
        return retrofit.create(CompanyListApi.class);
    }
}
