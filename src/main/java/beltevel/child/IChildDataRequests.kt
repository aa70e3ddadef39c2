package beltevel.child

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import data.graphql.apollo.GraphClient
import model.PageInfo
import model.childevents.MedicalDetail
import model.childevents.MedicationAuthorisation
import model.childevents.NutritionDetails
import model.childevents.SleepDetail

/**
 * Interface for Child-related data requests
 * 
 * Defines the contract for all child events, medical records,
 * and daily event management.
 */
interface IChildDataRequests {
    
    // MARK: - Child Events
    
    /**
     * Get child events with filtering
     * 
     * @param childFkeys List of child keys
     * @param category List of event categories to filter
     * @param startDate Start date for events
     * @param endDate End date for events
     * @param first Number of items to return
     * @param after Cursor for pagination
     * @param sortBy Sort configuration
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getChildEvents(
        childFkeys: List<String>,
        category: List<ChildEventCategory>?,
        startDate: String,
        endDate: String,
        first: Int = 50,
        after: String? = null,
        sortBy: Map<String, String>? = null,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Get child event by ID
     * 
     * @param eventId Event ID
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getChildEventById(
        eventId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    // MARK: - Event Creation
    
    /**
     * Create sleep event
     * 
     * @param childFkey Child key
     * @param serviceFkey Service key
     * @param action Event action type
     * @param note Note
     * @param date Event date
     * @param time Event time
     * @param displayTime Display time
     * @param detail Sleep detail type
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createSleepEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        detail: SleepDetail?,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Create medical event
     * 
     * @param childFkey Child key
     * @param serviceFkey Service key
     * @param detail Medical event detail
     * @param date Event date
     * @param time Event time
     * @param displayTime Display time
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createMedicalEvent(
        childFkey: String,
        serviceFkey: String,
        detail: MedicalDetail,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Create medication authorisation event
     * 
     * @param childFkey Child key
     * @param serviceFkey Service key
     * @param medicationAuthorisation Medication authorisation details
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createMedicationAuthEvent(
        childFkey: String,
        serviceFkey: String,
        medicationAuthorisation: MedicationAuthorisation,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Create nutrition event
     * 
     * @param childFkey Child key
     * @param serviceFkey Service key
     * @param action Event action type
     * @param details Nutrition fields
     * @param date Event date
     * @param time Event time
     * @param displayTime Display time
     * @param mediaIds List of media IDs to link
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createNutritionEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        details: NutritionDetails,
        date: String,
        time: String,
        displayTime: String,
        mediaIds: List<Int> = emptyList(),
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Create toilet event
     * 
     * @param childFkey Child key
     * @param serviceFkey Service key
     * @param action Event action type
     * @param note Note
     * @param date Event date
     * @param time Event time
     * @param displayTime Display time
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createToiletEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    // MARK: - Event Updates
    
    /**
     * Update child event
     * 
     * @param eventId Event ID
     * @param details Event detail
     * @param note Note
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun updateChildEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Delete child event
     * 
     * @param eventId Event ID
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun deleteChildEvent(
        eventId: Int,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Update nutrition event
     * 
     * @param eventId Event ID
     * @param action Event action type
     * @param details Nutrition fields
     * @param note Note
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun updateNutritionEvent(
        eventId: Int,
        action: ChildEventAction,
        details: NutritionDetails,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    // MARK: - Daily Diary
    
    /**
     * Get health events count for a date
     * 
     * @param childFkey Child Key to fetch Health List details
     * @param date Date of the Health Report
     * @param resultSize The maximum number of items this request will fetch
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getHealthEventsCountForDate(
        childFkey: String,
        date: String,
        resultSize: Int? = GraphClient.defaultResultSize,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
