/*
 * Fills one day's summary row in a weekly health view from a list of events. Callers attach a view
 * and may set a category and a service name before calling setEvents, which reads both. setEvents
 * stores the events and pushes the title, subtitle, comment flag, date label and icon to the view.
 * The sleep category gets a sleep-summary title, while any other category, or none, gets an
 * event-count title with the service name as subtitle.
 */
package com.ralvinia.home.features.health.timeline.week

import android.content.Context
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.common.healthevents.SleepEventCalculations
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event

class HealthWeekSummaryPresenter {

    enum class SummaryType {
        Count, Duration
    }

    /**
     * This stays null until attachView, and every view call uses a safe call, so without a view
     * setEvents only stores the events.
     */
    private var view: IHealthWeekSummaryItem? = null
    private var events = listOf<Event>()

    private var selectedCategory: EnumEventCategory? = null
    private var serviceName: String? = null

    fun attachView(view: IHealthWeekSummaryItem) {
        this.view = view
    }

    fun setSelectedCategory(selectedCategory: EnumEventCategory) {
        this.selectedCategory = selectedCategory
    }

    fun setServiceName(serviceName: String) {
        this.serviceName = serviceName
    }

    private fun getServiceName() = this.serviceName

    /**
     * The date must be in yyyy-MM-dd form, because it is reformatted to "EEE, d MMM" for the
     * right-hand label.
     */
    fun setEvents(context: Context, events: List<Event>, date: String) {
        this.events = events
        val summaryType = getSummaryType()

        val headerText = when (summaryType) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument placed into the text.
            SummaryType.Count -> context.resources.getQuantityString(
                R.plurals.number_events,
                getEventCount(),
                getEventCount()
            )
            SummaryType.Duration -> getEventsDuration(context)
        }
        this.view?.setTitleText(headerText)

        val subtitle = when (getSummaryType()) {
            SummaryType.Count -> getServiceName() ?: ""
            // Only SLEEP reaches this branch, so the name is lowercased and capitalised, turning
            // SLEEP into "Sleep Events".
            SummaryType.Duration -> "${selectedCategory?.name?.toLowerCase()?.capitalize()} Events"
        }
        view?.setSubtitleText(subtitle)


        // The comment icon shows when at least one event has a non-empty note.
        view?.setShowCommentIcon(events.any { !it.note.isNullOrEmpty() })

        val dateText = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            date,
            "yyyy-MM-dd",
            "EEE, d MMM"
        )
        view?.setRightLabel(dateText)

        // With a category selected, the icon is looked up by the category's name; with none, the
        // heart drawable is used.
        selectedCategory?.let {
            val eventDisplayUtil = EventDisplayUtilities(it.toString(), "")
            view?.setIcon(eventDisplayUtil.getDrawableID(context, eventDisplayUtil.getEventIconSource().second as String))
        } ?: view?.setIcon(R.drawable.ic_health_week_heart)
    }

    /**
     * Only SLEEP maps to Duration, and a null category falls through to Count.
     */
    private fun getSummaryType() = when (selectedCategory) {
        EnumEventCategory.SLEEP -> SummaryType.Duration
        else -> SummaryType.Count
    }

    private fun getEventCount() = events.size

    // For the sleep category this returns the sleep summary of the day's events, otherwise the number of events
    private fun getEventsDuration(context: Context): String {
        val sleep = selectedCategory == EnumEventCategory.SLEEP

        if (sleep) {
            // The events are sorted newest first before they are handed to the sleep calculations.
            val eventList = events.sortedByDescending { event -> event.eventTime }
            if (eventList.isNotEmpty()) {

                // A null summary becomes the no-sleep text and an empty one becomes the no-wakeup
                // text; any other summary is shown as is.
                return SleepEventCalculations(context, eventList).getSleepSummaryForDaysEvents()
                    ?.let {
                        it.ifEmpty { context.getString(R.string.no_wakeup_event) }
                    } ?: context.getString(R.string.no_sleeping_event)

            }
        }
        // This is reached for other categories or an empty sleep list, so three events give "3"
        // and an empty sleep day gives "0".
        return events.size.toString()
    }
}
