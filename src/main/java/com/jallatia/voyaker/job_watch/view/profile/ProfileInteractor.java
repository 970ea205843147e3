/*
 * Runs the three profile network operations (listing, creating and updating) as RxJava Singles and
 * delivers the mapped results to caller callbacks. Each method builds a request on the io
 * scheduler and converts Retrofit's Result into the app's Result with a wrapper. It then switches
 * to the Android main thread and passes the Result to a consumer in doOnSuccess, which either
 * calls the callback or shows an error message. All subscriptions go into one shared
 * CompositeDisposable, so clear cancels any requests still in flight.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import io.reactivex.Single;

import kotlin.Unit;

import com.jallatia.voyaker.job_watch.IdProvider;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.api.NetworkServices;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

import java.util.List;

public final class ProfileInteractor {
    /**
     * Holds every subscription made by the three methods; after clear it still accepts new ones,
     * so the interactor can be reused.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final void clear() {
        disposables.clear();
    }

    /**
     * callBack is invoked on the main thread by ListResultConsumer, and only when the list request
     * succeeds.
     */
    public final void loadProfiles(final kotlin.jvm.functions.Function1<? super List<Profile>, Unit> callBack) {
        Single<retrofit2.adapter.rxjava2.Result<ProfilesResponse>> request = NetworkServices.INSTANCE.getUserProfilesService().getProfiles(IdProvider.INSTANCE.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // Throws if the service returned null instead of a Single.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) request, "NetworkServiceProvider.u…scribeOn(Schedulers.io())");
        Single resultSingle = SingleExtensions.applySchedulers(request)
                .map((io.reactivex.functions.Function) ListResultWrapper.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess((io.reactivex.functions.Consumer) new ListResultConsumer(callBack));
        // Subscribes with an error handler only (default-arguments call), tied to the disposables
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(SingleExtensions.withLoadingIndicator(resultSingle), (kotlin.jvm.functions.Function1) new ListErrorReporter(AppLogger.INSTANCE), (kotlin.jvm.functions.Function1) it -> kotlin.Unit.INSTANCE), disposables);
    }

    public final void saveProfile(Profile profile, kotlin.jvm.functions.Function1<? super Profile, Unit> callBack) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profile, "profile");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        // Single.just is cold, so nothing runs until subscribeBy subscribes below, including the
        // DTO mapping; the mapping and the create call then run on the io scheduler.
        Single request = Single.just(profile)
                .map((io.reactivex.functions.Function) new SaveRequestBuilder(profile))
                .flatMap((io.reactivex.functions.Function) SaveSender.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) request, "Single.just(profile)\n   …scribeOn(Schedulers.io())");
        Single resultSingle = SingleExtensions.applySchedulers(request)
                .map((io.reactivex.functions.Function) SaveResultWrapper.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess((io.reactivex.functions.Consumer) new SaveResultConsumer(callBack));
        // onSuccess is a no-op because the callback already ran in doOnSuccess; an exception from
        // that callback or from any earlier step becomes onError and is logged by
        // SaveErrorReporter.
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(SingleExtensions.withLoadingIndicator(resultSingle), (kotlin.jvm.functions.Function1) new SaveErrorReporter(AppLogger.INSTANCE), (kotlin.jvm.functions.Function1) it -> kotlin.Unit.INSTANCE), disposables);
    }

    public final void updateProfile(Profile profile, kotlin.jvm.functions.Function1<? super Profile, Unit> callBack) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(profile, "profile");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        // Same shape as saveProfile, but the body goes to FetchSender, which updates the profile
        // under its own id instead of creating a new one.
        Single request = Single.just(profile)
                .map((io.reactivex.functions.Function) new RequestBuilder(profile))
                .flatMap((io.reactivex.functions.Function) FetchSender.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) request, "Single.just(profile)\n   …scribeOn(Schedulers.io())");
        Single resultSingle = SingleExtensions.applySchedulers(request)
                .map((io.reactivex.functions.Function) FetchResultWrapper.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess((io.reactivex.functions.Consumer) new ProfileResultConsumer(callBack));
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(SingleExtensions.withLoadingIndicator(resultSingle), (kotlin.jvm.functions.Function1) new ProfileErrorReporter(AppLogger.INSTANCE), (kotlin.jvm.functions.Function1) it -> kotlin.Unit.INSTANCE), disposables);
    }
}
