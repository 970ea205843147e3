/*
 * Converts Retrofit's RxJava Result of a single-profile response into the app's Result type
 * through NetworkResultKt.toNetworkResult; it serves as the stateless singleton map step of the
 * update pipeline.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class FetchResultWrapper<T, R> implements io.reactivex.functions.Function {
    public static final FetchResultWrapper INSTANCE = new FetchResultWrapper();

    FetchResultWrapper() {
    }

    public final Result<ProfileResponse> toResult(retrofit2.adapter.rxjava2.Result<ProfileResponse> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return NetworkResultKt.toNetworkResult(it);
    }

    @Override
    public Object apply(Object o) {
        // The unchecked cast throws ClassCastException for any input that is not a Retrofit
        // Result.
        return toResult((retrofit2.adapter.rxjava2.Result) o);
    }
}
