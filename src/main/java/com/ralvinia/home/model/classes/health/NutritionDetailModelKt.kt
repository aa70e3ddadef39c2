/*
 * Converts the editable nutrition entry into a NutritionDetail, taking name and image from the
 * nested item; isSelected and isDisabled are not carried over.
 */
@file:JvmName("NutritionDetailModelKt")

package com.ralvinia.home.model.classes.health

import model.childevents.NutritionDetail

fun NutritionDetailModel.mapToNutritionDetail(): NutritionDetail {
    return NutritionDetail(
        this.nutrition.name,
        this.amount,
        this.nutrition.image,
        this.note,
        this.unit,
        this.offeredButNotEaten
    )
}
