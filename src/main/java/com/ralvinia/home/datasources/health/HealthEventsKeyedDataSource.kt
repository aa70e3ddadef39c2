/*
 * Pages a child's health events from SputnikClient, one day or one calendar week per page. Each
 * page is a single pair of the range's start date string and its filtered events. Each key is a
 * (start, end) pair of yyyy-MM-dd strings that getKey rebuilds from the page's start. loadInitial
 * picks the first range, loadAfter steps forward in time up to the present, and loadBefore steps
 * back. All three pass through getEventsForStartAndEndDate, which runs the query and filters the
 * results.
 */
package com.ralvinia.home.datasources.health

import android.util.Log
import androidx.paging.ItemKeyedDataSource
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.healthevents.HealthEventsFilter
import com.ralvinia.home.common.healthevents.isParentWakeUpEvent
import com.ralvinia.home.common.healthevents.removeEventsDisabledByRemoteConfig
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Event
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class HealthEventsKeyedDataSource(
    private val childFKey: String,
    private val categories: List<ChildEventCategory>? = null,
    private val rangeType: DateRange,
    private val initialDates: Pair<String, String>? = null
) : ItemKeyedDataSource<Pair<String, String>, Pair<String, List<Event>>>() {

    /**
     * Sort order sent with every query: newest first by event date, then by display time; mapOf
     * keeps this insertion order.
     */
    companion object {
        private const val SORTING_FIELD_EVENT_DATE = "event_date"
        private const val SORTING_FIELD_DISPLAY_TIME = "display_time"
        private const val SORTING_FIELD_ORDER_DESC = "desc"
        private val sortingFields = mapOf(
            SORTING_FIELD_EVENT_DATE to SORTING_FIELD_ORDER_DESC,
            SORTING_FIELD_DISPLAY_TIME to SORTING_FIELD_ORDER_DESC
        )
    }

    private val defaultWeekStart = 1 // Start at Monday for Health events
    private val defaultWeekEnd = 7 // End at Sunday for Health events
    private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    private val requestDateFormat = "yyyy-MM-dd"
    /**
     * Maximum events requested per page; a busier day or week returns only the first 200 under the
     * descending sort.
     */
    private val resultSize = 200


    /**
     * Rebuilds the key from a page's start date. Day gives (d, d). Week gives the week bounds
     * DateUtilities computes for that date, so loadAfter can read key.first and loadBefore can
     * read key.second.
     */
    override fun getKey(item: Pair<String, List<Event>>): Pair<String, String> {
        val date = NewDateUtilities.parseStringToDateTime(item.first, requestDateFormat)
        return when (rangeType) {
            DateRange.Day -> {
                val start = date.toString(requestDateFormat)
                val end = date.toString(requestDateFormat)
                Pair(start, end)
            }
            DateRange.Week -> {
                val dateTime = date.toDate()
                val start =
                    dateFormatter.print(DateUtilities.getWeekStartDate(dateTime, defaultWeekStart))
                val end =
                    dateFormatter.print(DateUtilities.getWeekEndDate(dateTime, defaultWeekEnd))
                Pair(start, end)
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<Pair<String, String>>,
        callback: LoadInitialCallback<Pair<String, List<Event>>>
    ) {
        // Start date priority is the paging key the list asks for, then the factory's initial
        // dates, then today; only the first element of either pair is used.
        val requestedDate = params.requestedInitialKey?.first
            ?: initialDates?.first?: LocalDate.now().toString(requestDateFormat)
        val requestedDateTime = NewDateUtilities.parseStringToDateTime(requestedDate, requestDateFormat)
        when (rangeType) {
            DateRange.Day -> loadDay(requestedDateTime, callback)
            DateRange.Week -> loadWeekSurrounding(requestedDateTime, callback)
        }
    }

    override fun loadAfter(
        params: LoadParams<Pair<String, String>>,
        callback: LoadCallback<Pair<String, List<Event>>>
    ) {
        val requested = NewDateUtilities.parseStringToDateTime(params.key.first, requestDateFormat)
        when (rangeType) {
            DateRange.Day -> {
                // Day paging moves forward one day per call and ends with an empty result once the
                // next day is after the current instant.
                val nextDay = requested.plusDays(1)
                if (nextDay.isAfterNow) {
                    callback.onResult(emptyList())
                } else {
                    loadDay(nextDay, callback)
                }
            }
            DateRange.Week -> {
                // Week paging moves forward one week and ends with an empty result once the week
                // end reported by DateUtilities is after now.
                val nextWeek = requested.plusWeeks(1)
                val nextWeekEnd = DateUtilities.getWeekEndDate(nextWeek.toDate(), defaultWeekStart)
                if (nextWeekEnd.isAfterNow) {
                    callback.onResult(emptyList())
                } else {
                    loadWeekSurrounding(nextWeek, callback)
                }
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Pair<String, String>>,
        callback: LoadCallback<Pair<String, List<Event>>>
    ) {
        // Steps back from the key's end date with no lower limit; for Week, one week earlier lands
        // inside the previous week, whose bounds loadWeekSurrounding recomputes.
        val requested = NewDateUtilities.parseStringToDateTime(params.key.second, requestDateFormat)

        when (rangeType) {
            DateRange.Day -> loadDay(requested.minusDays(1), callback)
            DateRange.Week -> loadWeekSurrounding(requested.minusWeeks(1), callback)
        }
    }

    private fun loadDay(
        dateTime: DateTime,
        callback: LoadCallback<Pair<String, List<Event>>>
    ) {
        // A single-day range sends the same string as both start and end.
        val dateTimeStr = dateTime.toString(requestDateFormat)
        getEventsForStartAndEndDate(start = dateTimeStr, end = dateTimeStr, callback)
    }

    private fun loadWeekSurrounding(
        dateTime: DateTime,
        callback: LoadCallback<Pair<String, List<Event>>>
    ) {
        // Widens any date to its whole week, so every Week page covers the same bounds whichever
        // weekday is passed in.
        getEventsForStartAndEndDate(
            start = dateFormatter.print(DateUtilities.getWeekStartDate(dateTime.toDate(), defaultWeekStart)),
            end = dateFormatter.print(DateUtilities.getWeekEndDate(dateTime.toDate(), defaultWeekEnd)),
            callback
        )
    }

    private fun getEventsForStartAndEndDate(
        start: String,
        end: String,
        callback: LoadCallback<Pair<String, List<Event>>>
    ) {
        Log.d(
            "HealthEvents",
            "Start: $start End: $end Categories: $categories"
        )
        // Asynchronous query for this child only; categories may be null and is passed through
        // unchanged.
        SputnikClient.getEvents(
            listOf(childFKey),
            categories,
            start,
            end,
            resultSize,
            sortingFields
        ){ result, _ ->
            try {
                // A null result becomes an empty list, so an empty page is still delivered.
                // Medical events, events switched off by remote config and parent wake-up events
                // are then removed.
                val resultWithoutParentEvents =
                    HealthEventsFilter(result ?: emptyList()).removeMedicalEvents()
                        .removeEventsDisabledByRemoteConfig().filter { !it.isParentWakeUpEvent }
                // Exactly one item per load, labelled with its range start, which getKey later
                // turns back into the range.
                callback.onResult(listOf(Pair(start, resultWithoutParentEvents)))
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Chooses whether each page, and each step of loadAfter and loadBefore, spans one day or one
     * week.
     */
    enum class DateRange {
        Day, Week
    }
}
