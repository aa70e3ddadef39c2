/*
 * Shows live-lesson participants in a RecyclerView, reusing the child-selection row layout. A
 * caller passes a list to setParticipants, which sorts a copy and redraws the list.
 * onBindViewHolder then fills each row with an initials avatar, coloured only for hosts, and the
 * capitalized name.
 */
package com.ralvinia.home.features.learning.livelesson.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class ParticipantsAdapter : RecyclerView.Adapter<ParticipantsAdapter.ParticipantHolder>() {

    inner class ParticipantHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivProfilePic : ImageView
        val tvParticipantName: TextLabel

        init {
            ivProfilePic = itemView.findViewById(R.id.ivChildSelectionItemChildImage)
            tvParticipantName = itemView.findViewById(R.id.tvChildSelectionItemTitle)
            // The reused layout's subtitle is hidden; the ?. skips this when the layout has no
            // such view.
            itemView.findViewById<TextLabel>(R.id.tvChildSelectionItemSubtitle)?.visibility = View.GONE
        }

        /**
         * Hosts get a colour resource id and everyone else gets null, which goes to the image
         * loader unchanged.
         */
        fun getBackgroundColor(isHost: Boolean): Int? {
            return when (isHost) {
                true -> R.color.color_gaia_green_1
                else -> null
            }
        }
    }

    private var participants: List<LiveLearningParticipant> = emptyList()

    /**
     * The comparator sorts false before true on !isHost, so host "zoe" precedes guest "amy";
     * within a group, names use case-sensitive string order.
     */
    fun setParticipants(participants: List<LiveLearningParticipant>) {
        // Hosts first, then ordered by display name
        this.participants = participants.sortedWith(compareBy({!it.isHost},{it.displayName}))
        // Every row is redrawn, because any position can change after sorting.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_child_selection, parent, false)
        return ParticipantHolder(itemView)
    }

    override fun getItemCount(): Int {
        return participants.size
    }

    override fun onBindViewHolder(holder: ParticipantHolder, position: Int) {
        val participant = this.participants[position]

        GlideImageUtilities.loadProfileImage(
            holder.itemView.context,
            holder.ivProfilePic,
            null,
            participant.initials,
            holder.getBackgroundColor(participant.isHost)
        )
        // Only the first character is uppercased, so "amy lee" shows as "Amy lee".
        holder.tvParticipantName.text = participant.displayName.capitalize()
    }


}
