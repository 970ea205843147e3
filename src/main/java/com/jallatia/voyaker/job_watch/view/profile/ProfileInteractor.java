package com.jallatia.voyaker.job_watch.view.profile;

import b.a.k;

import c.l;

import com.jallatia.voyaker.job_watch.RequestOptions;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

import java.util.List;

public final class ProfileInteractor {
    /**
     * Shared by all three requests, so clear() is the one place that ends every subscription
     * started here. Each call adds a new entry and never replaces an earlier one.
     */
    private final b.a.b.a_2 disposables = new b.a.b.a_2();

    public final void clear() {
        disposables.a();
    }

    /**
     * Loads the profile list for the current request options. On success the callback gets the
     * mapped list; on any failure it is never called.
     */
    public final void loadProfiles(final c.c.a.b_2<? super List<Profile>, l> callBack) {
        k<e.a.a.e_2<ProfilesResponse>> request = NetworkServices.INSTANCE.getUserProfilesService().getProfiles(RequestOptions.INSTANCE.current())
                .b(b.a.i.a_2.b());
        c.c.b.h.a((Object) request, "NetworkServiceProvider.u…scribeOn(Schedulers.io())");
        k resultSingle = SingleExtensions.applySchedulers(request)
                .b((b.a.d.e_2) ListResultWrapper.INSTANCE)
                .a(b.a.a.b.a_2.a())
                .b((b.a.d.d_2) new ListResultConsumer(callBack));
        // Subscribes with an error handler only (default-arguments call), tied to the disposables
        b.a.h.a_2.a(b.a.h.b_2.a(SingleExtensions.withLoadingIndicator(resultSingle), (c.c.a.b_2) new ListErrorReporter(AppLogger.INSTANCE), null, 2, null), disposables);
    }

    /**
     * Creates a new profile. The callback receives the server's returned profile, mapped back, not
     * the instance passed in.
     */
    public final void saveProfile(Profile profile, c.c.a.b_2<? super Profile, l> callBack) {
        c.c.b.h.b(profile, "profile");
        c.c.b.h.b(callBack, "callBack");
        k request = k.a(profile)
                .b((b.a.d.e_2) new SaveRequestBuilder(profile))
                .a((b.a.d.e_2) SaveSender.INSTANCE)
                .b(b.a.i.a_2.b());
        c.c.b.h.a((Object) request, "Single.just(profile)\n   …scribeOn(Schedulers.io())");
        k resultSingle = SingleExtensions.applySchedulers(request)
                .b((b.a.d.e_2) SaveResultWrapper.INSTANCE)
                .a(b.a.a.b.a_2.a())
                .b((b.a.d.d_2) new SaveResultConsumer(callBack));
        b.a.h.a_2.a(b.a.h.b_2.a(SingleExtensions.withLoadingIndicator(resultSingle), (c.c.a.b_2) new SaveErrorReporter(AppLogger.INSTANCE), null, 2, null), disposables);
    }

    /**
     * Same chain as saveProfile, but it sends an update keyed by the profile's id instead of a
     * create.
     */
    public final void updateProfile(Profile profile, c.c.a.b_2<? super Profile, l> callBack) {
        c.c.b.h.b(profile, "profile");
        c.c.b.h.b(callBack, "callBack");
        k request = k.a(profile)
                .b((b.a.d.e_2) new RequestBuilder(profile))
                .a((b.a.d.e_2) FetchSender.INSTANCE)
                .b(b.a.i.a_2.b());
        c.c.b.h.a((Object) request, "Single.just(profile)\n   …scribeOn(Schedulers.io())");
        k resultSingle = SingleExtensions.applySchedulers(request)
                .b((b.a.d.e_2) FetchResultWrapper.INSTANCE)
                .a(b.a.a.b.a_2.a())
                .b((b.a.d.d_2) new ProfileResultConsumer(callBack));
        b.a.h.a_2.a(b.a.h.b_2.a(SingleExtensions.withLoadingIndicator(resultSingle), (c.c.a.b_2) new ProfileErrorReporter(AppLogger.INSTANCE), null, 2, null), disposables);
    }
}
