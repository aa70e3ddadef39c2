/*
 * Maps Remote Config JSON strings onto API model classes through one shared Gson helper. Update
 * information and feature toggles may come back null, while the partner toggle model falls back to
 * a default-constructed instance.
 */
package com.ralvinia.home.model.mapper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ralvinia.home.model.classes.ApiFeatureToggle
import com.ralvinia.home.model.classes.ApiPartnerToggleModel
import com.ralvinia.home.model.classes.ApiUpdateInformation

/**
 * Reads the JSON strings that Remote Config holds. Malformed or empty JSON gives null.
 */
object RemoteConfigAPIModelMapper {

    /**
     * The function must be inline with a reified T so that T::class.java is known. Only
     * JsonSyntaxException is turned into null.
     */
    private inline fun <reified T> String.fromJson(): T? =
        try {
            Gson().fromJson(this, T::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

    fun toApiUpdateInformation(json: String): ApiUpdateInformation? = json.fromJson()

    fun String.toApiFeatureToggle(): ApiFeatureToggle? = fromJson()

    fun String.toApiPartnerToggleModel(): ApiPartnerToggleModel = fromJson() ?: ApiPartnerToggleModel()
}
