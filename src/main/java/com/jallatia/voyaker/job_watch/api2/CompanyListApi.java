package com.jallatia.voyaker.job_watch.api2;

import b.a.k;

import com.jallatia.voyaker.job_watch.api.response.CompaniesResponse;

import e.a.a.e_2;
import e.c.f;
import e.c.t;

/**
 * Company list lookup, keyed by the caller's uuid under the parameter name "uuid".
 */
public interface CompanyListApi {

  @f(a = "companies")
  k<e_2<CompaniesResponse>> getCompanies(@t(a = "uuid") String uuid);
}
