/*
 * Shows booking suggestions as a scrolling list, one row per SuggestionSummary, with a formatted
 * start–end time and a room name. Each row tap goes to a single registered listener. The caller
 * hands over the whole list through setSuggestionList, and that list replaces the old one.
 * setListener can come before or after binding, because the click handler reads the listener only
 * when the tap happens.
 */
package com.ralvinia.home.features.attendance.suggestion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class AttendanceSuggestionAdapter : RecyclerView.Adapter<AttendanceSuggestionAdapter.AttendanceSuggestionViewHolder>() {

    interface ISuggestionClickListener {
        fun onSuggestionClicked(item: SuggestionSummary)
    }

    /**
     * The list starts empty, so getItemCount returns 0 until a list is set.
     */
    private var suggestionList : List<SuggestionSummary> = emptyList()
    /**
     * This field is nullable, so a tap on a row before setListener is called does nothing.
     */
    private var listener : ISuggestionClickListener? = null

    inner class AttendanceSuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvTime : TextLabel = itemView.findViewById(R.id.tvItemAttendanceSuggestionTime)
        val tvRoom : TextLabel = itemView.findViewById(R.id.tvItemAttendanceSuggestionRoomName)
        val tvMsg : TextLabel = itemView.findViewById(R.id.tvItemAttendanceSuggestionMsg)
    }

    fun setSuggestionList(suggestionList: List<SuggestionSummary>) {
        this.suggestionList = suggestionList
        // No diff is computed between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setListener(listener: ISuggestionClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceSuggestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attendance_suggestion, parent, false)
        return AttendanceSuggestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return suggestionList.size
    }

    override fun onBindViewHolder(holder: AttendanceSuggestionViewHolder, position: Int) {
        val item = suggestionList[position]
        val ctx = holder.itemView.context

        with(holder){
            // Stored times use the "HH:mm:ss" pattern and are shown as 12-hour "h:mma". For
            // example, "14:30:00" becomes 2:30 followed by the PM marker. The two results fill the
            // string resource's start and end placeholders.
            tvTime.text = ctx.getString(R.string.attendance_booking_start_end_time,
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(item.startTime, "HH:mm:ss", "h:mma"),
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(item.endTime, "HH:mm:ss", "h:mma"))
            tvRoom.text = item.roomName

            // The item is captured at bind time, but the listener is read at tap time.
            itemView.setOnClickListener { listener?.onSuggestionClicked(item) }
        }
    }

}
