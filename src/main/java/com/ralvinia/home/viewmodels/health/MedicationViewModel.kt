/*
 * Deletes the health event held in selectedMedicationEvent and reports progress through
 * deleteApiStatusLiveData. Callers set the event first. The delete call then posts IN_PROGRESS at
 * once, followed by either a status mapped from the use case's boolean result or FAILED when no
 * event is selected.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.SimpleConsumableApiCallResponse
import com.ralvinia.home.usecases.health.DeleteHealthEventUseCase
import kotlinx.coroutines.launch
import model.Event

class MedicationViewModel(private val deleteHealthEventUseCase: DeleteHealthEventUseCase) :
    ViewModel() {

    val deleteApiStatusLiveData = MutableLiveData<SimpleConsumableApiCallResponse>()

    /**
     * Null here makes deleteMedicationEvent report FAILED without calling the use case.
     */
    var selectedMedicationEvent: Event? = null

    fun deleteMedicationEvent() {
        // Posted before the null check, so observers see IN_PROGRESS even when FAILED follows
        // straight away.
        deleteApiStatusLiveData.postValue(
            SimpleConsumableApiCallResponse(
                status = SimpleApiCallStatus.IN_PROGRESS
            )
        )
        selectedMedicationEvent?.let { medication ->

            viewModelScope.launch {
                // Only the event id is passed on, and the boolean result is mapped to a status.
                val success = deleteHealthEventUseCase.execute(medication.id)
                val status = SimpleConsumableApiCallResponse(
                    status = SimpleApiCallStatus.getStatusFromBoolean(
                        success
                    )
                )
                deleteApiStatusLiveData.postValue(status)
            }
        } ?: run {
            deleteApiStatusLiveData.postValue(
                SimpleConsumableApiCallResponse(status = SimpleApiCallStatus.FAILED)
            )
        }
    }
}
