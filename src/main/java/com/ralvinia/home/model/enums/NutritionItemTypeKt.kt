/*
 * Converts a nutrition item type to the matching reference type by comparing constant names.
 */
@file:JvmName("NutritionItemTypeKt")

package com.ralvinia.home.model.enums

import androidx.annotation.Keep
import com.ralvinia.sputnik.type.ReferenceType

@Keep
fun NutritionItemType.mapToReferenceResponse(): ReferenceType? {
    return when (this.toString()) {
        ReferenceType.FOOD.toString() -> {
            ReferenceType.FOOD
        }

        ReferenceType.DRINK.toString() -> {
            ReferenceType.DRINK
        }

        else -> {
            // PHOTO and CUSTOM have no reference counterpart, so they map to null.
            null
        }
    }
}
