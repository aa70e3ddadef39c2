/*
 * Shows booking summaries in a RecyclerView, with a single placeholder row when the list is empty
 * and shimmer rows while loading. Callers pass data through setBookingSummarys and switch loading
 * with showLoadingView, and both trigger a full rebind. onCreateViewHolder builds a holder for the
 * type that getItemViewType picks. onBindViewHolder fills an item holder from the list, or with
 * the empty-state text. onViewRecycled clears a reused item holder so it does not keep stale text,
 * icons or visibility. Clicks reach the listener only when the list has items.
 */
package com.ralvinia.home.features.bookings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import com.ralvinia.stardust.components.molecules.items.BookingSummaryListItemView

class BookingSummaryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Section titles appear only where a row's date differs from the row before it, so rows with
     * the same date must be next to each other to share one title.
     */
    private var bookingSummarys = listOf<BookingSummaryListItem>()
    private var bookingItemClickListener: BookingItemClickListener? = null
    /**
     * Parsed with the "yyyy-MM-dd" pattern when the empty-state row is drawn, so it must be in
     * that format.
     */
    private var selectedDate = ""
    /**
     * While true, every position gets the loading view type whatever the list holds.
     */
    private var showLoadingView: Boolean = false
    private var hasBookingOnSelectedDate = false

    /**
     * An empty list still counts one row, so the "No bookings" placeholder (or one shimmer row
     * while loading) is shown; three items give 3.
     */
    override fun getItemCount() = if (bookingSummarys.isNotEmpty()) bookingSummarys.size else 1

    /**
     * Depends only on the loading flag and not on the position, so with loading on and 3 items all
     * 3 rows show shimmer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showLoadingView) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_ITEM
        }
    }

    inner class BookingSummaryLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.shBookingSummary)
    }

    /**
     * Item views are built in code with full width and wrapped height; loading rows are inflated
     * with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            val bookingView = BookingSummaryListItemView(parent.context)
            bookingView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            ViewHolder(bookingView)
        } else {
            val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_booking_summary_loading, parent, false)
            BookingSummaryLoadingViewHolder(view)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Loading holders have nothing to reset, so the safe cast skips them.
        val viewHolder = holder as? ViewHolder
        viewHolder?.resetView()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val noItems = bookingSummarys.isEmpty()
            if (!noItems) {
                val item = bookingSummarys[position]

                // Show the section title only on the first item of each date
                val itemYear = position == 0 || bookingSummarys[position - 1].date != item.date
                holder.setIsSectionTitleEnabled(itemYear)
                // The time range is shown only for confirmed bookings that have both a start and
                // an end time.
                holder.setIsTimeEnabled(
                        item.status == EnumBookingStatus.CONFIRMED &&
                                item.startTime != null && item.endTime != null
                )
                holder.setDetails(item)
            } else {
                holder.setAsNoRecordsForSelectedDate(selectedDate)
            }
        }
        // Reassigned on every bind, replacing the previous listener. The position is captured at
        // bind time. The empty check keeps a click on the placeholder from indexing the empty
        // list.
        holder.itemView.setOnClickListener {
            if (bookingSummarys.isNotEmpty()) {
                bookingItemClickListener?.onBookingItemClicked(bookingSummarys[position])
            }
        }
    }

    fun showLoadingView(showLoadingView: Boolean) {
        this.showLoadingView = showLoadingView
        // Each row's view type can change, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setBookingItemClickListener(bookingItemClickListener: BookingItemClickListener) {
        this.bookingItemClickListener = bookingItemClickListener
    }

    fun setBookingSummarys(selectedDate: String, summaryList: List<BookingSummaryListItem>) {
        this.selectedDate = selectedDate
        this.bookingSummarys = summaryList
        // Exact string comparison, so item dates and selectedDate must use the same format.
        this.hasBookingOnSelectedDate = summaryList.any { it.date == selectedDate }
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val bookingView: BookingSummaryListItemView) : RecyclerView.ViewHolder(bookingView) {
        /**
         * Restores the defaults that binding expects: texts and icon cleared, section title
         * visible, time range hidden.
         */
        fun resetView() {
            bookingView.setSectionTitle("")
            bookingView.setTitleMainText("")
            bookingView.setTitleSecondaryText(null)
            bookingView.setSubtitleText("")
            bookingView.setIconDrawable(null)
            setIsSectionTitleEnabled(true)
            setIsTimeEnabled(false)
        }

        fun setAsNoRecordsForSelectedDate(date: String) {
            // The "dd" pattern pads the day to two digits, whereas setDetails uses "d" with no
            // padding.
            val dateStr = DateUtilities.getDateStringForDisplay(date, "yyyy-MM-dd", "EEE, dd MMM")
            bookingView.setSectionTitle(dateStr)
            bookingView.setTitleMainText("No bookings")
            bookingView.setIconDrawable(null)
        }

        fun setIsSectionTitleEnabled(isEnabled: Boolean) {
            bookingView.setIsSectionTitleVisible(isEnabled)
        }

        fun setIsTimeEnabled(isEnabled: Boolean) {
            bookingView.setIsStartEndTimeVisible(isEnabled)
        }

        fun setDetails(summary: BookingSummaryListItem) {
            // Sets the icon and main title first, then the section title, the secondary text and
            // the times.
            setupView(summary)
            val dateStr = DateUtilities.getDateStringForDisplay(summary.date, "yyyy-MM-dd", "EEE, d MMM")
            bookingView.setSectionTitle(dateStr)


            // capitalize only uppercases the first character and leaves the rest as it is.
            bookingView.setTitleSecondaryText(summary.childName.capitalize())
            bookingView.setSubtitleText(summary.serviceName.capitalize())

            // Holiday and absent bookings get blank times. Otherwise each time is set only when it
            // is non-null. "hh:mm a" to "h:mm a" drops the hour's leading zero, so "09:30 AM"
            // becomes "9:30 AM".
            if (summary.eventType == EnumBookingSummaryType.BOOKING && (summary.flag == EnumBookingType.HOLIDAY  || summary.flag == EnumBookingType.ABSENT)) {
                bookingView.setStartTimeText("")
                bookingView.setEndTimeText("")
            } else {
                summary.startTime?.let {
                    bookingView.setStartTimeText(
                            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                                    it,
                                    "hh:mm a",
                                    "h:mm a"
                            )
                    )
                }

                summary.endTime?.let {
                    bookingView.setEndTimeText(
                            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                                    it,
                                    "hh:mm a",
                                    "h:mm a"
                            )
                    )
                }
            }
        }

        private fun setupView(summary: BookingSummaryListItem) {
            // Confirmed or actioned items get a fully opaque icon; every other status is drawn at
            // half opacity.
            val iconTransparency = if (summary.status == EnumBookingStatus.CONFIRMED || summary.status == EnumBookingStatus.ACTIONED) 1f else .5f
            val bookingIcon = getIconForType(summary.flag)
            bookingView.setIconDrawable(bookingIcon, iconTransparency)
            bookingView.setTitleMainText(summary.getTitle())
        }

        private fun getIconForType(flag: EnumBookingType): Int {
            // The when is exhaustive over the enum, so a new constant fails to compile until it is
            // mapped here. Only HOLIDAY and ABSENT have their own icons.
            return when (flag) {
                EnumBookingType.BOOKING -> R.drawable.ic_booking_type_booking
                EnumBookingType.HOLIDAY -> R.drawable.ic_booking_type_holiday
                EnumBookingType.ABSENT -> R.drawable.ic_booking_type_absence
                EnumBookingType.ATTENDANCE -> R.drawable.ic_booking_type_booking
                EnumBookingType.EXTRA_DAY -> R.drawable.ic_booking_type_booking
                EnumBookingType.LATE_PICKUP -> R.drawable.ic_booking_type_booking
                EnumBookingType.LATE_DROPOFF -> R.drawable.ic_booking_type_booking
            }
        }
    }

    /**
     * Receives the list item of the clicked row; it is never called for the placeholder row.
     */
    interface BookingItemClickListener {
        fun onBookingItemClicked(bookingSummary: BookingSummaryListItem)
    }
}

/**
 * These values are returned by getItemViewType and compared in onCreateViewHolder.
 */
const val VIEW_TYPE_ITEM = 0
const val VIEW_TYPE_LOADING = 1
