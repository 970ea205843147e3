/*
 * Retrofit service that fetches the company list as an RxJava2 Single, sending the uuid as a query
 * parameter.
 */
package com.jallatia.voyaker.job_watch.api2;

import io.reactivex.Single;

import com.jallatia.voyaker.job_watch.api.response.CompaniesResponse;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CompanyListApi {

  @GET("companies")
  Single<Result<CompaniesResponse>> getCompanies(@Query("uuid") String uuid);
}
