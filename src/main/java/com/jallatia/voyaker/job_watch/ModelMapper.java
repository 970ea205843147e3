/*
 * Converts between API transfer objects and app models for companies, profiles and specialties
 * through a singleton, filling gaps with defaults on the way in. Incoming companies get fixed name
 * and region text when those are blank, empty lists for missing vacancies and phones, and phones
 * normalised by CompanyMapper. Profiles get empty strings and lists for missing fields. Outgoing
 * conversions copy the company lists and map specialties one by one.
 */
package com.jallatia.voyaker.job_watch;

import com.jallatia.voyaker.job_watch.model.Company;
import com.jallatia.voyaker.job_watch.model.Profile;
import com.jallatia.voyaker.job_watch.model.Specialty;
import com.jallatia.voyaker.job_watch.api.response.CompanyDto;
import com.jallatia.voyaker.job_watch.api.response.ProfileDto;
import com.jallatia.voyaker.job_watch.api.response.SpecialtyDto;

import java.util.ArrayList;
import java.util.List;

public final class ModelMapper {
    public static final ModelMapper INSTANCE = new ModelMapper();

    private ModelMapper() {
    }

    public final Company toCompany(CompanyDto from) {
        // A null, empty or whitespace-only company name falls back to the fixed default text, and
        // so does the location name; a null phone list is replaced by an empty one before
        // normalisation.
        return new Company(
                from.getId(),
                StringDefaultsKt.orDefault(from.getCompanyName(), "Предприятие"),
                StringDefaultsKt.orDefault(from.getLocationName(), "Россия"),
                from.getVacanciesArray() != null ? from.getVacanciesArray() : kotlin.collections.CollectionsKt.emptyList(),
                from.getEmail(),
                from.getOther(),
                from.getContactPerson(),
                CompanyMapper.INSTANCE.normalizePhones(
                        from.getPhoneNumbers() != null ? from.getPhoneNumbers() : kotlin.collections.CollectionsKt.emptyList()),
                false,
                0L,
                512,
                null);
    }

    public final Profile toProfile(ProfileDto from) {
        return new Profile(from.getId(), from.getName(), from.getYearOfBirth(),
                toSpecialties(from.getSpecialties()), from.getRegionOfResidence(),
                from.getPhone(),
                from.getEmail() != null ? from.getEmail() : "",
                from.getWorkPlaces() != null ? from.getWorkPlaces() : kotlin.collections.CollectionsKt.emptyList(),
                from.getOther() != null ? from.getOther() : "");
    }

    public final CompanyDto toCompanyDto(final Company from) {
        return new CompanyDto(from.getCompanyId(), from.getCompanyName(), kotlin.collections.CollectionsKt.toList(from.getVacancies()),
                from.getRegion(),
                kotlin.collections.CollectionsKt.toList(from.getTelephones()), from.getEmail(),
                from.getContactFace(), from.getOther());
    }

    public final ProfileDto toProfileDto(final Profile from) {
        // A null profile id is sent as -1; the other fields are passed through without defaults.
        return new ProfileDto(from.getId() != null ? from.getId() : -1,
                from.getName(), from.getYearOfBirth(), toSpecialtyDtos(from.getSpecialties()),
                from.getRegionOfResidence(), from.getPhone(), from.getEmail(),
                from.getWorkPlaces(), from.getOther());
    }

    /**
     * Returns an empty list for null input; otherwise each SpecialtyDto becomes a Specialty in the
     * same order, with a null discharge turned into an empty string.
     */
    public final List<Specialty> toSpecialties(List<SpecialtyDto> from) {
        if (from == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        List<Specialty> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(from, 10));
        for (SpecialtyDto r : from) {
            result.add(new Specialty(r.getName(),
                    r.getDischarge() != null ? r.getDischarge() : ""));
        }
        return result;
    }

    /**
     * The list must not be null, since it is iterated directly; names and discharges are copied as
     * they are.
     */
    public final List<SpecialtyDto> toSpecialtyDtos(List<Specialty> from) {
        List<SpecialtyDto> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(from, 10));
        for (Specialty r : from) {
            result.add(new SpecialtyDto(r.getName(), r.getDischarge()));
        }
        return result;
    }
}
