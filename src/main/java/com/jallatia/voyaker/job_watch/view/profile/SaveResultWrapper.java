/*
 * Maps Retrofit's RxJava Result of a created-profile response into the app's Result type through
 * NetworkResultKt.toNetworkResult; it is the stateless map step of the save pipeline.
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.NetworkResultKt;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class SaveResultWrapper<T, R> implements io.reactivex.functions.Function {
    public static final SaveResultWrapper INSTANCE = new SaveResultWrapper();

    SaveResultWrapper() {
    }

    public final Result<ProfileResponse> toResult(retrofit2.adapter.rxjava2.Result<ProfileResponse> it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return NetworkResultKt.toNetworkResult(it);
    }

    @Override
    public Object apply(Object o) {
        // The unchecked cast throws ClassCastException for any other input type.
        return toResult((retrofit2.adapter.rxjava2.Result) o);
    }
}
