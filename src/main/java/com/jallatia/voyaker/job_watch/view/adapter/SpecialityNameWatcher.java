package com.jallatia.voyaker.job_watch.view.adapter;

import b.a.d.d_2;

import com.jallatia.voyaker.job_watch.model.Speciality;

/**
 * Copies each text change into the speciality's discharge field.
 */
final class SpecialityNameWatcher implements d_2<CharSequence> {
    final Speciality speciality;

    SpecialityNameWatcher(Speciality speciality) {
        this.speciality = speciality;
    }

    @Override
    public final void a(CharSequence it) {
        this.speciality.setDischarge(it.toString());
    }
}
