/*
 * Declares a callback-based current-country lookup and a place-prediction request scoped to a
 * country code.
 */
package com.ralvinia.home.features.learning.moments.create

import android.location.Location

interface IPlacesQueryView {

    fun getCurrentCountryCode(completion: (location: Location?, countryCode: String?) -> Unit)

    fun getPlacePredictions(
        countryCode: String,
        location: Location? = null,
    )
}
