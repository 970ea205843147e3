/*
 * Gson target for a JSON body whose company key wraps a single CompanyDto, compared and hashed by
 * that one member.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyResponse {
    @com.google.gson.annotations.SerializedName("company")

    private final CompanyDto company;

    /**
     * Throws on a null company, so a response built through this constructor holds a non-null
     * value.
     */
    public CompanyResponse(CompanyDto company) {
        Intrinsics.checkParameterIsNotNull(company, "company");
        this.company = company;
    }

    public final CompanyDto getCompany() {
        return company;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompanyResponse) {
                CompanyResponse companyNR = (CompanyResponse) obj;
                // Delegates to CompanyDto.equals, so two responses match when all eight company
                // fields match.
                if (Intrinsics.areEqual(company, companyNR.company)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The field is final and checked for null, yet hashCode still maps null to 0 rather than
     * throwing.
     */
    @Override
    public int hashCode() {
        CompanyDto company = this.company;
        return company != null ? company.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Embeds the company's own toString output.
        return "CompanyNR(company=" + company + ")";
    }
}
