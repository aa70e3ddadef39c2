/*
 * Holds the form state for adding or editing one medication entry for a child, and sends it to a
 * create or update use case. The caller picks a mode with setIsEditing or setEvent, sets the child
 * and service key, then passes in the medication, dosage, unit, method and reason.
 * medicationDetail is the shared draft that every setter writes into and that both save paths
 * send. Changes to dosage, unit and method recheck the required fields and post the result to
 * canSave, while both save methods report progress through eventCreationStatus.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.utilities.EventUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.features.health.getTimeFormatted
import com.ralvinia.home.features.health.medical.medication.create.EnumEventCreationStatus
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.model.mapper.MedicalEventMapper
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.health.medication.CreateMedicalEventUseCase
import com.ralvinia.home.usecases.health.medication.UpdateMedicationEventUseCase

import java.util.Date

import kotlinx.coroutines.launch

import model.Event
import model.childevents.MedicalDetail
import model.childevents.Medicine

class NewMedicationViewModel(private val createMedicationEventUseCase: CreateMedicalEventUseCase,
                             private val updateMedicationEventUseCase: UpdateMedicationEventUseCase) : ViewModel() {

    /**
     * Receives CREATING, then CREATED or FAILED, from saveMedicalEvent and updateMedicalEvent.
     */
    val eventCreationStatus: MutableLiveData<EnumEventCreationStatus> = MutableLiveData()

    private var selectedMedication: Medication? = null

    /**
     * Stays null until setIsEditing(false) or setEvent supplies a draft, and until then the
     * setters that write through ?. change nothing in it.
     */
    var medicationDetail: MedicalDetail? = null

    private var child: Child? = null
    private var event: Event? = null

    var isEditing: Boolean = false
        private set

    val canSave: MutableLiveData<Boolean> = MutableLiveData()

    private var serviceFkey: String? = null

    val selectedUnit : MutableLiveData<String> = MutableLiveData()
    val selectedMethod : MutableLiveData<String> = MutableLiveData()

    /**
     * These default to the date and time when the view model is built, and setEvent overwrites
     * them with the event's own values.
     */
    var selectedDate = DateUtilities.getStringDatefromDate(Date(),"yyyy-MM-dd")
    var selectedTime = DateUtilities.getStringDatefromDate(Date(),"h:mm a")
    var selectedDosage = ""

    /**
     * With true, the draft is left untouched, so it stays null unless setEvent provides one.
     */
    fun setIsEditing(isEditing: Boolean) {
        this.isEditing = isEditing
        if (!isEditing) {
            createMedicationDetail()
        }
    }

    fun getEvent() = this.event

    fun setEvent(event: Event) {
        this.event = event
        updateFields(event)
    }

    private fun updateFields(event: Event) {
        // If the mapper returns null, the earlier draft is kept, but the date and time below are
        // still taken from the event.
        MedicalEventMapper.mapHealthEventToMedicalDetail(event)?.let {
            this.medicationDetail = it
        }

        this.selectedDate = event.eventDate
        this.selectedTime = event.getTimeFormatted("h:mm a")
    }

    private fun createMedicationDetail() {
        // The name is empty when no medication is selected yet, so selecting the medication first
        // carries its name into the new draft.
        val name = selectedMedication?.name ?: ""
        this.medicationDetail = MedicalDetail(medicine = Medicine(name = name,
            dosage = "",
            unit = "",
            method = "",
            reason = "",
            expiry = ""))
    }

    fun getChild() = this.child

    /**
     * A new repository is built and its current value read. If that value is null or no child
     * matches the key, child keeps its previous value, and saveMedicalEvent posts FAILED while
     * child is null.
     */
    fun setChild(childFkey: String) {
        val parentGuardian: ParentGuardianRepository = ParentGuardianRepository()
        parentGuardian.parentGuardian.value?.getChildByFkey(childFkey)?.let {
            this.child = it
        }
    }

    fun getServiceFkey() = this.serviceFkey

    fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey
    }

    /**
     * A first selection only writes the name into the existing draft. Selecting an equal
     * medication again does nothing, and selecting a different one clears every entry and builds a
     * new draft.
     */
    fun setSelectedMedication(selectedMedication: Medication) {
        if (this.selectedMedication != null) {
            if (this.selectedMedication != selectedMedication) {
                // changing already selected medication
                this.selectedMedication = selectedMedication
                resetValues()
            }
        } else {
            this.selectedMedication = selectedMedication
             medicationDetail?.medicine?.name = selectedMedication.name
        }
    }

    private fun resetValues() {
        // Only selectedDosage is a plain field. The other values are posted, so observers see the
        // reset later.
        canSave.postValue(false)
        selectedMethod.postValue("")
        selectedUnit.postValue("")
        selectedDosage = ""
        createMedicationDetail()
    }

    fun getSelectedMedication() = this.selectedMedication

    fun setMedicationDosage(dosage: String) {
        medicationDetail?.medicine?.dosage = dosage
        this.selectedDosage = dosage
        canProceed()
    }

    fun setMedicationMethod(method: String) {
        medicationDetail?.medicine?.method = method
        selectedMethod.postValue(method)
        canProceed()
    }

    fun setMedicationReason(reason: String) {
        medicationDetail?.medicine?.reason = reason
    }

    fun setMedicationUnit(unit: String) {
        medicationDetail?.medicine?.unit = unit
        selectedUnit.postValue(unit)
        canProceed()
    }

    /**
     * Gives the draft unit's position in the medication's unit list. It returns -1 when there is
     * no medication, no list, or the unit isn't in the list, for example the empty unit right
     * after a reset.
     */
    fun getSelectedUnitIndex() : Int {
        selectedMedication?.let {
            it.units?.let { medUnits ->
                val index  = medUnits.indexOf(medicationDetail?.medicine?.unit)
                return index
            }
        }
        return -1
    }

    fun getSelectedMethodIndex() : Int {
        selectedMedication?.let {
            it.administrationOptions?.let { adminMethods ->
                val index  = adminMethods.indexOf(medicationDetail?.medicine?.method)
                return index
            }
        }
        return -1
    }

    private fun canProceed() {
        medicationDetail?.medicine?.let {
            // For example, dosage "5", unit "ml" and method "" posts false. A value made only of
            // whitespace counts as blank.
            if (it.dosage.isNotBlank() && it.method.isNotBlank() && it.unit.isNotBlank()) {
                canSave.postValue(true)
            } else canSave.postValue(false)

        } ?: canSave.postValue(false)

    }

    fun saveMedicalEvent() {

        // The block runs only with a child and a draft. Otherwise FAILED is posted at once,
        // without CREATING.
        LanguageUtilities.safeLet(child, medicationDetail) { child, medicationDetail  ->
            eventCreationStatus.postValue(EnumEventCreationStatus.CREATING)
            viewModelScope.launch {
                val success = createMedicationEventUseCase.execute(child = child,
                    serviceFkey = serviceFkey, selectedDate = selectedDate,
                    selectedTime = selectedTime, event = medicationDetail)
                // The comparison with true makes a null result count as failure.
                if (success == true) {
                    eventCreationStatus.postValue(EnumEventCreationStatus.CREATED)
                } else eventCreationStatus.postValue(EnumEventCreationStatus.FAILED)
            }
        } ?: eventCreationStatus.postValue(EnumEventCreationStatus.FAILED)
    }


    fun updateMedicalEvent() {
        // Editing needs the loaded event instead of a child, and serviceFkey is not sent.
        LanguageUtilities.safeLet(event, medicationDetail) { event, medicalDetail  ->
            eventCreationStatus.postValue(EnumEventCreationStatus.CREATING)
            viewModelScope.launch {
                // The update keeps the event's original event time. The chosen time is sent as the
                // display time, converted to server format.
                val success = updateMedicationEventUseCase.execute(eventID = event.id,date = selectedDate,
                    eventTime = event.eventTime,
                    displayTime = EventUtilities.getServerFormattedTime(selectedTime),
                    details = medicalDetail)
                if (success == true) {
                    eventCreationStatus.postValue(EnumEventCreationStatus.CREATED)
                } else eventCreationStatus.postValue(EnumEventCreationStatus.FAILED)
            }
        } ?: eventCreationStatus.postValue(EnumEventCreationStatus.FAILED)
    }
}
