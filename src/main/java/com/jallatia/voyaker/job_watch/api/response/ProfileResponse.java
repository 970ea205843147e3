/*
 * Gson target for a JSON body whose profile key wraps one ProfileDto, compared and hashed by that
 * member alone.
 */
package com.jallatia.voyaker.job_watch.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponse {
    @com.google.gson.annotations.SerializedName("profile")

    private final ProfileDto profile;

    /**
     * Throws on a null profile, so a response built through this constructor always carries one.
     */
    public ProfileResponse(ProfileDto profile) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        this.profile = profile;
    }

    public final ProfileDto getProfile() {
        return profile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileResponse) {
                ProfileResponse profileNR = (ProfileResponse) obj;
                // Delegates to ProfileDto.equals, which in turn compares the nested specialties
                // one by one.
                if (Intrinsics.areEqual(profile, profileNR.profile)) {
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
        ProfileDto profile = this.profile;
        return profile != null ? profile.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Embeds the nested profile's full text, including contact fields such as phone and email.
        return "ProfileNR(profile=" + profile + ")";
    }
}
