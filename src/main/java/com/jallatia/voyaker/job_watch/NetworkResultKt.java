package com.jallatia.voyaker.job_watch;

import com.jallatia.voyaker.job_watch.view.profile.GenericErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.NetworkErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.Result;
import com.jallatia.voyaker.job_watch.view.profile.SuccessResult;

import e.a.a.e_2;
import e.m;

import okhttp3.ad;

public final class NetworkResultKt {
    public static final <T> Result<T> toNetworkResult(e_2<T> receiver) {
        m<T> response = receiver.a();
        if (response != null) {
            // Success needs both response.c() and a non-null response.d(). Otherwise the error
            // body text or a fixed message becomes the exception.
            if (response.c() && response.d() != null) {
                return new SuccessResult<T>((T) response.d());
            }
            ad errorBody = response.e();
            String message = errorBody != null ? errorBody.e() : null;
            return new GenericErrorResult<T>(new IllegalArgumentException(
                    message != null ? message : "NetworkResult: isNotSuccessful and errorBody is null"));

        } else {
            // Without a response, the error from receiver.b() is used, or a fixed exception if
            // that is null too.
            Throwable error = receiver.b();
            return new NetworkErrorResult<T>(
                    error != null ? error
                            : new IllegalArgumentException("NetworkResult: empty response and body"));
        }
    }
}
