/*
 * Shows each child's attendance as a row in a RecyclerView, filled from a list that
 * setChildAttendanceList swaps in whole before rebinding every row. Because holders are recycled,
 * onBindViewHolder first resets the row's background, profile view, time text and click handling,
 * then fills them again from the item's child and optional booking. Only rows with a booking get
 * the exit icon, the booking times, a click callback to the registered listener and, when the
 * latest attendance is SIGNED_IN, an orange border.
 */
package com.ralvinia.home.features.attendance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.stardust.components.atoms.images.SquircleImageview
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class AttendanceAdapter : RecyclerView.Adapter<AttendanceAdapter.ChildListViewHolder>() {
    /**
     * Held by reference and read by both onBindViewHolder and getItemCount, so both always see the
     * same list.
     */
    private var childAttendanceList: List<ChildAttendance> = emptyList()

    fun setChildAttendanceList(childAttendanceList: List<ChildAttendance>) {
        this.childAttendanceList = childAttendanceList
        // No diff is computed, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    /**
     * Stays null until setItemClickListener is called, so clicks on booked rows do nothing before
     * then.
     */
    private var attendanceItemClickListener: IAttendanceItemClickListener? = null

    fun setItemClickListener(onIAttendanceItemClickListener: IAttendanceItemClickListener) {
        attendanceItemClickListener = onIAttendanceItemClickListener
    }

    inner class ChildListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChildName: TextLabel = itemView.findViewById(R.id.tvAttendanceChildName)
        val tvTime: TextLabel = itemView.findViewById(R.id.tvAttendanceTime)
        val tvServiceName: TextLabel = itemView.findViewById(R.id.tvAttendanceServiceName)
        val ivAttendanceExit: AppCompatImageView = itemView.findViewById(R.id.ivAttendanceExit)
        var space1: Space = itemView.findViewById(R.id.space1)
        val clItemAttendanceChild: ConstraintLayout =
            itemView.findViewById(R.id.clItemAttendanceChild)
        val llProfileImageContainer: LinearLayout =
            itemView.findViewById(R.id.llProfileImageContainer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attendance_child, parent, false)
        return ChildListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChildListViewHolder, position: Int) {
        val item = childAttendanceList[position]
        // setSignedInBorder only ever sets the border and never clears it, so without this reset a
        // recycled row could keep another child's orange border.
        holder.clItemAttendanceChild.setBackgroundResource(0)
        setProfilePicture(item, holder)
        // Default text that stays when there is no booking, or when either booking time is null.
        holder.tvTime.text = holder.itemView.context.getString(R.string.no_booking)
        item.booking?.let {
            holder.ivAttendanceExit.visibility = View.VISIBLE
            setBookingStartEndTimes(it, holder)
            setAttendance(it, holder)
            // The lambda captures this binding's item, so a recycled view reports the child it
            // currently shows.
            holder.itemView.setOnClickListener {
                attendanceItemClickListener?.onItemClicked(item)
            }

        } ?: run {
            // Clears a listener left from an earlier booked row, so tapping a row without a
            // booking fires nothing.
            holder.itemView.setOnClickListener(null)
            holder.ivAttendanceExit.visibility = View.GONE
        }
        holder.tvChildName.text = item.child?.fullName ?: ""
        holder.tvServiceName.text = item.booking?.serviceName ?: ""
        // Only the last row shows the trailing spacer
        if (position == itemCount - 1) {
            holder.space1.visibility = View.VISIBLE
        } else {
            holder.space1.visibility = View.GONE
        }
    }

    private fun setAttendance(booking: BookingSummary, holder: ChildListViewHolder) {
        // When attendances is null, no border is considered and the row keeps the background
        // cleared during binding.
        booking.attendances?.let {
            setSignedInBorder(booking, holder)
        }
    }

    private fun setBookingStartEndTimes(booking: BookingSummary, holder: ChildListViewHolder) {
        val startTime = booking.startTime
        val endTime = booking.endTime
        if (startTime != null && endTime != null) {
            // Both times are read with the h:mm a pattern and rewritten as h:mma, which drops the
            // space before the AM/PM marker.
            val startTimeFormatted = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                startTime,
                "h:mm a",
                "h:mma"
            )
            val endTimeFormatted = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                endTime,
                "h:mm a",
                "h:mma"
            )
            // The two formatted times fill the placeholders of the start/end string resource in
            // that order.
            val text =
                holder.itemView.context.getString(
                    R.string.attendance_booking_start_end_time,
                    startTimeFormatted,
                    endTimeFormatted
                )
            holder.tvTime.text = text
        }
    }

    private fun setProfilePicture(item: ChildAttendance, holder: ChildListViewHolder) {
        // Emptied on every bind so that each row holds at most one profile view. When the child is
        // null the container stays empty.
        holder.llProfileImageContainer.removeAllViews()
        item.child?.let { child ->
            if (!child.image.isNullOrEmpty()) {
                val context = holder.itemView.context
                // The image view is created in code and given match_parent size. The initials
                // drawable goes to the loader as its placeholder.
                val imageView = SquircleImageview(context)
                holder.llProfileImageContainer.addView(imageView)
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.layoutParams = param
                GlideImageUtilities.loadMediaItem(
                    context,
                    imageView.imageView,
                    child.image,
                    GlideImageUtilities.getPlaceholderDrawableForInitials(
                        context,
                        GlideImageUtilities.getInitials(child.firstName, child.lastName),
                        backgroundColor = R.color.color_cosmic_shade_3
                    ),
                    null
                )
            } else {
                // No image: initials are shown on an inflated placeholder layout instead.
                val initials: String =
                    GlideImageUtilities.getInitials(child.firstName, child.lastName)
                val inflater = holder.itemView.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
                // Inflated with no parent, so the layout params below must be set before the view
                // is added.
                val inflatedView = inflater.inflate(R.layout.view_profile_placeholder, null)
                val view = inflatedView as ConstraintLayout
                view.findViewById<TextLabel>(R.id.tvInitials).text = initials
                val param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.layoutParams = param
                holder.llProfileImageContainer.addView(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return childAttendanceList.size
    }

    private fun setSignedInBorder(booking: BookingSummary, holder: ChildListViewHolder) {
        // Only SIGNED_IN changes the background. Every other latest type leaves the reset
        // background from onBindViewHolder.
        if (booking.getLatestAttendanceType() == BookingAttendanceType.SIGNED_IN) {
            holder.clItemAttendanceChild.background =
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_orange_border
                )
        }
    }
}
