package com.jallatia.voyaker.job_watch.api;

import c.b_2;
import c.c_2;
import c.c.a.a_2;
import app.collections.h;

import com.jallatia.voyaker.job_watch.api2.CompanyListApi;
import com.jallatia.voyaker.job_watch.api2.CompanyPostApi;
import com.jallatia.voyaker.job_watch.api2.DeviceTokenApi;
import com.jallatia.voyaker.job_watch.api2.ProfileApi;

import e.n;

/**
 * Holds the API services; every provider builds its interface from the same static retrofit
 * holder, so all of them share its setup.
 */
public final class NetworkServices {
    public static final NetworkServices INSTANCE = new NetworkServices();

    /**
     * Declared before the service holders because static fields are assigned in text order. A
     * provider whose a() ran during class setup before this line would read null here.
     */
    private static final b_2<n> retrofit = c_2.a((a_2)RetrofitProvider.INSTANCE);
    private static final b_2<CompanyListApi> companiesService = c_2.a((a_2)CompaniesServiceProvider.INSTANCE);
    private static final b_2<ProfileApi> userProfilesService = c_2.a((a_2)UserProfilesServiceProvider.INSTANCE);
    private static final b_2<CompanyPostApi> userCompaniesService = c_2.a((a_2)UserCompaniesServiceProvider.INSTANCE);
    private static final b_2<DeviceTokenApi> userService = c_2.a((a_2)UserServiceProvider.INSTANCE);

    private NetworkServices() {
    }

    // Gives the service providers access to the shared Retrofit instance.
    public static final b_2 getRetrofit(NetworkServices networkServices) {
        return retrofit;
    }

    /**
     * The cast must match the interface the wired provider creates. A mismatch fails here with
     * ClassCastException on first use, not at class setup.
     */
    public final CompanyListApi getCompaniesService() {
        Object o = NetworkServices.companiesService.a();
        h.a(o, "companiesNetworkService.value");
        return (CompanyListApi) o;
    }

    public final ProfileApi getUserProfilesService() {
        Object o = NetworkServices.userProfilesService.a();
        h.a(o, "userProfilesNetworkService.value");
        return (ProfileApi) o;
    }

    public final CompanyPostApi getUserCompaniesService() {
        Object o = NetworkServices.userCompaniesService.a();
        h.a(o, "userCompaniesNetworkService.value");
        return (CompanyPostApi) o;
    }

    public final DeviceTokenApi getUserService() {
        Object o = NetworkServices.userService.a();
        h.a(o, "userNetworkService.value");
        return (DeviceTokenApi) o;
    }

}
