/*
 * Bundles a captured photo's URI and source with its nutrition details, child and service keys,
 * meal type and time in one value.
 */
package com.ralvinia.home.usecases.health.nutrition

import android.net.Uri
import com.ralvinia.home.common.media.MediaSourceType
import model.childevents.NutritionDetails

data class PhotoNutritionModel(
    val capturedMediaUri: Uri,
    val mediaSourceType: MediaSourceType,
    val nutritionDetails: NutritionDetails,
    val childFkey: String,
    val serviceFkey: String,
    val mealType: String,
    val time: String
)
