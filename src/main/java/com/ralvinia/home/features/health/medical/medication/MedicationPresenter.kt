/*
 * Turns one medication event into display text for a detail view. setMedicationEvent stores the
 * event and pulls the first "medicine" detail map into eventDetails, which most getters then read.
 * It must be called before the getters; until then they return "-" or null. Text getters
 * capitalize string values and fall back to "-" when a key is missing or its value is not a
 * String, while child name and witness return null instead.
 */
package com.ralvinia.home.features.health.medical.medication

import android.content.Context
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.extensions.models.fullContributorName
import com.ralvinia.home.features.health.getTimeFormatted
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import model.Event

class MedicationPresenter() {

    var event: Event? = null
    /**
     * Holds the chosen medicine entry, such as name, dosage, unit and reason, and starts empty so
     * getters return "-" before an event is set.
     */
    private var eventDetails: Map<String, Any?>? = emptyMap()

    fun setMedicationEvent(event: Event) {
        this.event = event
        getEventDetails()
    }

    // Only the first entry of the "medicine" detail list is shown
    private fun getEventDetails() {
        event?.details?.let { details ->
            details["medicine"]?.let { medicine ->
                eventDetails = (medicine as List<Map<String, Any?>?>)[0]
            }
        }
    }

    fun getChildFirstName(): String? {
        return event?.child?.firstName
    }

    fun getMedicineName(): String {
        return (eventDetails?.get("name") as? String)?.capitalize() ?: "-"
    }

    fun getExpiryDate(): String {
        return (eventDetails?.get("expiry_date") as? String)?.capitalize() ?: "-"
    }

    fun getWitness(): String? {
        // Takes the first contributor whose action is "witnessed"; with none, the result is null.
        val witnessEntry =
            event?.contributors?.firstOrNull { it.action == "witnessed" }
        return witnessEntry?.fullContributorName
    }

    fun getDosage(): String {
        // Each part falls back on its own, so dosage "5" with unit "ml" gives "5 Ml", and a
        // missing unit gives "5 -".
        val dosage = (eventDetails?.get("dosage") as? String)?.capitalize() ?: "-"
        val unit = (eventDetails?.get("unit") as? String)?.capitalize() ?: "-"
        return "$dosage $unit"
    }

    fun getAdminMethod(): String {
        return (eventDetails?.get("administration_method") as? String)?.capitalize() ?: "-"
    }

    fun getEventDate(): String {
        return event?.eventDate?.let {
            // Reparses the stored yyyy-MM-dd date into a weekday, day, short month and year form.
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                it,
                "yyyy-MM-dd",
                "EEE, dd MMM, yyyy"
            )
        } ?: "-"
    }

    fun getEventTime(): String {
        return event?.getTimeFormatted("h:mm a") ?: "-"
    }

    fun getReason(): String {
        return (eventDetails?.get("reason") as? String)?.capitalize() ?: "-"
    }

    fun getMedicineIconResID(context: Context): Int {
        // Only the second element of the icon source pair is used, as a name that getDrawableID
        // turns into a resource id for this context.
        val iconName = EventDisplayUtilities(
            EnumEventCategory.HEALTH.toString(),
            EnumEventType.MEDICINE.toString()
        ).getEventIconSource(eventDetails?.get("name") as? String).second
        return EventDisplayUtilities(
            EnumEventCategory.HEALTH.toString(),
            EnumEventType.MEDICINE.toString()
        ).getDrawableID(
            context,
            iconName,
        )
    }

    fun isCreatedByViewer(): Boolean {
        // A new use case and repository are built on every call, and the result compares the
        // viewer's userRef with that of the first contributor whose action is "created".
        val creator = GetParentGuardianObjectUseCase(ParentGuardianRepository()).execute()?.userRef
        val contributor =
            event?.contributors?.firstOrNull { it.action == "created" }?.userRef
        return creator == contributor
    }
}
