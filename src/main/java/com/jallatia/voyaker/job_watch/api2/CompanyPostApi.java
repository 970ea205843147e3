package com.jallatia.voyaker.job_watch.api2;

import b.a.k;

import com.jallatia.voyaker.job_watch.api.response.CompanyResponse;

import e.a.a.e_2;
import e.c.a_2;
import e.c.o;
import e.c.t;

/**
 * Posts a company for the user given by uuid; CompanyResponse serves as both the payload and the
 * reply type.
 */
public interface CompanyPostApi {

  @o(a = "user/companies")
  k<e_2<CompanyResponse>> postCompany(@t(a = "uuid") String uuid,
      @a_2 CompanyResponse companyResponse);
}
