/*
 * Retrofit service that PATCHes the device token and uuid, both as query parameters, and only
 * signals completion or error.
 */
package com.jallatia.voyaker.job_watch.api2;

import io.reactivex.Completable;

import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface DeviceTokenApi {

  @PATCH("user/device_token")
  Completable updateToken(@Query("device_token") String deviceToken, @Query("uuid") String uuid);
}
