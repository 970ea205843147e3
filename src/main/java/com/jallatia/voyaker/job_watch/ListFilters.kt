/*
 * Two list helpers: capitalize upper-cases only the first character and expects a non-empty
 * string, and filterByQuery keeps contacts whose lowercased title contains the query.
 */
package com.jallatia.voyaker.job_watch

import com.jallatia.voyaker.job_watch.model.Contact
import java.util.Locale

fun String.capitalize(): String {
    val capitalize = get(0).uppercaseChar().toString() + substring(1)
    return capitalize
}

fun List<Contact>.filterByQuery(query: String) : List<Contact> {
    return filter { it.title.lowercase(Locale.getDefault()).contains(query) }
}
