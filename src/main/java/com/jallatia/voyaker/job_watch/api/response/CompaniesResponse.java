/*
 * Gson target for a JSON body whose companies key holds a list of company objects, with
 * value-based equals and hashCode over that list.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompaniesResponse {
    @com.google.gson.annotations.SerializedName("companies")

    private List<CompanyDto> companies;

    public final List<CompanyDto> getCompanies() {
        return companies;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompaniesResponse) {
                CompaniesResponse companiesNR = (CompaniesResponse) obj;
                if (Intrinsics.areEqual(companies, companiesNR.companies)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<CompanyDto> companies = this.companies;
        return companies != null ? companies.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CompaniesNR(companies=" + companies + ")";
    }
}
