/*
 * Holds the fields of a medication authorisation form as LiveData, keeps a derived flag that says
 * when the form may be reviewed, and submits the completed form. At init it loads the medication
 * list, which later fills the name suggestions and the unit and method options. Each relevant
 * field change re-runs one readiness check that drives enableReviewBtn. On submit, the entered
 * strings are converted to server date and time formats and wrapped, with the captured media and
 * child key, into a service model. apiCallStatusLiveData is shared by the list load and the submit
 * call, and a Running status from either one keeps the review button disabled.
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
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.features.shared.media.MediaInputType
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.network.errors.CreateMedAuthEventError
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.usecases.health.medication.GetMedicationListUseCase
import com.ralvinia.home.usecases.health.medicationAuth.CreateMedicationAuthService
import com.ralvinia.home.usecases.health.medicationAuth.MedicationAuthServiceModel
import com.ralvinia.sputnik.type.MedicationAuthAdministerFrequency
import kotlinx.coroutines.launch
import model.childevents.MedicationAuthorisation
import model.childevents.Medicine

class MedicationAuthFormViewModel (
    private val defaultUnits: List<String>,
    private val defaultAdministrationOptions: List<String>,
    private val getMedicationListUseCase: GetMedicationListUseCase,
    private val createMedicationAuthService: CreateMedicationAuthService) : ViewModel() {

    /**
     * ApiCall states to help update the UI
     */
    sealed class ApiCall {
        /**
         * Posted before the list load and the create call start; while this is the status,
         * isMedicationAuthModelReady returns false.
         */
        object Running : ApiCall()
        object Complete : ApiCall()
        /**
         * Carries the outcome of a create call; in the code shown, the view model always posts
         * Complete after it.
         */
        class CreateMedicationAuth(val simpleApiCallStatus: SimpleApiCallStatus) : ApiCall()
    }

    /**
     * Shared by getMedicationList and createMedicationAuth, so a Complete from one call can
     * replace a Running status from the other.
     */
    val apiCallStatusLiveData: MutableLiveData<ApiCall> = MutableLiveData() // Hold the status of the api call made
    /**
     * Comes from the shared NetworkConnectionManager; readiness requires this value to be exactly
     * true, so a null value counts as offline.
     */
    private val networkLiveDate : LiveData<Boolean> = NetworkConnectionManager.networkConnectionStatusLiveData

    /**
     * Starts as an empty list, so getDefaultMedicationNames returns an empty list until the load
     * posts a result.
     */
    private val medicationList = MutableLiveData<List<Medication>>(emptyList())

    private var selectedMedication: Medication? = null

    /**
     * Holds the captured media and its source
     */
    var mediaSourceType: MediaSourceType? = null
    /**
     * Counts as media only when mediaSourceType is also set (see hasMedia).
     */
    val capturedMediaUri = MutableLiveData<Uri>()
    var inputType: MediaInputType = MediaInputType.PHOTO

    /**
     * Medicine form fields
     */
    val medicineName = MutableLiveData<String>()
    val medicineDosage = MutableLiveData<String>()
    val medicineExpiry = MutableLiveData<String>()
    val medicineMethod = MutableLiveData<String>()
    val medicineUnit = MutableLiveData<String>()
    /**
     * Set only through setSelectedMedication and stays null for a name typed without a list match.
     */
    var medicineId: Int? = null


    /**
     * Derived from administerFrequency and administerTimes; it is recomputed only by
     * setMedicationAuthFrequency and addAdministerAtTime.
     */
    private val hasValidFrequency = MutableLiveData<Boolean>()
    val administerFrequency = MutableLiveData<MedicationAuthAdministerFrequency>()
    /**
     * Mutated in place by addAdministerAtTime and resetAdministerTimeList, so observers of this
     * LiveData are not notified when its contents change.
     */
    val administerTimes = MutableLiveData<ArrayList<String>>(arrayListOf())
    val lastAdministeredAt = MutableLiveData<String>()
    val childCanAdminister = MutableLiveData<Boolean>()
    val amountProvided = MutableLiveData<String>()
    val administerDetails = MutableLiveData<String>()
    val adminExpiryDate = MutableLiveData<String>()
    val isMedicationProvided = MutableLiveData<Boolean>()
    val fullSignaturePath = MutableLiveData<String>()


    /**
     * A MediatorLiveData receives source updates only while it has an active observer; each source
     * re-runs the full readiness check, and postValue delivers the result later on the main
     * thread.
     */
    val enableReviewBtn = MediatorLiveData<Boolean>()

    init {
        enableReviewBtn.addSource(capturedMediaUri) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(medicineName) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(medicineDosage) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(medicineExpiry) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(medicineMethod) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(medicineUnit) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(adminExpiryDate) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        // administerTimes is not a source; time changes reach the button only through the
        // hasValidFrequency update in addAdministerAtTime.
        enableReviewBtn.addSource(hasValidFrequency) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(isMedicationProvided) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(fullSignaturePath) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(apiCallStatusLiveData) { enableReviewBtn.postValue(isMedicationAuthModelReady())}
        enableReviewBtn.addSource(networkLiveDate) { enableReviewBtn.postValue(isMedicationAuthModelReady())}


        /**
         * Load medication list
         **/
        getMedicationList()
    }

    /**
     * Set the selected medication from MedicationList and autofill essentials
     */
    fun setSelectedMedication(medicationName: String) {
        // If the list is still null, the previous selection and medicineId are kept unchanged.
        medicationList.value?.let { medicationList ->
            val matchingMedications = medicationList.filter {
                // Case-insensitive comparison, so "PANADOL" matches "Panadol"; when several
                // medications match, the first one wins.
                it.name.equals(medicationName, true)
            }
            selectedMedication = if (matchingMedications.isNotEmpty()) { matchingMedications[0] } else { null }
            // With no match, the typed name stays in medicineName but any previous id is cleared.
            if (selectedMedication == null) { this.medicineId = null }
        }

        // Add the name in case it was typed in directly
        selectedMedication?.let { medication ->
            this.medicineName.value = medication.name
            // Overwrites the typed text with the stored spelling of the name.
            this.medicineId = medication.id?.toInt()
        }
    }

    /**
     * Every condition must hold: media, five non-empty medicine fields, a set admin expiry, a
     * valid frequency, a set provided flag, a signature path, no Running call and a true network
     * status.
     */
    private fun isMedicationAuthModelReady(): Boolean {
        return hasMedia()
                && !medicineName.value.isNullOrEmpty()
                && !medicineDosage.value.isNullOrEmpty()
                && !medicineExpiry.value.isNullOrEmpty()
                && !medicineMethod.value.isNullOrEmpty()
                && !medicineUnit.value.isNullOrEmpty()
                && adminExpiryDate.value != null
                && hasValidFrequency.value == true
                && isMedicationProvided.value != null
                && !fullSignaturePath.value.isNullOrEmpty()
                && apiCallStatusLiveData.value != ApiCall.Running
                && networkLiveDate.value == true

    }

    private fun hasMedia(): Boolean {
        // A URI without a recorded source type still counts as no media.
        return this.capturedMediaUri.value != null && this.mediaSourceType != null
    }

    // Get Medication List
    private fun getMedicationList() {
        apiCallStatusLiveData.postValue(ApiCall.Running)
        viewModelScope.launch {
            // If the use case returns null, the list keeps its previous value, and Complete is
            // still posted.
            getMedicationListUseCase.execute()?.let {
                medicationList.postValue(it)
            }
            apiCallStatusLiveData.postValue(ApiCall.Complete)
        }
    }

    fun getDefaultMedicationNames(): ArrayList<String>? {
        // Returns null only if the list value is null; before the load it returns an empty list.
        return medicationList.value?.map { (it.name) }?.toCollection(ArrayList())
    }

    fun getMeasurementUnits(): List<String> {
        // Returns the selected medication's own units when it has them; otherwise the constructor
        // defaults are used.
        selectedMedication?.let { medication ->
            medication.units?.let { units -> return units }
        }

        return this.defaultUnits
    }

    /**
     * Same fallback as getMeasurementUnits, applied to the administration methods.
     */
    fun getAdministrationOptions(): List<String> {
        selectedMedication?.let { medication ->
            medication.administrationOptions?.let { administrationOptions -> return administrationOptions }
        }

        return this.defaultAdministrationOptions
    }

    /**
     * Administer Request Models
     */
    fun setMedicationAuthFrequency(text: String) {
        // Only text equal to "DAILY", ignoring case, selects DAILY; any other text, including "As
        // needed" or an empty string, maps to AS_NEEDED.
        this.administerFrequency.value = when (text.equals(MedicationAuthAdministerFrequency.DAILY.name, true)) {
            true -> MedicationAuthAdministerFrequency.DAILY
            else -> MedicationAuthAdministerFrequency.AS_NEEDED
        }
        this.hasValidFrequency.value = hasValidAdminFrequency()
    }

    fun addAdministerAtTime(administerAtTime: String, index: Int) {
        this.administerTimes.value?.let {
            // Converts from "yyyy-MM-dd hh:mm a" to "HH:mm:ss", so only the 24-hour time is kept,
            // e.g. 02:30 PM becomes 14:30:00.
            val serverTime = getServerTime(administerAtTime)
          // Because of the provided index, we need to have the time array list logic as such
            //Adding times to the list need to be synchronised with the UI list options.
           if (it.size <= index) {
               // Insert the time at the new index
               it.add(index, serverTime)
           } else {
               // The index already exists, replace the value at that position only
               it[index] = serverTime
           }
        }
        // Re-evaluated after each edit, so a DAILY frequency becomes valid once one non-blank time
        // exists.
        this.hasValidFrequency.value = hasValidAdminFrequency()
    }

    fun resetAdministerTimeList () {
        // Does not recompute hasValidFrequency, so the flag keeps its previous value until the
        // frequency or a time is set again.
        this.administerTimes.value?.let { administerTimes ->
            // Empty list else one of the administerDate if this has been set will be there
            administerTimes.clear()
            // required to add empty data as this is the holder for the UI at position 0
            administerTimes.add(0,"")
        }
    }

    private fun hasValidAdminFrequency(): Boolean {
        // A null frequency is invalid; AS_NEEDED needs no times.
        return when (administerFrequency.value) {
            MedicationAuthAdministerFrequency.AS_NEEDED -> {
                true
            }
            MedicationAuthAdministerFrequency.DAILY -> {
                hasAdministerTimes()
            }
            else -> false
        }
    }

    private fun hasAdministerTimes(): Boolean {
        // True when at least one entry is non-blank: [""] gives false and ["", "14:30:00"] gives
        // true.
        return ArrayList<String>().apply {
            this@MedicationAuthFormViewModel.administerTimes.value?.let {
                it.forEach { time ->
                    if (time.isNotBlank()) {
                        this.add(time)
                    }
                }
            }
        }.size > 0
    }

    fun createMedicationAuth(context: Context, childFkey: String?) {

        // Built before the coroutine starts, so it captures the field values at the moment of the
        // call.
        val medicationAuthorisation = getMedicationAuthorisationModel()

        apiCallStatusLiveData.postValue(ApiCall.Running)
        viewModelScope.launch {

            // Create the medication auth model
            val medicationAuthServiceModel = getMedicationAuthServiceModel(childFkey,medicationAuthorisation)

            // The model is built from childFkey, the captured URI and mediaSourceType; a null
            // result takes the failure branch.
            if (medicationAuthServiceModel != null) {
                val status = createMedicationAuthService.execute (context,medicationAuthServiceModel)
                // Set directly because viewModelScope runs on the main thread; the boolean result
                // is mapped to a SimpleApiCallStatus.
                apiCallStatusLiveData.value = ApiCall.CreateMedicationAuth(SimpleApiCallStatus.getStatusFromBoolean(status))
            } else {
                // Set the status of the failed create call
                apiCallStatusLiveData.value = ApiCall.CreateMedicationAuth(SimpleApiCallStatus.FAILED)

                // Logs only whether each input was null, as true or false, not the values
                // themselves.
                val errorMsg = "createMedicationAuth is null: childId: ${childFkey == null}," +
                        "capturedMediaUri: ${capturedMediaUri.value == null}, mediaSourceType: ${mediaSourceType == null}"
                FirebaseCrashlytics.getInstance().recordException(CreateMedAuthEventError(errorMsg))
            }

            // Posted, so it arrives after the CreateMedicationAuth status already set in either
            // branch.
            apiCallStatusLiveData.postValue(ApiCall.Complete)

        }

    }

    private fun getMedicationAuthServiceModel(childFkey: String?, medicationAuthorisation: MedicationAuthorisation) : MedicationAuthServiceModel? {
        return LanguageUtilities.safeLet(childFkey, capturedMediaUri.value, mediaSourceType) { fkey, mediaUri, mediaSourceType ->
             MedicationAuthServiceModel(mediaUri,mediaSourceType,medicationAuthorisation,fkey)
        }
    }

    /*
        Request models
     */
    private fun getMedicationAuthorisationModel(): MedicationAuthorisation {
        // No confidential guardian ids are sent
        val confidentialGuardianIds = emptyList<Int>()
        // medicineId is passed along, so a typed name without a list match is sent with a null id.
        val medicine = getMedicine()
        // Update the model with the expected values
         // Convert the Strings into the respective dates - API
        val serverAdminExpDate = (adminExpiryDate.value?.let { getServerDate(it) }.orEmpty())
        // Falls back to AS_NEEDED if no frequency was chosen; the provided flag below falls back
        // to false.
        val adminFrequency = administerFrequency.value ?: MedicationAuthAdministerFrequency.AS_NEEDED

        val medicationIsProvided = isMedicationProvided.value ?: false
        // Stays null when no last administration time was entered.
        val takePrescriptionAt = (lastAdministeredAt.value?.let { getServerDateTime(it)})
        val isRemember = childCanAdminister.value
        val amountProvidedValue = amountProvided.value
        // The same list held by administerTimes, including any blank placeholder added by
        // resetAdministerTimeList.
        val dailyAdministrationTimes = administerTimes.value
        val remarks = administerDetails.value

        return MedicationAuthorisation(
            confidentialGuardianIds,
            serverAdminExpDate,
            adminFrequency,
            medicationIsProvided,
            medicine,
            takePrescriptionAt,
            isRemember,
            amountProvidedValue,
            dailyAdministrationTimes,
            remarks
        )
    }

    private fun getMedicine() : Medicine {
        // Convert editText Strings to the respective Dates
        val name = this.medicineName.value ?: ""
        // Missing text fields become empty strings rather than nulls.
        val dosage = this.medicineDosage.value ?: ""
        // The displayed date is converted to the ISO format utilised by the server
        val expirationDate = (medicineExpiry.value?.let { getServerDate(it)}.orEmpty())
        // routeOfAdmin is the medication method field that is in the same section as medication
        val routeOfAdmin = this.medicineMethod.value ?: ""
        val unit = this.medicineUnit.value ?: ""

        // The fifth argument is always an empty string.
        return Medicine(name,dosage,unit,routeOfAdmin,"",expirationDate, medicineId)
    }

    /**
     * Date String converter
     */

    private fun getServerDate(dateStr: String) : String {
        // Converts the displayed day-month-year form into the ISO "yyyy-MM-dd" form;
        // getDisplayDate performs the reverse conversion.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(dateStr, "dd MMM yyyy", "yyyy-MM-dd")
    }

    private fun getServerTime(time: String): String {
        // The input pattern includes a date part, which the "HH:mm:ss" output pattern drops.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(time, "yyyy-MM-dd hh:mm a", "HH:mm:ss")
    }

    // Request
    private fun getServerDateTime(dateTimeStr: String) : String {
        // The output pattern has a microsecond fraction and a numeric zone offset.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(dateTimeStr, "dd MMM yyyy hh:mm a", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
    }

    // Response to display in the UI




    fun getDisplayDate(date: String) : String {
        // Reverses getServerDate for values received from the server.
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(date, "yyyy-MM-dd", "dd MMM yyyy")
    }

    fun getDisplayTime(time: String) : String {
        // Converts a 24-hour server time to the 12-hour display form, e.g. 14:30:00 becomes 02:30
        // PM.
        return TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(time, "HH:mm:ss", "hh:mm a")
    }
}
