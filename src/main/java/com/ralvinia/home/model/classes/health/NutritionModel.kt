/*
 * Describes a nutrition item by name, optional common name, image, optional type and allowed
 * units, each defaulting to empty or null.
 */
package com.ralvinia.home.model.classes.health

import com.ralvinia.home.model.enums.NutritionItemType

data class NutritionModel(
    var name: String = "",
    var commonName: String? = "",
    val image: String = "",
    val type: NutritionItemType? = null,
    val units: List<String> = emptyList()
)
