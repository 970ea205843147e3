/*
 * Retrofit service that posts one company as the request body to user/companies, with the uuid as
 * a query parameter, and emits the server's company response.
 */
package com.jallatia.voyaker.job_watch.api2;

import io.reactivex.Single;

import com.jallatia.voyaker.job_watch.api.response.CompanyResponse;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CompanyPostApi {

  @POST("user/companies")
  Single<Result<CompanyResponse>> postCompany(@Query("uuid") String uuid,
      @Body CompanyResponse companyResponse);
}
