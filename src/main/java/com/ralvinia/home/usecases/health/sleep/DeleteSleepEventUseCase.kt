/*
 * Deletes a sleep event, together with any matching sleep events of the same child that share its
 * correlation id. The child's fkey and the parsed event date fetch at most 200 sleep events dated
 * within one day either side of it. When the event carries a String correlation id, the fetched
 * events are narrowed to those with the same id and each is deleted by its id. Otherwise only the
 * given event is deleted.
 */
package com.ralvinia.home.usecases.health.sleep

import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Event
import org.joda.time.DateTime

private const val resultSize = 200

class DeleteSleepEventUseCase(private val parentGuardianRepository: ParentGuardianRepository, private val healthEventRepository: HealthEventRepository) {


    suspend fun execute(event: Event):Boolean{
        // A missing child or child fkey returns false before any query or deletion runs.
        val childFkeyList = listOf(event.child?.fkey?:return false)
        val eventTypeList = listOf(ChildEventCategory.SLEEP)
        val eventDateTime = NewDateUtilities.parseStringToDateTime(event.eventDate, "yyyy-MM-dd")

        // Both bounds are formatted as "yyyy-MM-dd", one day before and one day after the event
        // date, so the window spans three calendar days.
        val startDate =  getStartDate(eventDateTime)
        val endDate = getEndDate(eventDateTime)

        val healthEvents = healthEventRepository.getHealthEvents(
            childFkeyList,
            eventTypeList,
            startDate,
            endDate,
            resultSize
        )

        val correlationIdOfEvent = getCorrelationIdOfEvent(event)
        var filteredList = healthEvents
        if(correlationIdOfEvent != null){
            filteredList = filterEventsWithCorrelationId(filteredList, correlationIdOfEvent)
        }

        // Events sharing the correlation id are deleted together; otherwise only this event
        val eventsToDelete = if (correlationIdOfEvent != null && filteredList != null){
            filteredList
        }else{
            listOf(event)
        }


        return deleteAllEvents(eventsToDelete)
    }

    /**
     * Every event is sent for deletion even after one fails. The result is true only if each call
     * returned true, and it is also true for a null or empty list.
     */
    private suspend fun deleteAllEvents(eventsToDelete: List<Event>?) : Boolean{
        val deletedList = mutableListOf<Boolean>()

        eventsToDelete?.forEach { event ->
            deletedList.add(healthEventRepository.deleteHealthEvent(event.id))
        }

        deletedList.forEach {

            if (it.not()) {
                return false
            }
        }

        return true
    }

    /**
     * Gives the "correlationId" detail only when it is a String; null details, a missing key or a
     * non-String value all give null.
     */
    private fun getCorrelationIdOfEvent(event: Event) : String? {
        return if (event.details!=null && event.details!!.containsKey("correlationId")){
            var correlationId:String? = null
            (event.details!!["correlationId"]).let {
                if (it is String){
                    correlationId = it
                }
            }
            correlationId
        }else{
            null
        }
    }

    /**
     * Keeps the events whose correlation id equals the given one; a null list stays null.
     */
    private fun filterEventsWithCorrelationId(eventList: List<Event>?, correlationId: String?): List<Event>? {
        return eventList
            ?.filter { getCorrelationIdOfEvent(it) == correlationId }
    }

    private fun getStartDate(eventDateTime : DateTime) : String{
        return eventDateTime.minusDays(1).toString("yyyy-MM-dd")
    }

    private fun getEndDate(eventDateTime : DateTime) : String{
        return eventDateTime.plusDays(1).toString("yyyy-MM-dd")
    }

}
