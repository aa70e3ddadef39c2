package com.ralvinia.home.extensions.models

import com.ralvinia.home.model.classes.health.NutritionModel
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.model.enums.NutritionItemType

import model.childevents.ReferenceResponse

/**
 * Maps a [ReferenceResponse] to a [Medication] object.
 * This function is an extension function on [ReferenceResponse] and converts
 * the response into a [Medication] object, extracting necessary details such as
 * image URL, types, units, and options.
 *
 * @return A [Medication] instance populated with data from the [ReferenceResponse].
 */
fun ReferenceResponse.mapToMedication() = Medication(
  name = name,
  commonName = commonName,
  image = details.image,
  types = details.types,
  units = details.units,
  administrationOptions = details.options,
  id = id
)

/**
 * Maps a [ReferenceResponse] to a [NutritionModel] object.
 * This function is an extension function on [ReferenceResponse] and converts
 * the response into a [NutritionModel] object, extracting necessary details such as
 * image URL, units, and assigning a type from the provided [NutritionItemType].
 *
 * @param type A [NutritionItemType] to be associated with the returned [NutritionModel].
 *
 * @return A [NutritionModel] instance populated with data from the [ReferenceResponse].
 */
fun ReferenceResponse.mapToNutrition(type: NutritionItemType) = NutritionModel(
  name = name,
  commonName = commonName,
  image = details.image,
  type = type,
  units = details.units
)
