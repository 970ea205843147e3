/*
 * Gson target for a JSON body whose profiles key holds a list of profiles, with equality and hash
 * taken from that list.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfilesResponse {
    @com.google.gson.annotations.SerializedName("profiles")

    private List<ProfileDto> profiles;

    public final List<ProfileDto> getProfiles() {
        return profiles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfilesResponse) {
                ProfilesResponse profilesNR = (ProfilesResponse) obj;
                if (Intrinsics.areEqual(profiles, profilesNR.profiles)) {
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
        List<ProfileDto> profiles = this.profiles;
        // A null list hashes to 0 while an empty list hashes to 1 by List.hashCode, and equals
        // also tells them apart.
        return profiles != null ? profiles.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProfilesNR(profiles=" + profiles + ")";
    }
}
