/*
 * Acts as the child event facade: reading, listing, deleting and updating events, creating toilet,
 * medical, nutrition, sleep and medication authorisation events, and counting health events for a
 * date. Each override passes its arguments in the same order to one ChildDataManager and adds no
 * logic, so any validation or null handling happens there. Results come back only through the
 * nullable callback, which also carries PageInfo.
 */
package sputnik

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory

import beltevel.child.ChildDataManager
import beltevel.child.IChildDataRequests

import model.PageInfo
import model.childevents.MedicalDetail
import model.childevents.MedicationAuthorisation
import model.childevents.NutritionDetails
import model.childevents.SleepDetail

class ChildNetworkClient : IChildDataRequests {
    /**
     * Internal rather than private, so code in the same module can call the manager directly
     * without going through this client.
     */
    internal val childDataManager = ChildDataManager()

    override fun getChildEventById(eventId: Int, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        childDataManager.getChildEventById(eventId, returnType, callback)
    }

    /**
     * Lists events for several children at once. first and after are forwarded as a page size and
     * a cursor. A null after, category or sortBy is passed on as null rather than being replaced
     * with a default here.
     */
    override fun getChildEvents(
        childFkeys: List<String>,
        category: List<ChildEventCategory>?,
        startDate: String,
        endDate: String,
        first: Int,
        after: String?,
        sortBy: Map<String, String>?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.getChildEvents(childFkeys, category, startDate, endDate, first, after, sortBy, returnType, callback)
    }

    override fun deleteChildEvent(eventId: Int, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        childDataManager.deleteChildEvent(eventId, returnType, callback)
    }

    /**
     * details is typed Any, so nothing at compile time ties it to the kind of event being updated.
     * updateNutritionEvent is the typed path, which also carries a ChildEventAction.
     */
    override fun updateChildEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.updateChildEvent(eventId, details, note, mediaIds, displayTime, eventDate, eventTime, returnType, callback)
    }

    override fun updateNutritionEvent(
        eventId: Int,
        action: ChildEventAction,
        details: NutritionDetails,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.updateNutritionEvent(eventId, action, details, note, mediaIds, displayTime, eventDate, eventTime, returnType, callback)
    }

    /**
     * Unlike the other create methods, this takes no date, time or displayTime. Everything beyond
     * the child and service keys travels inside MedicationAuthorisation.
     */
    override fun createMedicationAuthEvent(childFkey: String, serviceFkey: String, medicationAuthorisation: MedicationAuthorisation, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        childDataManager.createMedicationAuthEvent(childFkey, serviceFkey, medicationAuthorisation, returnType, callback)
    }

    override fun createToiletEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.createToiletEvent(childFkey, serviceFkey, action, note, date, time, displayTime, returnType, callback)
    }

    /**
     * Carries no action or note; the MedicalDetail object holds the event content.
     */
    override fun createMedicalEvent(
        childFkey: String,
        serviceFkey: String,
        detail: MedicalDetail,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.createMedicalEvent(childFkey, serviceFkey, detail, date, time, displayTime, returnType, callback)
    }

    override fun createNutritionEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        details: NutritionDetails,
        date: String,
        time: String,
        displayTime: String,
        mediaIds: List<Int>,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.createNutritionEvent(childFkey, serviceFkey, action, details, date, time, displayTime, mediaIds, returnType, callback)
    }

    /**
     * detail is nullable here, unlike the detail and details parameters of the medical and
     * nutrition creators. A null detail is forwarded unchanged.
     */
    override fun createSleepEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        detail: SleepDetail?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.createSleepEvent(
            childFkey, serviceFkey, action, note, date, time, displayTime, detail, returnType, callback
        )
    }

    /**
     * Asks for health event counts for one child on one date. A null resultSize is passed through
     * unchanged for the manager to handle.
     */
    override fun getHealthEventsCountForDate(
        childFkey: String,
        date: String,
        resultSize: Int?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        childDataManager.getHealthEventsCountForDate(childFkey, date, resultSize, returnType, callback)
    }
}
