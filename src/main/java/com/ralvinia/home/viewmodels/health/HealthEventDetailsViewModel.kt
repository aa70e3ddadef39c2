/*
 * Holds the event the user picked, with its category and date, and deletes it.
 * deleteSelectedHealthEvent reports progress and the result through deleteApiStatusLiveData. Sleep
 * events go to a separate delete use case, and all other events are deleted by id.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.SimpleConsumableApiCallResponse
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.health.DeleteHealthEventUseCase
import com.ralvinia.home.usecases.health.sleep.DeleteSleepEventUseCase

import java.util.Date

import kotlinx.coroutines.launch

import model.Event

class HealthEventDetailsViewModel(private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
                                  private val deleteHealthEventUseCase: DeleteHealthEventUseCase,
                                  private val deleteSleepEventUseCase: DeleteSleepEventUseCase)
    : ViewModel() {

    var selectedHealthEvents: List<Event>? = null
    var selectedEvent : Event? = null
    var selectedEventCategory : EnumEventCategory? = null
    var selectedDate : Date? = null
    val deleteApiStatusLiveData = MutableLiveData<SimpleConsumableApiCallResponse>()

    /**
     * Asks the use case again on every read, so it follows the current guardian and is null when
     * there is none.
     */
    val parentFkey : String?
        get() {
            val parentGuardian = getParentGuardianObjectUseCase.execute()

            return parentGuardian?.fkey
        }


    /**
     * IN_PROGRESS is always posted first. After that, FAILED is posted at once when nothing is
     * selected, or else the outcome is posted once the coroutine finishes. The coroutine is
     * cancelled with viewModelScope, and then no result is posted.
     */
    fun deleteSelectedHealthEvent() {
        deleteApiStatusLiveData.postValue(SimpleConsumableApiCallResponse(SimpleApiCallStatus.IN_PROGRESS))

        // Copied into a local so the null check smart-casts, and so a later change to
        // selectedEvent cannot alter the delete already launched.
        val event = selectedEvent

        if (event == null) {
            deleteApiStatusLiveData.postValue(SimpleConsumableApiCallResponse(SimpleApiCallStatus.FAILED))
            return
        }

        viewModelScope.launch {
            // The sleep use case takes the whole event, while the other use case takes only its
            // id.
            val wasSuccess = if (selectedCategoryIsSleep(event.category)) {
                deleteSleepEventUseCase.execute(event)
            }
            else {
                deleteHealthEventUseCase.execute(event.id)
            }

            deleteApiStatusLiveData.postValue(SimpleConsumableApiCallResponse(SimpleApiCallStatus.getStatusFromBoolean(wasSuccess)))

        }

    }


    /**
     * The argument is the event's category string, not an event.
     */
    private fun selectedCategoryIsSleep(event: String): Boolean =
        EnumEventCategory.getEnumByValue(event) == EnumEventCategory.SLEEP

}
