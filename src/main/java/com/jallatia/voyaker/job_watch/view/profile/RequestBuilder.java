/*
 * Builds the update request body by mapping the captured profile to a DTO and wrapping it in a
 * ProfileResponse; it serves as the map step after Single.just(profile).
 */
package com.jallatia.voyaker.job_watch.view.profile;

import com.jallatia.voyaker.job_watch.ModelMapper;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.api.response.ProfileResponse;

final class RequestBuilder<T, R> implements io.reactivex.functions.Function {
    final Profile profile;

    RequestBuilder(Profile profile) {
        this.profile = profile;
    }

    public final ProfileResponse build(Profile it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // Uses the captured profile rather than the argument, which is only null-checked; in
        // updateProfile both are the same object.
        return new ProfileResponse(ModelMapper.INSTANCE.toProfileDto(this.profile));
    }

    @Override
    public Object apply(Object o) {
        return build((Profile) o);
    }
}
