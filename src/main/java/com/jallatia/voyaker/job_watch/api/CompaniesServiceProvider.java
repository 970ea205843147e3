package com.jallatia.voyaker.job_watch.api;

import c.c.a.a_2;
import app.collections.i;

import com.jallatia.voyaker.job_watch.api2.CompanyListApi;

import e.n;

final class CompaniesServiceProvider extends i implements a_2 {
    public static final CompaniesServiceProvider INSTANCE = new CompaniesServiceProvider();

    CompaniesServiceProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return createCompaniesService();
    }

    /**
     * Each call builds from the value in NetworkServices' retrofit holder. The class passed must
     * match the cast in getCompaniesService.
     */
    public final CompanyListApi createCompaniesService() {
        n retrofit = (n) NetworkServices.getRetrofit(NetworkServices.INSTANCE).a();
        return retrofit.a(CompanyListApi.class);
    }
}
