/*
 * Holds the input for a child's sleep event and saves it through the create use case. One shared
 * observer recomputes hasValidData when any of the three required LiveData values changes; it is
 * registered in init and removed in onCleared. saveEvent sets eventState to IsSaving, runs the use
 * case in viewModelScope, then posts Saved or Failed.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.usecases.health.sleep.CreateSleepEventUseCase
import com.ralvinia.sputnik.type.ChildEventAction

import kotlinx.coroutines.launch

class SleepEventViewModel(
    private val createSleepEventUseCase: CreateSleepEventUseCase
) : ViewModel() {

    sealed class EventState {
        object IsSaving : EventState()
        object Saved : EventState()
        /**
         * An empty error means the use case call failed, while REQUEST_PARAMS_MISSING means
         * required input was missing and no call was made.
         */
        class Failed(val error: String = "") : EventState()
    }

    companion object {
        const val REQUEST_PARAMS_MISSING = "request params missing"
    }

    var hasValidData = MutableLiveData(false)
    var eventState = MutableLiveData<EventState>()
    var childEventAction = MutableLiveData<ChildEventAction>()
    var sleepTime = MutableLiveData<String>()
    var wakeUpTime = MutableLiveData<String>()
    /**
     * The note is a plain field, not LiveData, so it does not affect hasValidData and is only read
     * when saveEvent runs.
     */
    var note: String = ""

    // Data is valid once the action, sleep time and wake-up time are all set
    private val requiredFieldsObserver: Observer<Any> = Observer {
        hasValidData.value =
            childEventAction.value != null &&
                sleepTime.value != null &&
                wakeUpTime.value != null
    }

    init {
        childEventAction.observeForever(requiredFieldsObserver)
        sleepTime.observeForever(requiredFieldsObserver)
        wakeUpTime.observeForever(requiredFieldsObserver)
    }

    /**
     * observeForever has no lifecycle owner, so the same observer instance must be removed here to
     * undo the registrations made in init.
     */
    override fun onCleared() {
        super.onCleared()
        childEventAction.removeObserver(requiredFieldsObserver)
        sleepTime.removeObserver(requiredFieldsObserver)
        wakeUpTime.removeObserver(requiredFieldsObserver)
    }

    fun saveEvent(
        childFkey: String,
        serviceFkey: String
    ) {
        // The block ends in launch, which returns a non-null Job, so the elvis branch runs only
        // when safeLet itself returns null.
        LanguageUtilities.safeLet(childEventAction.value, sleepTime.value, wakeUpTime.value) { childEventAction, sleepTime, wakeUpTime ->
            eventState.value = EventState.IsSaving

            viewModelScope.launch {
                val saved = createSleepEventUseCase.execute(
                    childFkey,
                    serviceFkey,
                    childEventAction,
                    sleepTime,
                    wakeUpTime,
                    note
                )

                // Any result other than true gives Failed with an empty error.
                eventState.postValue(
                    when (saved) {
                        true -> EventState.Saved
                        else -> EventState.Failed()
                    }
                )
            }
        } ?: run {
            eventState.postValue(EventState.Failed(REQUEST_PARAMS_MISSING))
        }
    }
}
