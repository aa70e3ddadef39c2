/*
 * Records a nutrition event for a child, but only when a parent/guardian object can be obtained;
 * if none is returned, the result is false and the repository is never called. The meal type
 * string becomes an event action and today's date is added before the repository call, whose
 * result is returned unchanged.
 */
package com.ralvinia.home.usecases.health.nutrition

import com.velralin.model.ParentGuardian
import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.sputnik.type.ChildEventAction
import model.childevents.NutritionDetails
import org.joda.time.DateTime

class CreateNutritionEventUseCase(private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase
                                  ,private val healthEventRepository: HealthEventRepository) {


    suspend fun execute(
        childFkey: String,
        serviceFkey: String,
        mealType:String,
        nutritionDetails: NutritionDetails,
        time:String,
        mediaIds:List<Int> = emptyList()
    ):Boolean {
        // The parent is only checked for null here; it is not passed on to the repository.
        val parent: ParentGuardian? = getParentGuardianObjectUseCase.execute()
        // Upper-casing lets callers pass any case, e.g. "lunch" becomes "LUNCH" before the lookup.
        val action = ChildEventAction.safeValueOf(mealType.uppercase())
        // The date comes from the device clock at call time, so only the time of day comes from
        // the caller.
        val date = DateTime.now().toString("yyyy-MM-dd")

        // start time and end time are both set to the given time
        return parent?.let {
            healthEventRepository.createNutritionEvent(
                childFkey,
                serviceFkey,
                action,
                nutritionDetails,
                date,
                time,
                time,
                mediaIds
            )
        } ?: false
    }
}
