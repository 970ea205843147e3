package com.jallatia.voyaker.job_watch.api2;

import b.a.b_2;

import e.c.n;
import e.c.t;

/**
 * Links a device token to the user's uuid; both values are sent under the names shown.
 */
public interface DeviceTokenApi {

  @n(a = "user/device_token")
  b_2 registerDeviceToken(@t(a = "device_token") String deviceToken, @t(a = "uuid") String uuid);
}
