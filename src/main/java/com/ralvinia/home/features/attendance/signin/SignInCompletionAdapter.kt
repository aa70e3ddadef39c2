/*
 * Shows one card per child summarising the result of a sign-in or sign-out attempt. The caller
 * passes a list of ChildAttendance to setChildAttendanceList, and onBindViewHolder then fills each
 * recycled row. It writes the booking window into the time label first, clears the status fields,
 * and lets the attendance's creationStatus choose between the success, no-status and failure
 * styles. On success the latest attendance supplies the status text, time and icon; on failure an
 * error sentence replaces the booking window. Holders keep their view lookups, so binding only
 * sets text, colours and drawables.
 */
package com.ralvinia.home.features.attendance.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SignInCompletionAdapter : RecyclerView.Adapter<SignInCompletionAdapter.SignInCompletionViewHolder>() {

    /**
     * Held by reference and starts empty, so getItemCount is zero until the first list arrives.
     */
    private var childAttendanceList: List<ChildAttendance> = emptyList()

    fun setChildAttendanceList(childAttendanceList: List<ChildAttendance>) {
        this.childAttendanceList = childAttendanceList
        // Redraws every row, since no difference between the old and new list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInCompletionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_in_completion, parent, false)
        return SignInCompletionViewHolder(view)
    }

    override fun getItemCount(): Int = childAttendanceList.size

    override fun onBindViewHolder(holder: SignInCompletionViewHolder, position: Int) {
        val attendance = childAttendanceList[position]
        val context = holder.itemView.context

        // A missing child gives a blank name rather than leftover text from a recycled row.
        holder.tvChildName.text = attendance.child?.fullName ?: ""

        val booking = attendance.booking
        setBookingTime(booking, holder, context)
        // Rows are reused, so status text, status time and icon are wiped before each bind; any
        // branch that sets nothing leaves them blank.
        holder.tvStatus.text = ""
        holder.tvStatusTime.text = ""
        holder.ivItemSignIcon.setImageDrawable(null)

        // Any status other than SUCCESS or null is treated as a failure.
        when (attendance.creationStatus) {
            EnumBookingCreationStatus.SUCCESS -> {
                setAttendanceStatusAndTime(attendance, holder, context)
                setBackground(true, holder, context)
                setTextColor(holder, context, R.color.color_cosmic_shade_9)
            }

            null -> {
                // No creation status: show the card in its unselected style.
                setBackground(null, holder, context)
                setTextColor(holder, context, R.color.color_cosmic_shade_9)
            }

            else -> {
                // Must run after setBookingTime, because it overwrites tvTime, so failed rows show
                // the error instead of the booking window.
                setErrorMessage(attendance, holder, context)
                setBackground(false, holder, context)
                setTextColor(holder, context, R.color.color_cosmic_shade_9)
            }
        }
    }

    private fun setTextColor(
        holder: SignInCompletionViewHolder,
        context: Context,
        colorID: Int
    ) {
        holder.apply {
            tvChildName.setTextColor(ContextCompat.getColor(context, colorID))
            tvTime.setTextColor(ContextCompat.getColor(context, colorID))
            tvStatus.setTextColor(ContextCompat.getColor(context, colorID))
            tvStatusTime.setTextColor(ContextCompat.getColor(context, colorID))
        }
    }

    private fun setAttendanceStatusAndTime(
        item: ChildAttendance,
        holder: SignInCompletionViewHolder,
        context: Context
    ) {
        // When there is no latest attendance, the status fields cleared in onBindViewHolder stay
        // blank.
        val latestAttendance = item.getLatestAttendance()
        latestAttendance?.let { latest ->
            // Set message and icon according to attendance type
            holder.tvStatusTime.text =
                latest.getDisplayTime("hh:mm a")
            // Types other than SIGNED_IN and SIGNED_OUT keep the time but show no status word or
            // icon.
            when (latest.bookingAttendanceType) {
                BookingAttendanceType.SIGNED_IN -> {
                    holder.tvStatus.text = context.getString(R.string.sign_in_past)
                    holder.ivItemSignIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_sign_in
                        )
                    )
                }
                BookingAttendanceType.SIGNED_OUT -> {
                    holder.tvStatus.text = context.getString(R.string.sign_out_past)
                    holder.ivItemSignIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.ic_sign_out
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun setErrorMessage(
        item: ChildAttendance,
        holder: SignInCompletionViewHolder,
        context: Context
    ) {
        // The sign-out wording is chosen only when the child has a booking, at least one
        // attendance and has not signed out; every other case, including having no booking, asks
        // for sign-in.
        val missingRequirement =
            if (item.hasBooking() && item.hasAttendances() && !item.hasSignedOut()) {
                context.getString(R.string.sign_out_future)
            } else {
                context.getString(R.string.sign_in_future)
            }
        // The chosen phrase is lowercased before it is placed into the attendance_error template.
        holder.tvTime.text = context.getString(
            R.string.attendance_error,
            missingRequirement.toLowerCase()
        )
    }

    private fun setBackground(
        isSuccess: Boolean?,
        holder: SignInCompletionViewHolder,
        context: Context
    ) {
        // Three states: true gives the success colour, false the failure colour, and null the
        // unselected colour used when there is no creation status.
        if (isSuccess != null) {
            if (isSuccess) {
                holder.cvItemSignIn.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.attendance_success_color
                    )
                )
            } else {
                holder.cvItemSignIn.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.attendance_failure_color
                    )
                )
            }
        } else {
            holder.cvItemSignIn.setCardBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.attendance_unselected_card_color
                )
            )
        }
    }

    private fun setBookingTime(
        bookingSummary: BookingSummary?,
        holder: SignInCompletionViewHolder,
        context: Context
    ) {
        // Both times are required; if the booking or either time is null, the row shows the
        // no-booking text.
        if (bookingSummary != null && bookingSummary.startTime != null && bookingSummary.endTime != null) {
            // Converts stored 24-hour times for display; in standard pattern terms a start of
            // "09:00:00" and an end of "17:30:00" read as 9:00AM and 5:30PM inside the date_range
            // template.
            holder.tvTime.text = context.getString(
                R.string.date_range,
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    bookingSummary.startTime!!,
                    "HH:mm:ss",
                    "h:mma"
                ),
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    bookingSummary.endTime!!,
                    "HH:mm:ss",
                    "h:mma"
                )
            )
        } else {
            holder.tvTime.text = context.getString(R.string.no_booking)
        }
    }

    /**
     * Picks the attendance with the largest timestamp; returns null when the booking or its
     * attendances are null or the list is empty.
     */
    private fun getGetLatestAttendance(booking: BookingSummary?): BookingAttendance? {
        return booking?.attendances?.maxByOrNull { it.timestamp }
    }

    /**
     * Inner class; each view is found once per holder and reused on every bind.
     */
    inner class SignInCompletionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChildName: TextLabel = itemView.findViewById(R.id.tvItemSignInChildName)
        val tvStatus: TextLabel = itemView.findViewById(R.id.tvItemSignInStatus)
        val tvStatusTime: TextLabel = itemView.findViewById(R.id.tvItemSignInStatusTime)
        val tvTime: TextLabel = itemView.findViewById(R.id.tvItemSignInTime)
        val cvItemSignIn: CardView = itemView.findViewById(R.id.cvItemSignIn)
        val ivItemSignIcon: ImageView = itemView.findViewById(R.id.ivItemSignIcon)
    }
}
