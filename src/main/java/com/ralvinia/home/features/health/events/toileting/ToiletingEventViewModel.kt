/*
 * Holds the state of the toileting event form and sends create and update requests.
 * saveButtonStatus is recomputed through isEventReady whenever the selected type or the call
 * status changes, and also the network LiveData once observeNetworkConnection has run. Both
 * request methods post IN_PROGRESS before anything else, which keeps saving disabled until the use
 * case result is posted back as a status. When safeLet yields null, no request starts; the status
 * becomes FAILED and an exception describing the inputs is recorded to Crashlytics.
 */
package com.ralvinia.home.features.health.events.toileting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.network.errors.CreateToiletingEventError
import com.ralvinia.home.network.errors.UpdateToiletingEventError
import com.ralvinia.home.usecases.health.toileting.CreateToiletingEventUseCase
import com.ralvinia.home.usecases.health.toileting.UpdateToiletingEventUseCase

import kotlinx.coroutines.launch

class ToiletingEventViewModel(
    private val createToiletingEventUseCase: CreateToiletingEventUseCase,
    private val updateToiletingEventUseCase: UpdateToiletingEventUseCase,
) : ViewModel() {


    val apiCallStatusLiveData = MutableLiveData<SimpleApiCallStatus>()

    val selectedItemLiveData = MediatorLiveData<EnumEventType>()
    /**
     * Only derived, never set directly. For example, with a type chosen, network true and status
     * IN_PROGRESS, it stays false until the call result is posted.
     */
    val saveButtonStatus = MediatorLiveData<Boolean>()

    /**
     * Stays null until observeNetworkConnection runs, and while it is null isEventReady returns
     * false, so saving cannot be enabled before a network source is attached.
     */
    private var networkLiveData: LiveData<Boolean>? = null

    init {
        saveButtonStatus.addSource(selectedItemLiveData) {
            saveButtonStatus.postValue(isEventReady())
        }
        saveButtonStatus.addSource(apiCallStatusLiveData) {
            saveButtonStatus.postValue(isEventReady())
        }
    }

    fun getAvailableToiletingEvents(): List<EnumEventType> {
        return EnumEventType.getAvailableToiletingEvents()
    }

    fun observeNetworkConnection(networkLiveData: LiveData<Boolean>) {
        // Only the first LiveData passed in is registered; later calls are ignored, even when they
        // pass a different source.
        if (this.networkLiveData == null) {
            this.networkLiveData = networkLiveData
            saveButtonStatus.addSource(networkLiveData) {
                saveButtonStatus.postValue(isEventReady())
            }
        }
    }


    fun createToiletingEvent(
        childFkey: String?,
        serviceFkey: String?,
        date: String?,
        time: String?,
        eventType: EnumEventType?,
        note: String = ""
    ) {


        // Posted before the inputs are checked, so the save button turns off at once; the failure
        // branch then replaces it with FAILED.
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)
        LanguageUtilities.safeLet(
            childFkey,
            serviceFkey,
            date,
            time,
            eventType
        ) { childFkey, serviceFkey, selectedDate, selectedTime, item ->
            viewModelScope.launch {
                // The use case takes the type in its string form and the note ahead of the date
                // and time, which differs from this method's parameter order.
                val success = createToiletingEventUseCase.execute(
                    childFkey,
                    serviceFkey,
                    item.toString(),
                    note,
                    selectedDate,
                    selectedTime,
                )
                // Mapping the boolean back to a status also triggers a fresh save-button check
                // through the addSource on apiCallStatusLiveData.
                apiCallStatusLiveData.postValue(SimpleApiCallStatus.getStatusFromBoolean(success))
            }
        } ?: run {
            // The recorded message carries the raw, possibly null values of every input except
            // serviceFkey.
            apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)
            val exception = CreateToiletingEventError(
                "CreateToiletingEvent: childId: $childFkey, " +
                        "date: $date, time: $time, selectedItem: $eventType"
            )
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun updateToiletingEvent(
        eventId: Int?,
        newDate: String?,
        newTime: String?,
        existingEventTime: String?,
        newNote: String
    ) {
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)
        // Holds the launched Job, or null when safeLet does not run the block; newNote is passed
        // through without any check.
        val editToiletingEventJob =
            LanguageUtilities.safeLet(eventId, newDate, newTime, existingEventTime) { id, date, time, eventTime ->
                viewModelScope.launch {
                    val success = updateToiletingEventUseCase.execute(
                        id,
                        date,
                        time,
                        eventTime,
                        newNote
                    )
                    apiCallStatusLiveData.postValue(SimpleApiCallStatus.getStatusFromBoolean(success))
                }
            }
        // A null job means no request was made, so failure is reported the same way as in
        // createToiletingEvent.
        if (editToiletingEventJob == null) {
            apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)
            val exception = UpdateToiletingEventError(
                "editToiletingEvent: eventId: $eventId, date: $newDate, time: $newTime"
            )
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }



    /**
     * For example, a selected type, a network value of true and a status of
     * SUCCESS-or-anything-but-IN_PROGRESS give true, while a null network value counts as offline
     * and gives false.
     */
    private fun isEventReady(): Boolean {
        return selectedItemLiveData.value != null && networkLiveData?.value == true
                && apiCallStatusLiveData.value != SimpleApiCallStatus.IN_PROGRESS
    }
}
