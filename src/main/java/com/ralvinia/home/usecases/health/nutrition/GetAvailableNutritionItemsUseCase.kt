/*
 * Fetches food and drink items at the same time and returns them as one list of detail models,
 * with foods first and then drinks. Both fetches run as children of coroutineScope, so if either
 * throws, the other is cancelled and the exception leaves execute.
 */
package com.ralvinia.home.usecases.health.nutrition

import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.enums.NutritionItemType
import com.ralvinia.home.repositories.HealthEventRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetAvailableNutritionItemsUseCase(
          private val healthEventRepository: HealthEventRepository)
    {

    suspend fun execute(): List<NutritionDetailModel> {
        return coroutineScope {
            val foodItemsDeffered = async {
                healthEventRepository.getNutritionList(NutritionItemType.FOOD)
                    .map { NutritionDetailModel(it) }
            }

            val drinkItemsDeffered = async {
                healthEventRepository.getNutritionList(NutritionItemType.DRINK)
                    .map { NutritionDetailModel(it) }
            }


            // Awaiting in this order only fixes the list order; both requests are already running
            // by this point.
            val foodItems = foodItemsDeffered.await()
            val drinkItems = drinkItemsDeffered.await()

            //return combined list
            foodItems + drinkItems
        }
    }

}
