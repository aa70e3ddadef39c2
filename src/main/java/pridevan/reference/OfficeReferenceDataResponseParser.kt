/*
 * Decodes a JSON array of countries, each with its states, into Country objects that hold State
 * lists. It reports once to the optional callback, with either the list or an Error.
 */
package pridevan.reference

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import model.pridevan.APICountryAndStates
import model.reference.Country
import model.reference.State

/**
 * Reads the office API list of countries, each with its states.
 */
data class OfficeReferenceDataResponseParser(val raw: String) {

    fun asListOfCountries(callback: ((Any?, Error?) -> Unit)?) {
        val countries = try {
            Json { ignoreUnknownKeys = true }
                .decodeFromString(ListSerializer(APICountryAndStates.serializer()), raw)
                .map { item ->
                    Country(
                        item.country.id,
                        item.country.name,
                        item.country.abbreviation,
                        item.states.map { State(it.id, it.name, it.abbreviation) }
                    )
                }
        } catch (e: Exception) {
            // An exception from decoding or mapping reaches the callback wrapped in an Error, and
            // no result is reported.
            callback?.invoke(null, Error(e))
            return
        }
        callback?.invoke(countries, null)
    }
}
