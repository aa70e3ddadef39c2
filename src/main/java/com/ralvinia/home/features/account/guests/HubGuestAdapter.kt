/*
 * Shows hub guests in a RecyclerView, each row with a profile image or initials, the full name, a
 * status line and an optional missing-address warning. The list is replaced as a whole through
 * setGuestList, and tapping a row hands that row's guest to the HubGuestClickListener passed in
 * the constructor. Accepted guests show their email; any other status shows how long ago the
 * invite was created.
 */
package com.ralvinia.home.features.account.guests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import model.hubguest.EnumInvitationStatus
import model.hubguest.HubGuest
import org.joda.time.format.DateTimeFormat

class HubGuestAdapter(val onClickListener: HubGuestClickListener) : RecyclerView.Adapter<HubGuestAdapter.HubGuestsViewHolder>() {

    interface HubGuestClickListener {
        fun onHubGuestSelected(hubGuest: HubGuest)
    }

    private var guestList: List<HubGuest> = listOf()

    fun setGuestList(guestList: List<HubGuest>) {
        this.guestList = guestList
        // The list is swapped by reference, not copied, and every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's views once per inflated view so each bind only sets values.
     */
    inner class HubGuestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfilePic: ImageView = itemView.findViewById(R.id.ivItemHGProfilePic)
        var tvFullName: TextLabel = itemView.findViewById(R.id.tvItemHGName)
        var tvEmail: TextLabel = itemView.findViewById(R.id.tvItemHGEmail)
        var noAddressWarningGroup: Group = itemView.findViewById(R.id.noAddressWarningGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubGuestsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_hub_guest, parent, false
        )
        return HubGuestsViewHolder(itemView)
    }

    override fun getItemCount() = guestList.size

    override fun onBindViewHolder(holder: HubGuestsViewHolder, position: Int) {

        val hubGuest = guestList[position]
        val context = holder.itemView.context
        // Initials built from first and last name are passed along with the image URL as its
        // fallback.
        GlideImageUtilities.loadProfileImage(
            context,
            holder.ivProfilePic,
            hubGuest.image,
            GlideImageUtilities.getInitials(
                hubGuest.firstName,
                hubGuest.lastName
            )
        )
        holder.tvFullName.text = hubGuest.firstName + " " + hubGuest.lastName

        if (hubGuest.status == EnumInvitationStatus.ACCEPTED) {
            holder.tvEmail.text = hubGuest.email
        } else { // Not accepted yet: show how long ago the invite was sent
            // createdAt must match this pattern, including a numeric offset such as +0000, or
            // Joda's parser throws; the parsed instant becomes a Date for the relative-time
            // formatter.
            val dateTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZoneUTC().parseDateTime(hubGuest.createdAt).toDate()
            val timeAgo = DateTimeDisplayUtilities.getTimeAgoFormatted(context, dateTime)
            holder.tvEmail.text = context.getString(R.string.hub_guest_invite_sent, timeAgo)
        }
        val showNoAddressWarning = isNoAddressWarningVisible(hubGuest)
        holder.noAddressWarningGroup.setVisibility(showNoAddressWarning)
        // Set again on every bind so a recycled row reports the guest it currently shows.
        holder.itemView.setOnClickListener {
            onClickListener.onHubGuestSelected(hubGuest)
        }
    }

    /**
     * Accepted guests warn when their address has isUpdateble equal to 1; invited guests warn when
     * address_line1 is null or blank, or the whole address is missing. An accepted guest with no
     * address, or any other status, gets no warning.
     */
    private fun isNoAddressWarningVisible(hubGuest: HubGuest): Boolean {
        if (hubGuest.status == EnumInvitationStatus.ACCEPTED) {
            if (hubGuest.address?.isUpdateble == 1) {
                return true
            }
        }

        if (hubGuest.status == EnumInvitationStatus.INVITED) {
            if (hubGuest.address?.address_line1.isNullOrBlank()) {
                return true
            }
        }

        return false
    }
}
