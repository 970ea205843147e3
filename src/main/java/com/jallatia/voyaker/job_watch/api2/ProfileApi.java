package com.jallatia.voyaker.job_watch.api2;

import b.a.k;

import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;
import com.jallatia.voyaker.job_watch.api.response.ProfilesResponse;

import e.a.a.e_2;
import e.c.a_2;
import e.c.f;
import e.c.n;
import e.c.o;
import e.c.s;
import e.c.t;

public interface ProfileApi {

  /**
   * id in the path picks the profile to change, and uuid names the user; ProfileResponse is both
   * input and reply.
   */
  @n(a = "user/profiles/{id}")
  k<e_2<ProfileResponse>> updateProfile(@s(a = "id") int id, @t(a = "uuid") String uuid,
      @a_2 ProfileResponse profile);

  /**
   * Returns ProfilesResponse, the plural type, though the method name is singular.
   */
  @f(a = "user/profiles")
  k<e_2<ProfilesResponse>> getProfile(@t(a = "uuid") String uuid);

  @o(a = "user/profiles")
  k<e_2<ProfileResponse>> createProfile(@t(a = "uuid") String uuid, @a_2 ProfileResponse profile);
}
