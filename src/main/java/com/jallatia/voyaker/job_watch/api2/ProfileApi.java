/*
 * Retrofit service for the user's profiles: list them, create one, or patch one by numeric id.
 * Every call carries the uuid as a query parameter. Responses come wrapped in Result, which
 * carries either the response or the failure as a value instead of an error event.
 */
package com.jallatia.voyaker.job_watch.api2;

import io.reactivex.Single;

import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileApi {

  /**
   * The id fills the {id} path segment, and the request body has the same ProfileResponse type
   * that the call returns.
   */
  @PATCH("user/profiles/{id}")
  Single<Result<ProfileResponse>> updateProfile(@Path("id") int id, @Query("uuid") String uuid,
      @Body ProfileResponse profile);

  @GET("user/profiles")
  Single<Result<ProfilesResponse>> getProfiles(@Query("uuid") String uuid);

  @POST("user/profiles")
  Single<Result<ProfileResponse>> createProfile(@Query("uuid") String uuid, @Body ProfileResponse profile);
}
