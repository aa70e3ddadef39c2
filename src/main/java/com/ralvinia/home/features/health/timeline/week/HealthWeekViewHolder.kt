/*
 * Binds one day's row in the weekly health timeline: the caller stores the category and service
 * name first, then passes that day's events to setEvents, which fills the title, subtitle, note
 * icon, date label and icon. Sleep rows show a computed sleep summary. Every other category, or no
 * category, shows an event count. Category, service name and the events list are held between
 * calls, so setEvents reads whatever was stored before it runs.
 */
package com.ralvinia.home.features.health.timeline.week

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.common.healthevents.SleepEventCalculations
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import model.Event

class HealthWeekViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    /**
     * Chooses the row layout: Count puts a pluralised number in the title and the service name in
     * the subtitle, while Duration shows a sleep summary.
     */
    enum class SummaryType {
        Count,
        Duration,
    }

    /**
     * Stays null until setSelectedCategory is called, which makes the row a Count row with the
     * default heart icon.
     */
    private var selectedCategory: EnumEventCategory? = null
    private var serviceName: String? = null
    private var events: List<Event> = emptyList()

    var ivIcon: AppCompatImageView? = itemView.findViewById(R.id.ivItemHealthTimelineIcon)
    var tvTitle: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineTitle)
    var tvSubtitle: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineSubtitle)
    var tvRightLabel: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineTime)
    var ivCommentIcon: IconImageView? = itemView.findViewById(R.id.ivItemHealthTimelineComments)

    fun setTitleText(title: String) {
        tvTitle?.text = title
    }

    fun setSubtitleText(subtitle: String) {
        tvSubtitle?.text = subtitle
    }

    fun setIcon(resId: Int) {
        ivIcon?.setImageDrawable(AppCompatResources.getDrawable(itemView.context, resId))
    }

    fun setRightLabel(text: String) {
        tvRightLabel?.text = text
    }

    fun setShowCommentIcon(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space, so labels line up whether or not a
        // row has notes.
        ivCommentIcon?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setSelectedCategory(selectedCategory: EnumEventCategory) {
        this.selectedCategory = selectedCategory
    }

    fun setServiceName(serviceName: String) {
        this.serviceName = serviceName
    }

    /**
     * Call setSelectedCategory and setServiceName before this, because the title, subtitle and
     * icon are read from them here.
     */
    fun setEvents(context: Context, events: List<Event>, date: String) {
        this.events = events

        val title = when (summaryType) {
            // The count is passed both to pick the plural form and to fill it in, so 1 event and 3
            // events get different wording.
            SummaryType.Count -> context.resources.getQuantityString(R.plurals.number_events, eventCount, eventCount)
            SummaryType.Duration -> eventsDuration(context)
        }
        setTitleText(title)

        val subtitle = when (summaryType) {
            SummaryType.Count -> serviceName ?: ""
            // Only reached for SLEEP, so the category is never null here: the name is lowercased
            // and then capitalised, turning SLEEP into "Sleep Events".
            SummaryType.Duration -> "${selectedCategory?.name?.toLowerCase()?.capitalize()} Events"
        }
        setSubtitleText(subtitle)

        // A null note and an empty note both count as having no comment.
        val shouldShowCommentIcon = events.any { it.note.isNullOrEmpty().not() }
        setShowCommentIcon(shouldShowCommentIcon)

        // The date must arrive as yyyy-MM-dd and is shown as a short weekday, day and month.
        val rightLabel = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(date, "yyyy-MM-dd", "EEE, d MMM")
        setRightLabel(rightLabel)

        val iconResource = selectedCategory?.let {
            val eventDisplayUtilities = EventDisplayUtilities(it.toString(),"")
            eventDisplayUtilities.getDrawableID(context, eventDisplayUtilities.getEventIconSource().second as String)
        } ?: R.drawable.ic_health_week_heart

        setIcon(iconResource)
    }

    private val summaryType: SummaryType get() {
        return if (selectedCategory == EnumEventCategory.SLEEP) SummaryType.Duration else SummaryType.Count
    }

    private val eventCount: Int get() = events.count()

    /**
     * Returns the plain count for any category other than sleep, and "0" for an empty sleep list.
     * Otherwise it sorts newest first by eventTime before the sleep calculation. A null summary
     * means there is no sleep event, and an empty summary means there is no wake-up event.
     */
    private fun eventsDuration(context: Context): String {
        if (selectedCategory != EnumEventCategory.SLEEP)
            return events.size.toString()
        if (events.isEmpty())
            return events.size.toString()

        val sorted = events.sortedByDescending { it.eventTime }
        return SleepEventCalculations(context, sorted).getSleepSummaryForDaysEvents()?.let {
            if (it.isEmpty()) context.getString(R.string.no_wakeup_event)
            else it
        } ?: run {
            context.getString(R.string.no_sleeping_event)
        }
    }
}
