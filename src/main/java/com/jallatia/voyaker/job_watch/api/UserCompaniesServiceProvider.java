package com.jallatia.voyaker.job_watch.api;

import c.c.a.a_2;
import app.collections.i;

import com.jallatia.voyaker.job_watch.api2.CompanyPostApi;

import e.n;

final class UserCompaniesServiceProvider extends i implements a_2 {
    public static final UserCompaniesServiceProvider INSTANCE = new UserCompaniesServiceProvider();

    UserCompaniesServiceProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return createUserCompaniesService();
    }

    /**
     * Each call builds from the value in NetworkServices' retrofit holder. The class passed must
     * match the cast in getUserCompaniesService.
     */
    public final CompanyPostApi createUserCompaniesService() {
        n retrofit = (n) NetworkServices.getRetrofit(NetworkServices.INSTANCE).a();
        return retrofit.a(CompanyPostApi.class);
    }
}
