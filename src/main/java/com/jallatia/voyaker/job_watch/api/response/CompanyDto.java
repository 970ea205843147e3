/*
 * Immutable record of one company as read from JSON, with each field bound to a snake_case key by
 * @SerializedName. The constructor stores every argument unchecked, so any reference field can be
 * null, and equals, hashCode and toString treat null members without throwing. Equality compares
 * all eight fields, lists element by element in order, matching what hashCode combines.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompanyDto {
    @com.google.gson.annotations.SerializedName("id")

    private final int id;
    @com.google.gson.annotations.SerializedName("company_name")

    private final String companyName;
    @com.google.gson.annotations.SerializedName("vacancies_array")

    private final List<String> vacanciesArray;
    @com.google.gson.annotations.SerializedName("location_name")

    private final String locationName;
    @com.google.gson.annotations.SerializedName("phone_numbers")

    private final List<String> phoneNumbers;
    @com.google.gson.annotations.SerializedName("email")

    private final String email;
    @com.google.gson.annotations.SerializedName("contact_person")

    private final String contactPerson;
    @com.google.gson.annotations.SerializedName("other")

    private final String other;

    /**
     * No argument is validated; lists are kept by reference, so later changes to the caller's list
     * show through the getters.
     */
    public CompanyDto(int id, String companyName, List<String> vacanciesArray, String locationName, List<String> phoneNumbers, String email, String contactPerson, String other) {
        this.id = id;
        this.companyName = companyName;
        this.vacanciesArray = vacanciesArray;
        this.locationName = locationName;
        this.phoneNumbers = phoneNumbers;
        this.email = email;
        this.contactPerson = contactPerson;
        this.other = other;
    }

    public final int getId() {
        return id;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final List<String> getVacanciesArray() {
        return vacanciesArray;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public final String getEmail() {
        return email;
    }

    public final String getContactPerson() {
        return contactPerson;
    }

    public final String getOther() {
        return other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompanyDto) {
                CompanyDto companyNTO = (CompanyDto) obj;
                // Intrinsics.areEqual is a null-safe equals, so two companies whose email is null
                // in both match, while null against any string does not.
                if ((id == companyNTO.id ? 1 : 0) != 0 && Intrinsics.areEqual((Object) companyName, (Object) companyNTO.companyName) && Intrinsics.areEqual(vacanciesArray, companyNTO.vacanciesArray) && Intrinsics.areEqual((Object) locationName, (Object) companyNTO.locationName) && Intrinsics.areEqual(phoneNumbers, companyNTO.phoneNumbers) && Intrinsics.areEqual((Object) email, (Object) companyNTO.email) && Intrinsics.areEqual((Object) contactPerson, (Object) companyNTO.contactPerson) && Intrinsics.areEqual((Object) other, (Object) companyNTO.other)) {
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
        // Folds the fields with multiplier 31 in declaration order, nulls adding 0. With id 0,
        // only email "a" (hash 97) and everything else null: result5 = 97*31 = 3007, result6 =
        // 3007*31 = 93217, the return value. Position counts, so swapping two fields' values
        // changes the hash. The id ends up multiplied by 31 seven times; for any nonzero id that
        // product leaves the int range and wraps.
        int hashCode = id * 31;
        String str = companyName;
        int i = 0;
        int result = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List<String> list = vacanciesArray;
        int result2 = (result + (list != null ? list.hashCode() : 0)) * 31;
        String str2 = locationName;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<String> list2 = phoneNumbers;
        int result4 = (result3 + (list2 != null ? list2.hashCode() : 0)) * 31;
        String str3 = email;
        int result5 = (result4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = contactPerson;
        int result6 = (result5 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = other;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return result6 + i;
    }

    @Override
    public String toString() {
        // The label reads CompanyNTO, not the class name, which is the text to search for in logs.
        return "CompanyNTO(id=" + id + ", companyName=" + companyName + ", vacanciesArray=" + vacanciesArray + ", locationName=" + locationName + ", phoneNumbers=" + phoneNumbers + ", email=" + email + ", contactPerson=" + contactPerson + ", other=" + other + ")";
    }
}
