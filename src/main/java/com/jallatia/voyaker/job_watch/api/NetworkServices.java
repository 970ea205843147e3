/*
 * Holds the app's HTTP API clients as process-wide lazy singletons. Each service getter reads a
 * Kotlin lazy holder whose provider, on first access, takes the shared Retrofit from getRetrofit
 * and calls Retrofit.create for one API interface; later calls return the cached proxy. The
 * default Kotlin lazy is synchronized, so concurrent first calls do not build a client twice. No
 * client is built when the class loads; the first getter call also triggers the Retrofit build.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jallatia.voyaker.job_watch.api2.CompanyListApi;
import com.jallatia.voyaker.job_watch.api2.CompanyPostApi;
import com.jallatia.voyaker.job_watch.api2.DeviceTokenApi;
import com.jallatia.voyaker.job_watch.api2.ProfileApi;

import retrofit2.Retrofit;

public final class NetworkServices {
    public static final NetworkServices INSTANCE = new NetworkServices();

    /**
     * Declared before the service holders because static fields are assigned in text order. A
     * provider whose invoke() ran during class setup before this line would read null here.
     */
    private static final Lazy<Retrofit> retrofit = LazyKt.lazy((Function0)RetrofitProvider.INSTANCE);
    private static final Lazy<CompanyListApi> companiesService = LazyKt.lazy((Function0)CompaniesServiceProvider.INSTANCE);
    private static final Lazy<ProfileApi> userProfilesService = LazyKt.lazy((Function0)UserProfilesServiceProvider.INSTANCE);
    private static final Lazy<CompanyPostApi> userCompaniesService = LazyKt.lazy((Function0)UserCompaniesServiceProvider.INSTANCE);
    private static final Lazy<DeviceTokenApi> userService = LazyKt.lazy((Function0)UserServiceProvider.INSTANCE);

    /**
     * Private, so INSTANCE is the only instance.
     */
    private NetworkServices() {
    }

    // Gives the service providers access to the shared Retrofit instance.
    public static final Lazy getRetrofit(NetworkServices networkServices) {
        return retrofit;
    }

    public final CompanyListApi getCompaniesService() {
        Object o = NetworkServices.companiesService.getValue();
        // checkExpressionValueIsNotNull throws when the lazy value is null, so callers never
        // receive a null client; the same check guards each getter below.
        Intrinsics.checkExpressionValueIsNotNull(o, "companiesNetworkService.value");
        return (CompanyListApi) o;
    }

    public final ProfileApi getUserProfilesService() {
        Object o = NetworkServices.userProfilesService.getValue();
        Intrinsics.checkExpressionValueIsNotNull(o, "userProfilesNetworkService.value");
        return (ProfileApi) o;
    }

    public final CompanyPostApi getUserCompaniesService() {
        Object o = NetworkServices.userCompaniesService.getValue();
        Intrinsics.checkExpressionValueIsNotNull(o, "userCompaniesNetworkService.value");
        return (CompanyPostApi) o;
    }

    public final DeviceTokenApi getUserService() {
        Object o = NetworkServices.userService.getValue();
        Intrinsics.checkExpressionValueIsNotNull(o, "userNetworkService.value");
        return (DeviceTokenApi) o;
    }

}
