/*
 * Turns SputnikClient's callback-based calls into suspend functions for creating, updating,
 * deleting and reading child health events, including toileting, sleep and nutrition. Each method
 * wraps one client call in suspendCoroutine and resumes the caller with the value its callback
 * hands over, so the caller stays suspended until that callback runs. The class keeps no state of
 * its own, and every call goes straight to SputnikClient. Only getNutritionList reshapes the
 * result, turning reference data into NutritionModel items and reporting errors to Crashlytics.
 */
package com.ralvinia.home.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.extensions.models.mapToNutrition
import com.ralvinia.home.model.classes.health.NutritionModel
import com.ralvinia.home.model.classes.health.SleepModel
import com.ralvinia.home.model.enums.NutritionItemType
import com.ralvinia.home.model.enums.mapToReferenceResponse
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.Event
import model.childevents.NutritionDetails

class HealthEventRepository {

    /**
     * The return type is inferred from what the client's callback passes to resume, so it follows
     * the client's own signature.
     */
    suspend fun createToiletingEvent(
        childFkey: String,
        serviceFkey: String,
        childAction: ChildEventAction,
        note: String,
        date: String,
        eventTime: String,
        displayTime: String
    ) = suspendCoroutine { continuation ->
        SputnikClient.createToiletingEvent(
            childFkey,
            serviceFkey,
            childAction,
            note,
            date,
            eventTime,
            displayTime
        ) { continuation.resume(it) }
    }

    /**
     * details is typed Any and goes to the client unchecked; the Boolean is whatever the client's
     * callback reports.
     */
    suspend fun updateHealthEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String
    ): Boolean = suspendCoroutine { continuation ->
        SputnikClient.updateHealthEvent(
            eventId,
            details,
            note,
            mediaIds,
            displayTime,
            eventDate,
            eventTime
        ) { continuation.resume(it) }
    }

    suspend fun updateNutritionEvent(
        eventId: Int,
        action: ChildEventAction,
        details: NutritionDetails,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String
    ): Boolean = suspendCoroutine { continuation ->
        SputnikClient.updateNutritionEvent(
            eventId,
            action,
            details,
            note,
            mediaIds,
            displayTime,
            eventDate,
            eventTime
        ) { continuation.resume(it) }
    }

    /**
     * The result from the client is passed through unchanged.
     */
    suspend fun deleteHealthEvent(eventId: Int): Boolean = suspendCoroutine { continuation ->
        SputnikClient.deleteHealthEvent(eventId) { continuation.resume(it) }
    }

    /**
     * The callback's second value is dropped, and only the events list, possibly null, reaches the
     * caller; categories defaults to null and is passed on as null.
     */
    suspend fun getHealthEvents(
        childFKeys: List<String>,
        categories: List<ChildEventCategory>? = null,
        startDate: String,
        endDate: String,
        resultSize: Int
    ): List<Event>? = suspendCoroutine { continuation ->
        SputnikClient.getEvents(
            childFKeys,
            categories,
            startDate,
            endDate,
            resultSize
        ) { events, _ ->
            continuation.resume(events)
        }
    }

    /**
     * As with createToiletingEvent, the result type comes from the client's callback.
     */
    suspend fun createSleepEvent(childFkey: String, serviceFkey: String, sleepModel: SleepModel) =
        suspendCoroutine { continuation ->
            SputnikClient.createSleepEvent(childFkey, serviceFkey, sleepModel) {
                continuation.resume(it)
            }
        }


    /**
     * Resumes with an empty list when the type has no reference mapping or when the client reports
     * an error; otherwise each response becomes a NutritionModel tagged with the requested type.
     */
    suspend fun getNutritionList(type: NutritionItemType): List<NutritionModel> =
        suspendCoroutine { continuation ->
            val referenceType = type.mapToReferenceResponse() ?: run {
                continuation.resume(emptyList()) // If mapping fails, return empty list immediately
                // Leaves the lambda right after resuming, so no reference request is sent for an
                // unmapped type.
                return@suspendCoroutine
            }

            val referenceTypeList = listOf(referenceType)

            // Fetch reference data using the mapped type
            SputnikClient.getReferenceData(referenceTypeList) { service, error ->
                error?.let {
                    // Only the error's message is wrapped in a new Throwable, so the client's
                    // original stack trace is not part of the report.
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            it.message
                        )
                    )
                    continuation.resume(emptyList())
                }

                service?.let { nutritionResponses ->
                    continuation.resume(nutritionResponses.map { it.mapToNutrition(type) })
                }
            }
        }


    /**
     * mediaIds defaults to an empty list, so callers with no attachments can omit it; all other
     * values reach the client in the same order.
     */
    suspend fun createNutritionEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        nutritionDetails: NutritionDetails,
        date: String,
        eventTime: String,
        displayTime: String,
        mediaIds: List<Int> = emptyList()
    ): Boolean = suspendCoroutine { continuation ->
        SputnikClient.createNutritionEvent(
            childFkey,
            serviceFkey,
            action,
            nutritionDetails,
            date,
            eventTime,
            displayTime,
            mediaIds
        ) { continuation.resume(it) }
    }

    /**
     * The client's response is returned as-is.
     */
    suspend fun getHealthEventsCountForChildren(childFkey: String, date: String): ApiResponse<Int> =
        suspendCoroutine { continuation ->
            SputnikClient.getHealthEventsCountForDate(childFkey, date) {
                continuation.resume(
                    it
                )
            }
        }
}
