/*
 * Builds the single Retrofit client that NetworkServices caches and every API provider shares, set
 * up for Gson JSON bodies and RxJava 2 return types.
 */
package com.jallatia.voyaker.job_watch.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

final class RetrofitProvider extends Lambda implements Function0 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    RetrofitProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createRetrofit();
    }

    public final Retrofit createRetrofit() {
        // The base URL comes from the job_watch.base_url system property, with a fixed default;
        // Retrofit's build throws unless the URL ends in a slash.
        return new Retrofit.Builder().addConverterFactory((Converter.Factory) retrofit2.converter.gson.GsonConverterFactory.create()).addCallAdapterFactory((CallAdapter.Factory) RxJava2CallAdapterFactory.create()).baseUrl(System.getProperty("job_watch.base_url", "https://backend.example/api/v1/")).build();
    }
}
