/*
 * A text-change consumer bound to one Specialty; each emitted text is stored, as a string, as that
 * Specialty's discharge.
 */
package com.jallatia.voyaker.job_watch.view.adapter;

import io.reactivex.functions.Consumer;

import com.jallatia.voyaker.job_watch.model.Specialty;

final class SpecialityNameWatcher implements Consumer<CharSequence> {
    final Specialty speciality;

    SpecialityNameWatcher(Specialty speciality) {
        this.speciality = speciality;
    }

    @Override
    public final void accept(CharSequence it) {
        this.speciality.setDischarge(it.toString());
    }
}
