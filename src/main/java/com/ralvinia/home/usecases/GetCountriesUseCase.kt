/*
 * Suspends while the reference data repository loads countries, and passes its nullable list
 * through unchanged.
 */
package com.ralvinia.home.usecases

import com.ralvinia.home.repositories.ReferenceDataRepository
import model.reference.Country

class GetCountriesUseCase(private val referenceDataRepository: ReferenceDataRepository) {

    suspend fun execute(): List<Country>? {
        return referenceDataRepository.getCountries()
    }
}
