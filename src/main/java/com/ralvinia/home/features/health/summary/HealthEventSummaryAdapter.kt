/*
 * Fills a RecyclerView for one selected date with a summary header row followed by one row per
 * event. Position 0 is always the header. getItemViewType and onCreateViewHolder pick the header
 * or event layout from that position, and onBindViewHolder shifts every later position down by one
 * to index eventList. The event list and the click listener are supplied after construction, and
 * nothing is shown until setEventList is first called. For the sleep category the header shows the
 * span between the newest and oldest event times; for any other category it shows an event count.
 */
package com.ralvinia.home.features.health.summary

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.graphics.CategoryDisplayUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.features.health.getTime
import com.ralvinia.home.features.health.getTimeFormatted
import com.ralvinia.home.model.enums.EnumEventCategory
import java.util.Date
import model.Event

/**
 * eventCategory chooses the header text and icon, selectedDate drives the header date label, and
 * parentFkey is matched against each event creator's userFkey.
 */
class HealthEventSummaryAdapter(
    private val eventCategory: EnumEventCategory?,
    private val selectedDate: Date,
    private val parentFkey: String? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the bound event when its row is tapped; header taps never reach it.
     */
    interface ItemClickListener {
        fun onEventClicked(event: Event)
    }

    /**
     * The list is kept by reference, and the whole data set is refreshed because the header text
     * also depends on the list.
     */
    fun setEventList(eventList: List<Event>) {
        this.eventList = eventList
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Null means no list has been set yet, so getItemCount returns 0 and even the header is
     * hidden; an empty list shows the header alone.
     */
    private var eventList: List<Event>? = null
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_HEALTH_EVENT_SUMMARY_HEADER) {
            HealthEventSummaryHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_health_event_summary_header, parent, false)
            )
        } else {
            HealthEventSummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_health_timeline, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so 3 events give 4 rows.
        return eventList?.let { it.size + 1 } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is HealthEventSummaryHeaderViewHolder) {
            populateHeader(holder, context)
        } else if (holder is HealthEventSummaryViewHolder) {
            // Row 1 binds eventList[0], row 2 binds eventList[1], and so on.
            populateItems(holder, context, position = position - 1)
        }
    }

    private fun populateHeader(holder: HealthEventSummaryHeaderViewHolder, context: Context) {
        // When the list is still null, the sleep branch leaves the title as it is.
        if (eventCategory == EnumEventCategory.SLEEP) {
            eventList?.let {
                // Fewer than two events give no span to measure, so a fixed sleep title is used
                // instead.
                if (it.size > 1) {
                    // Newest event first, oldest last
                    val sortedEventList = it.sortedBy { event->
                        NewDateUtilities.parseStringToDateTime(event.eventDate + " " + event.getTime(), "yyyy-MM-dd HH:mm:ss.SSSSSS")
                    }.reversed()
                    // These short unit names are passed through getTimeIntervalNames to label the
                    // formatted difference.
                    val intervals = context.resources.getStringArray(R.array.time_intervals_short)
                    // Because the list is sorted descending, startDateTime is the newest event and
                    // endDateTime is the oldest. The concatenation only parses if eventDate is
                    // yyyy-MM-dd and getTime is HH:mm:ss.SSSSSS.
                    val startDateTime = NewDateUtilities.parseStringToDateTime(sortedEventList.first().eventDate + " " + sortedEventList.first().getTime(), "yyyy-MM-dd HH:mm:ss.SSSSSS")
                    val endDateTime = NewDateUtilities.parseStringToDateTime(sortedEventList.last().eventDate + " " + sortedEventList.last().getTime(), "yyyy-MM-dd HH:mm:ss.SSSSSS")
                    val difference = DateUtilities.getDifferenceForTimeInHoursAndMinutes(
                        endDateTime,
                        startDateTime,
                        DateUtilities.getTimeIntervalNames(intervals)
                    )
                    holder.tvTitle?.text = difference
                } else {
                    holder.tvTitle?.text = context.getString(R.string.health_sleep_header)
                }
            }
        } else {
            // A null list counts as 0 for both the plural choice and the displayed number.
            holder.tvTitle?.apply {
                text = context.resources.getQuantityString(
                    R.plurals.health_event_count,
                    eventList?.size ?: 0,
                    eventList?.size ?: 0
                )
            }
        }

        // The icon is looked up from the category's string form. It is null only when
        // eventCategory is null, and in that case the heart drawable below is used.
        val icon = eventCategory?.let {
            CategoryDisplayUtilities.getCategoryIconResource(it.toString())
                .let { categoryIconResource ->
                    CategoryDisplayUtilities.getDrawableID(
                        context,
                        categoryIconResource
                    )
                }
        }
        holder.headerView?.ivEventIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                icon ?: R.drawable.ic_health_week_heart
            )
        )
        // isToday checks the timestamp against the current day on the device, giving "today" or a
        // pattern such as "EEE, dd MMM, yyyy".
        if (DateUtils.isToday(selectedDate.time)) {
            holder.tvDate?.text = context.getString(R.string.today)
        } else {
            holder.tvDate?.text = DateUtilities.getStringDatefromDate(selectedDate, "EEE, dd MMM, yyyy")
        }

    }

    private fun populateItems(
        holder: HealthEventSummaryViewHolder,
        context: Context,
        position: Int
    ) {
        // The method returns only when no list is set. Otherwise getItemCount keeps position
        // within 0 until size minus 1.
        val event = eventList?.get(position) ?: return

        holder.ivActionTypeIcon?.apply {
            val category = event.category
            val action = event.action

            // The event's category and action supply both the icon and the display name. The
            // second element of the icon source pair is resolved to a drawable ID.
            val eventDisplayUtilities = EventDisplayUtilities(
                category,
                action
            )
            val eventIconSource =
                eventDisplayUtilities.getEventIconSource()

            this.setImageDrawable(
                AppCompatResources.getDrawable(
                    holder.itemView.context, eventDisplayUtilities.getDrawableID(
                        holder.itemView.context,
                        eventIconSource.second
                    )
                )
            )


            // This is nested inside ivActionTypeIcon's apply, so the event name is set only when
            // that icon view exists.
            holder.tvEventType?.apply {
                text = eventDisplayUtilities.getEventNameString(
                    context.resources, context.packageName
                )
            }
        }

        // The creator is the first contributor whose action is "created". If there is none,
        // tvCreatorName is not updated by this bind.
        event.contributors.firstOrNull { it.action == "created" }?.let { contributor ->
            holder.tvCreatorName?.apply {
                // Kotlin == also treats two nulls as equal, so a null userFkey with a null
                // parentFkey shows the "you" text.
                text = if (contributor.userFkey == parentFkey) {
                    context.getString(R.string.contributor_you)
                } else {
                    context.getString(
                        R.string.contributor_type_and_name,
                        contributor.userType?.capitalize(),
                        contributor.firstName?.capitalize(),
                    )
                }
            }
        }

        holder.tvEventTime?.apply {
            this.text = event.getTimeFormatted("h:mm a")
        }

        // A null or empty note hides the icon without keeping its space, because it uses GONE.
        holder.ivCommentIcon?.apply {
            this.visibility =
                if (event.note?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

        // The listener is set again on every bind, so it captures the current event.
        // itemClickListener is read at tap time, so setting it later still takes effect.
        holder.itemView.setOnClickListener {
            itemClickListener?.onEventClicked(event)
        }
    }

    /**
     * Only position 0 is the header; every other position uses the event row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEALTH_EVENT_SUMMARY_HEADER else ITEM_TYPE_HEALTH_EVENT_SUMMARY_ITEMS
    }

}

/**
 * These view type values only need to differ from each other; they are matched in
 * onCreateViewHolder.
 */
private const val ITEM_TYPE_HEALTH_EVENT_SUMMARY_HEADER = 0

private const val ITEM_TYPE_HEALTH_EVENT_SUMMARY_ITEMS = 1
