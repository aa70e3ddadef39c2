/*
 * Collects a meal's name, type, time, note and a captured media reference, then sends them either
 * as a new photo nutrition event or as an update to an existing event. saveButtonStatus recomputes
 * readiness whenever any form field, the network status or the call status emits. Both send paths
 * post IN_PROGRESS first and build the same single-entry NutritionDetails from mealName, note and
 * offeredButNotEaten. They run the service or use case in viewModelScope and post its boolean
 * outcome. When required inputs are null, the path posts FAILED and records an error to
 * Crashlytics instead of launching.
 */
package com.ralvinia.home.viewmodels.health

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.features.shared.media.MediaInputType
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.network.errors.CreateNutritionEventError
import com.ralvinia.home.network.errors.UpdateNutritionEventError
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.usecases.health.nutrition.CreatePhotoNutritionEventService
import com.ralvinia.home.usecases.health.nutrition.PhotoNutritionModel
import com.ralvinia.home.usecases.health.nutrition.UpdateNutritionEventUseCase

import kotlinx.coroutines.launch

import model.Event
import model.childevents.NutritionDetail
import model.childevents.NutritionDetails

class UploadNutritionPhotoViewModel(
    private val createPhotoNutritionEventService: CreatePhotoNutritionEventService,
    private val updateNutritionEventUseCase: UpdateNutritionEventUseCase
) : ViewModel() {

    /**
     * These are plain fields, not LiveData, so changing them does not refresh saveButtonStatus.
     * Set them before createNutritionEvent, which fails when the URI or source type is null.
     */
    var capturedMediaUri: Uri? = null
    var mediaSourceType: MediaSourceType? = null
    var inputType: MediaInputType = MediaInputType.PHOTO

    /**
     * Fixed at construction; its order defines the indices used by getSelectedMealTypeIndex and
     * getMealTypeForIndex.
     */
    val availableMealTypes: List<EnumEventType> =
        EnumEventType.getEnumsByCategory(EnumEventCategory.NUTRITION)

    var nutritionTime: MutableLiveData<String> = MutableLiveData()
    var selectedMealType: MutableLiveData<EnumEventType> = MutableLiveData()
    var mealName: MutableLiveData<String> = MutableLiveData()
    /**
     * Not observed and not checked for readiness, so an empty note never blocks saving.
     */
    var note: String = ""

    /**
     * Holds the outcome of the latest create or update call and also feeds readiness, so saving is
     * disabled while a call is IN_PROGRESS.
     */
    val apiCallStatusLiveData: MutableLiveData<SimpleApiCallStatus> = MutableLiveData()

    private val networkLiveDate: LiveData<Boolean> =
        NetworkConnectionManager.networkConnectionStatusLiveData

    /**
     * A MediatorLiveData only listens to its sources while it has an active observer, so the
     * button state updates only while something observes it.
     */
    val saveButtonStatus: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * All five conditions must hold. For example, a name of only spaces counts as blank, and a
     * network status with no value yet counts as offline.
     */
    private fun isNutritionModelReady(): Boolean {
        return !mealName.value.isNullOrBlank() &&
                selectedMealType.value != null &&
                !nutritionTime.value.isNullOrBlank() &&
                networkLiveDate.value == true &&
                apiCallStatusLiveData.value != SimpleApiCallStatus.IN_PROGRESS
    }

    /**
     * Every source triggers the same full recheck, so the order in which sources emit does not
     * matter.
     */
    init {
        saveButtonStatus.addSource(mealName) {
            saveButtonStatus.postValue(isNutritionModelReady())
        }

        saveButtonStatus.addSource(nutritionTime) {
            saveButtonStatus.postValue(isNutritionModelReady())
        }

        saveButtonStatus.addSource(selectedMealType) {
            saveButtonStatus.postValue(isNutritionModelReady())
        }

        saveButtonStatus.addSource(apiCallStatusLiveData) {
            saveButtonStatus.postValue(isNutritionModelReady())
        }

        saveButtonStatus.addSource(networkLiveDate) {
            saveButtonStatus.postValue(isNutritionModelReady())
        }
    }

    /**
     * Returns -1 when no meal type is selected; for example, selecting the third listed type gives
     * 2.
     */
    fun getSelectedMealTypeIndex(): Int {
        return this.availableMealTypes.indexOf(selectedMealType.value)
    }

    /**
     * The inverse of getSelectedMealTypeIndex. An index outside 0 until availableMealTypes.size
     * throws IndexOutOfBoundsException.
     */
    fun getMealTypeForIndex(index: Int): EnumEventType {
        return this.availableMealTypes[index]
    }

    fun createNutritionEvent(
        context: Context,
        childFkey: String?,
        serviceFkey: String?,
        offeredButNotEaten: Boolean
    ) {
        // Posted before validation, so a missing input is followed by FAILED rather than leaving
        // the old status in place.
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)

        val createPhotoNutritionEvent = getPhotoNutritionModel(
            offeredButNotEaten = offeredButNotEaten,
            childFkey = childFkey,
            serviceFkey = serviceFkey
        ) ?: run {
            this.apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)

            // The message records only whether each value was null. For example, "time: true"
            // means nutritionTime had no value.
            FirebaseCrashlytics.getInstance().recordException(
                CreateNutritionEventError(
                    "createPhotoNutritionEvent is null: " +
                            "childId: ${childFkey == null}, " +
                            "time: ${this.nutritionTime.value == null}, " +
                            "selectedMealType: ${this.selectedMealType.value == null}," +
                            "capturedMediaUri: ${this.capturedMediaUri == null}, " +
                            "mediaSourceType: ${this.mediaSourceType == null}"
                )
            )

            return
        }

        viewModelScope.launch {
            val apiResponse =
                this@UploadNutritionPhotoViewModel.createPhotoNutritionEventService.execute(
                    context = context,
                    model = createPhotoNutritionEvent
                )

            this@UploadNutritionPhotoViewModel.apiCallStatusLiveData
                .postValue(SimpleApiCallStatus.getStatusFromBoolean(apiResponse))
        }
    }

    /**
     * Only the event and nutritionTime are required here; the meal type and media are not sent on
     * update.
     */
    fun updateNutritionEvent(
        selectedEvent: Event?,
        offeredButNotEaten: Boolean
    ) {
        apiCallStatusLiveData.postValue(SimpleApiCallStatus.IN_PROGRESS)

        // Built before the null check, so it captures mealName and note as they are at call time.
        val nutritionDetails = getNutritionDetailModel(
            offeredButNotEaten = offeredButNotEaten
        ).let {
            NutritionDetails(listOf(it))
        }

        // The block returns the launched Job, so the elvis branch runs only when safeLet yields
        // null for a missing event or time.
        LanguageUtilities.safeLet(selectedEvent, this@UploadNutritionPhotoViewModel.nutritionTime.value)
            { event, newTime ->
                viewModelScope.launch {
                    val apiResponse = this@UploadNutritionPhotoViewModel.updateNutritionEventUseCase
                        .execute(
                            event = event,
                            nutritionDetails = nutritionDetails,
                            newTime = newTime
                        )

                    this@UploadNutritionPhotoViewModel.apiCallStatusLiveData
                        .postValue(SimpleApiCallStatus.getStatusFromBoolean(apiResponse))
                }
            } ?: run {
            this.apiCallStatusLiveData.postValue(SimpleApiCallStatus.FAILED)

            FirebaseCrashlytics.getInstance().recordException(
                UpdateNutritionEventError(
                    "updatePhotoNutritionEvent is null: " +
                            "event: ${selectedEvent == null}, " +
                            "time: ${this.nutritionTime.value == null},"
                )
            )

            return
        }
    }

    private fun getPhotoNutritionModel(
        offeredButNotEaten: Boolean,
        childFkey: String?,
        serviceFkey: String?
    ): PhotoNutritionModel? {
        // Six values are required, and a null result makes the caller fail the whole create. The
        // lambda parameters shadow the method's childFkey and serviceFkey with their non-null
        // forms.
        return LanguageUtilities.safeLet(childFkey, serviceFkey, this@UploadNutritionPhotoViewModel.capturedMediaUri,
            this@UploadNutritionPhotoViewModel.mediaSourceType, this@UploadNutritionPhotoViewModel.nutritionTime.value,
            this@UploadNutritionPhotoViewModel.selectedMealType.value) { childFkey , serviceFkey, mediaUri, mediaSourceType, time, mealType ->
            PhotoNutritionModel(
                mediaUri,
                mediaSourceType,
                nutritionDetails = NutritionDetails(
                    listOf(
                        this@UploadNutritionPhotoViewModel.getNutritionDetailModel(
                            offeredButNotEaten = offeredButNotEaten
                        )
                    )
                ),
                childFkey = childFkey,
                serviceFkey = serviceFkey,
                mealType = mealType.toString(),
                time = time
            )
        }
    }

    /**
     * The free-text note is sent as note; unit and image are always empty and amount is always
     * null.
     */
    private fun getNutritionDetailModel(offeredButNotEaten: Boolean): NutritionDetail {
        return NutritionDetail(
            name = this.mealName.value,
            unit = "",
            amount = null,
            note = this.note,
            image = "",
            offeredButNotEaten = offeredButNotEaten
        )
    }
}
