package com.jallatia.voyaker.job_watch;

import com.jallatia.voyaker.job_watch.view.profile.GenericErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.NetworkErrorResult;
import com.jallatia.voyaker.job_watch.view.profile.Result;
import com.jallatia.voyaker.job_watch.view.profile.SuccessResult;

import retrofit2.Response;

import okhttp3.ResponseBody;

public final class NetworkResultKt {
    public static final <T> Result<T> toNetworkResult(retrofit2.adapter.rxjava2.Result<T> receiver) {
        Response<T> response = receiver.response();
        if (response != null) {
            // Success needs both isSuccessful() and a non-null body(). Otherwise the error
            // body text or a fixed message becomes the exception.
            if (response.isSuccessful() && response.body() != null) {
                return new SuccessResult<T>((T) response.body());
            }
            ResponseBody errorBody = response.errorBody();
            String message = null; try { message = errorBody != null ? errorBody.string() : null; } catch (java.io.IOException e) { }
            return new GenericErrorResult<T>(new IllegalArgumentException(
                    message != null ? message : "NetworkResult: isNotSuccessful and errorBody is null"));

        } else {
            // Without a response, the error from receiver.error() is used, or a fixed exception if
            // that is null too.
            Throwable error = receiver.error();
            return new NetworkErrorResult<T>(
                    error != null ? error
                            : new IllegalArgumentException("NetworkResult: empty response and body"));
        }
    }
}
