/*
 * Pairs two lists of nutrition detail models, both empty by default.
 */
package com.ralvinia.home.viewmodels.health

import com.ralvinia.home.model.classes.health.NutritionDetailModel

data class AvailableNutritionItems(
        var nutritionList: List<NutritionDetailModel> = emptyList(),
        var actionItems: List<NutritionDetailModel> = emptyList()
)
