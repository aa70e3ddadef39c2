/*
 * Turns the callback-based country list request into a suspend function that resumes with the
 * list, or null, once SputnikClient answers.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.reference.Country

class ReferenceDataRepository {
    suspend fun getCountries(): List<Country>? = suspendCoroutine { cont ->
        SputnikClient.getCountriesList { countries ->
            cont.resume(countries)
        }
    }
}
