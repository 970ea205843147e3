/*
 * Maps Retrofit's RxJava Result of the profiles list into the app's Result type through
 * NetworkResultKt.toNetworkResult, and serves as the stateless map step of the list-loading
 * pipeline.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

final class ListResultWrapper<T, R> implements io.reactivex.functions.Function {
    public static final ListResultWrapper INSTANCE = new ListResultWrapper();

    ListResultWrapper() {
    }

    public final Result<ProfilesResponse> toResult(retrofit2.adapter.rxjava2.Result<ProfilesResponse> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return NetworkResultKt.toNetworkResult(it);
    }

    @Override
    public Object apply(Object o) {
        // The unchecked cast throws ClassCastException for any other input type.
        return toResult((retrofit2.adapter.rxjava2.Result) o);
    }
}
