/*
 * Lists the booking items chosen for creation in one row layout, where each item is either a
 * SuggestionSummary or a NewBookingRequest. onBindViewHolder reads the item's date, passes the
 * item to the bind method for its type, formats the date heading, and then hides that heading when
 * the previous item has the same date, so same-day rows sit under one heading. Both bind methods
 * end in toggleRoomAndErrorMsgFieldsVisibility, which shows either the room name or the error
 * message, never both. setItems replaces the items all at once.
 */
package com.ralvinia.home.features.bookings.booking.create.summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import com.ralvinia.stardust.components.atoms.other.Separator
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class BookingSummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds mixed item types; an entry that is neither SuggestionSummary nor NewBookingRequest
     * gets an empty date and is passed to no bind method.
     */
    private var itemList: List<Any> = emptyList()

    fun setItems(itemList: List<Any>) {
        this.itemList = itemList
        // Redraws every row, because the list is swapped whole and each row's date heading depends
        // on the row before it.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_booking_summary, parent, false
        )
        // One view type serves both item kinds, and the bind methods reshape the row for each
        // type.
        return SummaryHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SummaryHolder) {
            // When the cast in either branch fails, date stays an empty string, and that string is
            // used for both formatting and the heading comparison.
            val date: String = if (itemList[position] is SuggestionSummary) {
                val sb = itemList[position] as? SuggestionSummary
                var date = ""
                sb?.let {
                    date = it.date
                    bindSuggestionView(holder, sb)
                }
                date
            } else {
                val sb = itemList[position] as? NewBookingRequest
                var date = ""
                sb?.let {
                    date = it.startDate
                    bindRequestView(holder, sb)
                }
                date
            }

            // Set Date
            holder.tvDate.text = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                date,
                "yyyy-MM-dd",
                "E, dd MMM"
            )
            // Passes the raw yyyy-MM-dd string rather than the formatted text, so neighbours are
            // compared on unformatted values.
            setDateViewVisibility(position, holder, date)
        }
    }

    /**
     * Check the previous item in the list and compare it's date to current item's date.
     * If they are same then there is no need to show the date. If previous item is of different date,
     * then show the current item date.
     * This logic only work if data is assured to be listed in order
     */
    private fun setDateViewVisibility(
        position: Int,
        holder: SummaryHolder,
        date: String,
    ) {
        // The first row always shows its heading and separator.
        if (position == 0) {
            holder.tvDate.visibility = View.VISIBLE
            holder.sp1.visibility = View.VISIBLE
        } else {
            // Reads the neighbour's date the same way onBindViewHolder does, so a neighbour of any
            // other type yields an empty string.
            val previousItemDate: String = if (itemList[position - 1] is SuggestionSummary) {
                (itemList[position - 1] as? SuggestionSummary)?.date ?: ""
            } else {
                (itemList[position - 1] as? NewBookingRequest)?.startDate ?: ""
            }

            // Both branches set visibility because holders are recycled and may still carry an
            // earlier row's setting.
            if (date == previousItemDate) {
                holder.tvDate.visibility = View.GONE
                holder.sp1.visibility = View.GONE
            } else {
                holder.tvDate.visibility = View.VISIBLE
                holder.sp1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The room name text is settled by later checks overriding earlier ones: first the name, then
     * request_for_space when availableCount is zero or less, then request_sent when the item was
     * converted, which wins over both.
     */
    private fun bindSuggestionView(holder: SummaryHolder, item: SuggestionSummary) {

        // Set Time Range
        val startTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            item.startTime,
            "HH:mm:ss",
            "h:mm a"
        )
        // By the patterns, both times go from 24-hour with seconds to 12-hour with a marker, so
        // 14:30:00 becomes 2:30 PM.
        val endTime = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
            item.endTime,
            "HH:mm:ss",
            "h:mm a"
        )
        holder.tvTimeRange.text = holder.itemView.context.getString(
            R.string.date_range, startTime, endTime
        )

        // Set Room Name
        holder.tvRoomName.text = item.roomName

        // Set Fee Name
        holder.tvFee.text = item.feeName

        // If entry is for sending request then update room name accordingly.
        if (item.availableCount <= 0) {
            holder.tvRoomName.text = holder.itemView.context.getString(R.string.request_for_space)
        }

        // If item converted to request then update room name
        if (item.isConvertedToRequest) {
            holder.tvRoomName.text = holder.itemView.context.getString(R.string.request_sent)
        }

        // Show error message if action failed and room name otherwise. A refused session whose
        // request went out shows "request sent" instead.
        if (item.getErrorAction() != null
            && !(item.isConvertedToRequest && item.creationStatus == EnumBookingCreationStatus.SUCCESS)) {
            // Shows the short message from the second element of the error action pair.
            holder.tvErrorMsg.text = item.getErrorAction()?.second?.shortMessage
            toggleRoomAndErrorMsgFieldsVisibility(true, holder)
        } else {
            toggleRoomAndErrorMsgFieldsVisibility(false, holder)
        }
        // Turns the fee field back on, since bindRequestView hides it and the same holder may have
        // shown a request before.
        holder.tvFee.visibility = View.VISIBLE
    }

    /**
     * Requests carry no room or fee, so the row always reads request_for_space, the fee is hidden,
     * and a missing time shows any_time.
     */
    private fun bindRequestView(holder: SummaryHolder, item: NewBookingRequest) {

        // Show start and end time accordingly
        var startTime: String? = if (!item.startTime.isNullOrEmpty()) {
            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                item.startTime,
                "HH:mm:ss",
                "h:mm a"
            )
        } else {
            holder.itemView.context?.getString(R.string.any_time)
        }
        // A null or empty endTime shows any_time, matching how startTime is handled, only with the
        // condition inverted.
        var endTime: String? = if (item.endTime.isNullOrEmpty()) {
            holder.itemView.context?.getString(R.string.any_time)
        } else {
            item.endTime?.let {
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    it,
                    "HH:mm:ss",
                    "h:mm a"
                )
            } ?: holder.itemView.context?.getString(R.string.any_time)
        }

        // Show error message if action failed and room name otherwise.
        if (item.creationStatus == EnumBookingCreationStatus.FAILURE) {
            // Only FAILURE shows the error text; every other status shows the room name.
            holder.tvErrorMsg.text =
                holder.itemView.context?.getString(R.string.booking_request_item_error)
            toggleRoomAndErrorMsgFieldsVisibility(true, holder)
        } else {
            toggleRoomAndErrorMsgFieldsVisibility(false, holder)
        }

        holder.tvTimeRange.text = holder.itemView.context.getString(
            R.string.date_range, startTime, endTime
        )
        holder.tvRoomName.text = holder.itemView.context.getString(R.string.request_for_space)
        holder.tvFee.visibility = View.GONE
    }

    private fun toggleRoomAndErrorMsgFieldsVisibility(show: Boolean, holder: SummaryHolder) {
        // A show value of true means error mode, with the error visible and the room name gone;
        // false is the reverse.
        holder.tvRoomName.visibility = if (!show) View.VISIBLE else View.GONE
        holder.tvErrorMsg.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Views are looked up once when the holder is created, so binding only sets their content and
     * visibility.
     */
    inner class SummaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: KerningTextView = itemView.findViewById(R.id.tvItemDate)
        var tvTimeRange: TextLabel = itemView.findViewById(R.id.tvItemTimeRange)
        var tvRoomName: TextLabel = itemView.findViewById(R.id.tvItemRoom)
        var tvFee: TextLabel = itemView.findViewById(R.id.tvItemFee)
        var sp1: Separator = itemView.findViewById(R.id.sp1)
        var tvErrorMsg: TextLabel = itemView.findViewById(R.id.tvItemErrorMsg)
    }

}
