/*
 * Turns Company records into Contact rows in three shapes chosen by WatchSource, and picks which
 * shape to show for a search query. filterCompanies calls mapCompanies, sorts each result with
 * TimestampComparator and then narrows it with filterByQuery. normalizePhones is separate and
 * rewrites phone strings into a +7 form.
 */
package com.jallatia.voyaker.job_watch

import com.jallatia.voyaker.job_watch.model.Company
import com.jallatia.voyaker.job_watch.model.Contact
import com.jallatia.voyaker.job_watch.model.TimestampComparator

object CompanyMapper {

    /**
     * Joins vacancy names with ", "; an empty list gives an empty string.
     */
    fun joinVacancies(vacansy: List<String>): String {
        return vacansy.joinToString(", ")
    }

    fun mapCompanies(companies: List<Company>, mapType: WatchSource): List<Contact> {

        // Vacancy mode fans out, so a company with three vacancies yields three contacts and one
        // with none yields nothing. The other modes give exactly one contact per company, carrying
        // the joined vacancy list.
        if (mapType == WatchSource.FROM_VACANCY) {
            return companies.flatMap {
                it.vacancies.map { vacancy ->
                    Contact(
                        mapType, vacancy.capitalize(), it.companyName,
                        it.companyId, it.isFavorite, it.updatedAt
                    )
                }
            }
        }

        return companies.map {
            when (mapType) {
                WatchSource.FROM_REGION -> Contact(
                    mapType,
                    it.region.capitalize(),
                    joinVacancies(it.vacancies),
                    it.companyId,
                    it.isFavorite,
                    it.updatedAt
                )
                WatchSource.FROM_COMPANY -> Contact(
                    mapType, it.companyName.capitalize(), joinVacancies(it.vacancies),
                    it.companyId, it.isFavorite, it.updatedAt
                )
                else -> Contact(
                    mapType, it.companyName.capitalize(), joinVacancies(it.vacancies), it.companyId,
                    it.isFavorite, it.updatedAt
                )
            }
        }
    }

    fun filterCompanies(companies: List<Company>, query: String): List<Contact> {

        //1 в зависимости от запроса фильтруются (FROM_VACANCY, FROM_COMPANY, FROM_REGION)
        //2 сортируются (TimestampComparator)

        if (query.isEmpty()) {

            val favoriteCompanies =
                mapCompanies(companies.filter { it.isFavorite }, WatchSource.FROM_COMPANY)
                    .sortedWith(TimestampComparator())

            val otherCompanies =
                mapCompanies(companies, WatchSource.FROM_VACANCY).sortedWith(TimestampComparator())

            return favoriteCompanies.toMutableList().apply {
                addAll(otherCompanies)
            }

        }

        // A query is tried against vacancy rows, then company rows, then region rows, and the
        // first shape with any match is returned. A vacancy hit therefore hides any company or
        // region hits.
        var data = (
                mapCompanies(companies, WatchSource.FROM_VACANCY)
                    .sortedWith(TimestampComparator())
                )
            .filterByQuery(query)

        if (data.isNotEmpty()) return data

        data = (
                mapCompanies(companies, WatchSource.FROM_COMPANY)
                    .sortedWith( TimestampComparator() )
                )
            .filterByQuery(query)

        if (data.isNotEmpty()) return data

        data = (
                mapCompanies(companies, WatchSource.FROM_REGION)
                .sortedWith( TimestampComparator() )
                )
            .filterByQuery(query)

        if (data.isNotEmpty()) return data


            return emptyList()

    }

    fun normalizePhones(telephones: List<String>): List<String> {
        // Keeps only the digits, then forces a leading +7, so "8 (912) 345-67-89" becomes
        // "89123456789" and then "+79123456789". A leading 7 is replaced the same way, and any
        // other start gets +7 in front.
        return telephones.map { telephone ->
            val phone = telephone.replace("[^0-9]".toRegex(), "");
            val onlyNumbers = when {
                phone.indexOf("8") == 0 -> {
                    phone.replaceFirst("8".toRegex(), "+7");
                }
                phone.indexOf("7") == 0 -> {
                    phone.replaceFirst("7".toRegex(), "+7");
                }
                else -> {
                    if (phone.indexOf("8") != 0) {
                        "+7${phone}";
                    } else
                        phone
                }
            }

            // The result is cut to at most 12 characters, which is "+7" plus ten digits, so longer
            // digit runs lose their tail.
            return@map onlyNumbers.substring(
                0,
                if (onlyNumbers.length >= 13) 12 else onlyNumbers.length
            );

        }
    }
}
