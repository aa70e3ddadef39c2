/*
 * Renders one card per ChildAttendance with a name, a time range, a status line, a switch and a
 * card colour. setChildAttendanceList replaces the whole list, and the listener from
 * setItemClickListener receives the tapped item. onBindViewHolder takes either the booking or the
 * no-booking path, and a suggestion then overrides time, colour and status. The background and
 * status helpers show the opposite state when hasChangedAttendanceState is true.
 */
package com.ralvinia.home.features.attendance.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.attendance.IAttendanceItemClickListener
import com.ralvinia.home.model.classes.attendance.ChildAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SignInAdapter : RecyclerView.Adapter<SignInAdapter.SignInViewHolder>() {
    /**
     * Empty until setChildAttendanceList is first called, so getItemCount returns 0 before then.
     */
    private var childAttendanceList: List<ChildAttendance> = emptyList()
    private var onIAttendanceItemClickListener: IAttendanceItemClickListener? = null

    fun setChildAttendanceList(childAttendanceList: List<ChildAttendance>) {
        this.childAttendanceList = childAttendanceList

        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setItemClickListener(onIAttendanceItemClickListener: IAttendanceItemClickListener) {
        this.onIAttendanceItemClickListener = onIAttendanceItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sign_in, parent, false)
        return SignInViewHolder(view)
    }

    override fun getItemCount(): Int {
        return childAttendanceList.size
    }

    override fun onBindViewHolder(holder: SignInViewHolder, position: Int) {
        val item = childAttendanceList[position]

        val context = holder.itemView.context

        // Binding attendance data
        holder.tvChildName.text = item.child?.fullName ?: ""

        // With a booking, the time and status come from it. Without one, the row shows the
        // no_booking text, hides the status and gets the unchecked, unselected look.
        if (item.booking != null) {
            setBookingTime(item.booking!!, holder, context)
            setAttendanceStatus(item.booking!!, holder, item, context)
        } else {
            holder.tvTime.text = context.getString(R.string.no_booking)

            holder.tvStatus.visibility = View.GONE

            setBackgroundForSignOutState(holder, context)
        }

        // This runs after the booking branch, so a suggestion always wins. For example, a row with
        // a booking signed in ends up with the suggestion's times, a checked switch, the signed-in
        // colour and the sign_in_present text.
        if (item.suggestion != null) {
            setSuggestionTime(item.suggestion!!, holder, context)

            setBackgroundForSignInState(holder, context)
            setSignOutStatus(true, holder, context)
        }

        // Set on every bind because holders are reused; the lambda captures the item for this
        // position.
        holder.itemView.setOnClickListener {
            onIAttendanceItemClickListener?.onItemClicked(item)
        }

        // Reset on every bind because a recycled holder may have been hidden by the single-item
        // rule.
        holder.swSignedIn.visibility = View.VISIBLE

        // If there is only one item to sign in, the toggle should not be visible
        if (itemCount == 1) {
            holder.swSignedIn.visibility = View.GONE

            if (item.booking != null) {
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    /**
     * The latest attendance type decides the colour and text. For example, SIGNED_IN with a
     * changed state gives an unchecked switch, the unselected colour and sign_out_present. A null
     * type is drawn as SIGNED_OUT with the booked-in text.
     */
    private fun setAttendanceStatus(
        booking: BookingSummary,
        holder: SignInViewHolder,
        item: ChildAttendance,
        context: Context
    ) {
        val attendanceType = booking.getLatestAttendanceType()

        if (attendanceType != null) {
            holder.tvStatus.visibility = View.VISIBLE
            setBackground(attendanceType, item.hasChangedAttendanceState, holder, context)

            when (attendanceType) {
                BookingAttendanceType.SIGNED_IN -> {
                    setSignInStatus(item.hasChangedAttendanceState, holder, context)
                }

                BookingAttendanceType.SIGNED_OUT -> {
                    setSignOutStatus(item.hasChangedAttendanceState, holder, context)
                }

                else -> {}
            }
        } else {
            setBackground(
                BookingAttendanceType.SIGNED_OUT,
                item.hasChangedAttendanceState,
                holder,
                context
            )
            setBookedInStatus(item.hasChangedAttendanceState, holder, context)
        }
    }

    private fun setBookingTime(booking: BookingSummary, holder: SignInViewHolder, context: Context) {
        // The time range is written only when both ends exist, else the text is cleared. For example, "13:30:00" to
        // "15:00:00" becomes "1:30PM" and "3:00PM" inside date_range.
        if (booking.startTime != null && booking.endTime != null) {
            holder.tvTime.text =
                context.getString(
                    R.string.date_range,
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        booking.startTime!!,
                        "HH:mm:ss",
                        "h:mma"
                    ),
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        booking.endTime!!,
                        "HH:mm:ss",
                        "h:mma"
                    )
                )
        } else {
            holder.tvTime.text = ""
        }
    }

    /**
     * Unlike setBookingTime, there is no null check; startTime and endTime go straight to the
     * formatter.
     */
    private fun setSuggestionTime(suggestion: SuggestionSummary, holder: SignInViewHolder, context: Context) {
        holder.tvTime.text =
            context.getString(
                R.string.date_range,
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    suggestion.startTime,
                    "HH:mm:ss",
                    "h:mma"
                ),
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    suggestion.endTime,
                    "HH:mm:ss",
                    "h:mma"
                )
            )
    }

    /**
     * hasSwitched inverts the look. SIGNED_IN with a switch draws the signed-out card, and
     * SIGNED_OUT with a switch draws the signed-in card. Any other type changes neither colour nor
     * switch.
     */
    private fun setBackground(
        status: BookingAttendanceType,
        hasSwitched: Boolean,
        holder: SignInViewHolder,
        context: Context
    ) {
        when (status) {
            BookingAttendanceType.SIGNED_IN -> {
                if (hasSwitched) {
                    setBackgroundForSignOutState(holder, context)
                } else {
                    setBackgroundForSignInState(holder, context)
                }
            }

            BookingAttendanceType.SIGNED_OUT -> {
                if (hasSwitched) {
                    setBackgroundForSignInState(holder, context)
                } else {
                    setBackgroundForSignOutState(holder, context)
                }
            }

            else -> {}
        }
    }

    /**
     * Sets the switch together with the colour so the two always agree.
     */
    private fun setBackgroundForSignInState(holder: SignInViewHolder, context: Context) {
        holder.swSignedIn.isChecked = true
        holder.cvItemSignIn.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.attendance_signed_in_color
            )
        )
    }

    private fun setBackgroundForSignOutState(holder: SignInViewHolder, context: Context) {
        holder.swSignedIn.isChecked = false
        holder.cvItemSignIn.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.attendance_unselected_card_color
            )
        )
    }

    /**
     * Shows the past-tense label for the recorded state, or the present-tense label of the
     * opposite action when the state has changed.
     */
    private fun setSignInStatus(hasSwitched: Boolean, holder: SignInViewHolder, context: Context) {
        holder.tvStatus.visibility = View.VISIBLE
        holder.tvStatus.text =
            if (hasSwitched) context.getString(R.string.sign_out_present) else context.getString(R.string.sign_in_past)
    }

    private fun setSignOutStatus(hasSwitched: Boolean, holder: SignInViewHolder, context: Context) {
        holder.tvStatus.visibility = View.VISIBLE
        holder.tvStatus.text =
            if (hasSwitched) context.getString(R.string.sign_in_present) else context.getString(R.string.sign_out_past)
    }

    /**
     * Used when no attendance is recorded yet. A changed state reads as sign_in_present, matching
     * the signed-in colour that setBackground gives a switched SIGNED_OUT.
     */
    private fun setBookedInStatus(hasSwitched: Boolean, holder: SignInViewHolder, context: Context) {
        holder.tvStatus.visibility = View.VISIBLE
        holder.tvStatus.text =
            if (hasSwitched) context.getString(R.string.sign_in_present) else context.getString(R.string.booked_in_past)
    }

    /**
     * Each child view is looked up once when the holder is created and reused on every bind.
     */
    inner class SignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChildName: TextLabel = itemView.findViewById(R.id.tvItemSignInChildName)
        val tvStatus: TextLabel = itemView.findViewById(R.id.tvItemSignInStatus)
        val tvTime: TextLabel = itemView.findViewById(R.id.tvItemSignInTime)
        val swSignedIn: SwitchCompat = itemView.findViewById(R.id.swItemSignIn)
        val cvItemSignIn: CardView = itemView.findViewById(R.id.cvItemSignIn)
    }
}
