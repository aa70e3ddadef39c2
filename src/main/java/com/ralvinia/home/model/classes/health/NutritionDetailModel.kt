/*
 * Wraps one nutrition item with mutable per-entry state: selection, amount, unit, note, the
 * offered-but-not-eaten flag and a disabled flag, all unset or false by default.
 */
package com.ralvinia.home.model.classes.health

import java.io.Serializable

data class NutritionDetailModel(
    val nutrition: NutritionModel,
    var isSelected: Boolean = false,
    var amount: String? = null,
    var unit: String? = null,
    var note: String? = null,
    var offeredButNotEaten: Boolean = false,
    var isDisabled: Boolean = false
) : Serializable
