/*
 * Immutable pair of a specialty name and its discharge read from JSON, compared and hashed by both
 * values.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialtyDto {
    @com.google.gson.annotations.SerializedName("name")

    private final String name;
    @com.google.gson.annotations.SerializedName("discharge")

    private final String discharge;

    /**
     * Only name is checked for null; discharge is stored as given and may be null.
     */
    public SpecialtyDto(String name, String discharge) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.discharge = discharge;
    }

    public final String getName() {
        return name;
    }

    public final String getDischarge() {
        return discharge;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpecialtyDto) {
                SpecialtyDto specialtyNTO = (SpecialtyDto) obj;
                // Both strings compare through null-safe Intrinsics.areEqual, so a null discharge
                // matches only another null.
                if (Intrinsics.areEqual((Object) name, (Object) specialtyNTO.name) && Intrinsics.areEqual((Object) discharge, (Object) specialtyNTO.discharge)) {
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
        // The hash is name's hash times 31 plus discharge's, nulls counting 0; name "a" with a
        // null discharge gives 97*31 = 3007.
        String str = name;
        int i = 0;
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = discharge;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // Prints under the label SpecialtyNTO, which also appears inside ProfileDto output.
        return "SpecialtyNTO(name=" + name + ", discharge=" + discharge + ")";
    }
}
