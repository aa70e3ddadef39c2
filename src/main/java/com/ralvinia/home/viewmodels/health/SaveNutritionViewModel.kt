/*
 * Holds the form state for creating or editing a nutrition event and sends it through one of two
 * use cases. The view writes the time and meal type into live data, and saveButtonStatus
 * recomputes readiness whenever either of them, the API status or an optional network source
 * changes. Each create or update call posts IN_PROGRESS first, which disables saving until the
 * launched use case posts its result. If a required value is null, FAILED is posted and an error
 * is recorded in Crashlytics.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.classes.health.mapToNutritionDetail
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.network.errors.CreateNutritionEventError
import com.ralvinia.home.network.errors.UpdateNutritionEventError
import com.ralvinia.home.usecases.health.nutrition.CreateNutritionEventUseCase
import com.ralvinia.home.usecases.health.nutrition.UpdateNutritionEventUseCase

import kotlinx.coroutines.launch

import model.Event
import model.childevents.NutritionDetails

class SaveNutritionViewModel(
    private val createNutritionEventUseCase: CreateNutritionEventUseCase,
    private val updateNutritionEventUseCase: UpdateNutritionEventUseCase
): ViewModel() {

    val availableMealTypes = EnumEventType.getEnumsByCategory(EnumEventCategory.NUTRITION)
    var nutritionTime = MutableLiveData<String?>()
    var selectedMealType = MutableLiveData<EnumEventType?>()
    val apiCallStatusLiveData = MutableLiveData<SimpleApiCallStatus?>()
    /**
     * Each source re-reads all current values rather than only the one that changed, so the order
     * in which sources update does not matter.
     */
    val saveButtonStatus = MediatorLiveData<Boolean>().apply {
        addSource(nutritionTime) { postValue(isNutritionModelReady()) }
        addSource(selectedMealType) { postValue(isNutritionModelReady()) }
        addSource(apiCallStatusLiveData) { postValue(isNutritionModelReady()) }
    }
    private var networkLiveData: LiveData<Boolean>? = null

    fun observeNetworkConnection(networkLiveData: LiveData<Boolean>) {
        // Only the first network source is attached and later calls are ignored, so calling this
        // again does not register a second source.
        if (this.networkLiveData == null) {
            this.networkLiveData = networkLiveData
            saveButtonStatus.addSource(networkLiveData) {
                saveButtonStatus.postValue(isNutritionModelReady())
            }
        }
    }

    /**
     * Returns -1 when no meal type is selected.
     */
    fun getSelectedMealTypeIndex() = availableMealTypes.indexOf(selectedMealType.value)

    /**
     * Throws for an index outside availableMealTypes.
     */
    fun getMealTypeForIndex(index: Int) = availableMealTypes[index]

    fun createNutritionEvent(childFkey: String?, serviceFkey: String?, nutritionList: List<NutritionDetailModel>) {
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)
        val nutritionEvent = NutritionDetails(nutritionList.map { it.mapToNutritionDetail() })
        // The block returns the launched Job, so a null result handled below means the block did
        // not run because of a missing input.
        LanguageUtilities.safeLet(childFkey, serviceFkey, selectedMealType.value, nutritionTime.value) { child, service, mealType, time ->
            viewModelScope.launch {
                // The meal type is sent in its toString() form.
                val result = createNutritionEventUseCase.execute(child, service, mealType.toString(), nutritionEvent, time)
                apiCallStatusLiveData.postValue(SimpleApiCallStatus.getStatusFromBoolean(result))
            }
        }.let {
            if (it == null) {
                apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)
                // The message records only whether each value was null, not the values themselves.
                FirebaseCrashlytics.getInstance().recordException(
                    CreateNutritionEventError(
                        "createNutritionEvent is null: childFkey: ${childFkey == null}, " +
                                "time: ${nutritionTime.value == null}, selectedMealType: ${selectedMealType.value == null}"
                    )
                )
            }
        }
    }

    fun updateNutritionEvent(selectedEvent: Event?, nutritionList: List<NutritionDetailModel>) {
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)
        val nutritionEvent = NutritionDetails(nutritionList.map { it.mapToNutritionDetail() })
        // Update needs only the event and the time, and selectedMealType is not sent.
        LanguageUtilities.safeLet(selectedEvent, nutritionTime.value) { event, time ->
            viewModelScope.launch {
                val result = updateNutritionEventUseCase.execute(event, nutritionEvent, time)
                apiCallStatusLiveData.postValue(SimpleApiCallStatus.getStatusFromBoolean(result))
            }
        }.let {
            if (it == null) {
                apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)
                FirebaseCrashlytics.getInstance().recordException(
                    UpdateNutritionEventError(
                        "updateNutritionEvent is null: event: ${selectedEvent == null}, " +
                                "time: ${nutritionTime.value == null}"
                    )
                )
            }
        }
    }

    // Without an observed network source the connection is treated as available.
    private fun isNutritionModelReady(): Boolean {
        // The time must be non-null and non-empty. For example, an empty time gives false, while a
        // time of "08:30" with a meal type selected, no network source and a null status gives
        // true.
        return (nutritionTime.value != null && nutritionTime.value?.isNotEmpty() ?: false)
                && selectedMealType.value != null
                && networkLiveData.let { it == null || it.value == true }
                && apiCallStatusLiveData.value != SimpleApiCallStatus.IN_PROGRESS
    }
}
