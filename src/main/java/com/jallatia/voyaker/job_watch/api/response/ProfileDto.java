/*
 * Immutable record of one person's profile as read from JSON, each field bound to a snake_case key
 * by @SerializedName and holding nested SpecialtyDto entries. Equals compares all nine fields,
 * lists element by element in order and nested specialties through SpecialtyDto.equals, and
 * hashCode combines the same fields, so equal profiles hash alike. Null members are handled in
 * equals, hashCode and toString without throwing.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfileDto {
    @com.google.gson.annotations.SerializedName("id")

    private final int id;
    @com.google.gson.annotations.SerializedName("name")

    private final String name;
    /**
     * yearOfBirth is a plain int, so a missing JSON value leaves 0 rather than null.
     */
    @com.google.gson.annotations.SerializedName("year_of_birth")

    private final int yearOfBirth;
    /**
     * Each element is itself a Gson-read object with a name and a discharge.
     */
    @com.google.gson.annotations.SerializedName("specialties")

    private final List<SpecialtyDto> specialties;
    @com.google.gson.annotations.SerializedName("region_of_residence")

    private final String regionOfResidence;
    @com.google.gson.annotations.SerializedName("phone")

    private final String phone;
    @com.google.gson.annotations.SerializedName("email")

    private final String email;
    @com.google.gson.annotations.SerializedName("work_places")

    private final List<String> workPlaces;
    @com.google.gson.annotations.SerializedName("other")

    private final String other;

    /**
     * Only name, regionOfResidence and phone are checked for null. The other references are stored as
     * given and may be null.
     */
    public ProfileDto(int id, String name, int yearOfBirth, List<SpecialtyDto> specialties, String regionOfResidence, String phone, String email, List<String> workPlaces, String other) {
        // The checks run before any field is set, so a null among these three throws and no object
        // is created.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(regionOfResidence, "regionOfResidence");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        this.id = id;
        this.name = name;
        this.yearOfBirth = yearOfBirth;
        // Lists are kept by reference, so later changes to the caller's lists show through the
        // getters.
        this.specialties = specialties;
        this.regionOfResidence = regionOfResidence;
        this.phone = phone;
        this.email = email;
        this.workPlaces = workPlaces;
        this.other = other;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getYearOfBirth() {
        return yearOfBirth;
    }

    public final List<SpecialtyDto> getSpecialties() {
        return specialties;
    }

    public final String getRegionOfResidence() {
        return regionOfResidence;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final List<String> getWorkPlaces() {
        return workPlaces;
    }

    public final String getOther() {
        return other;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileDto) {
                ProfileDto profileNTO = (ProfileDto) obj;
                // id and yearOfBirth compare with ==, the rest with null-safe Intrinsics.areEqual;
                // the first mismatch stops the chain.
                if ((id == profileNTO.id ? 1 : 0) != 0 && Intrinsics.areEqual((Object) name, (Object) profileNTO.name) && (yearOfBirth == profileNTO.yearOfBirth ? 1 : 0) != 0 && Intrinsics.areEqual(specialties, profileNTO.specialties) && Intrinsics.areEqual((Object) regionOfResidence, (Object) profileNTO.regionOfResidence) && Intrinsics.areEqual((Object) phone, (Object) profileNTO.phone) && Intrinsics.areEqual((Object) email, (Object) profileNTO.email) && Intrinsics.areEqual(workPlaces, profileNTO.workPlaces) && Intrinsics.areEqual((Object) other, (Object) profileNTO.other)) {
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
        // Multiplies by 31 before adding each field, nulls counting 0, so id is weighted by 31 to
        // the eighth power and yearOfBirth by 31 to the sixth. With id 0, yearOfBirth 1 and every
        // reference null, the steps give 1, 31, 961, 29791, 923521, 28629151 and return 887503681.
        int hashCode = id * 31;
        String str = name;
        int i = 0;
        int result = ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + yearOfBirth;
        List<SpecialtyDto> list = specialties;
        int result2 = (result * 31) + (list != null ? list.hashCode() : 0);
        String str2 = regionOfResidence;
        int result3 = result2 * 31;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        int result4 = ((result3 + hashCode2) * 31) + (phone != null ? phone.hashCode() : 0);
        String str3 = email;
        int result5 = (result4 * 31) + (str3 != null ? str3.hashCode() : 0);
        List<String> list2 = workPlaces;
        int result6 = (result5 * 31) + (list2 != null ? list2.hashCode() : 0);
        String str4 = other;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return (result6 * 31) + i;
    }

    @Override
    public String toString() {
        // The label reads ProfileNTO; nested specialties print through SpecialtyDto.toString as
        // SpecialtyNTO entries.
        return "ProfileNTO(id=" + id + ", name=" + name + ", yearOfBirth=" + yearOfBirth + ", specialties=" + specialties + ", regionOfResidence=" + regionOfResidence + ", phone=" + phone + ", email=" + email + ", workPlaces=" + workPlaces + ", other=" + other + ")";
    }
}
