/*
 * Shows one incident record as a vertical list of sections: a child profile, the incident's
 * nature, its details and its actions, then one row for each notification and one for each
 * signature, and finally the notes. setupIncident stores the record and redraws the whole list.
 * getItemCount adds up the size of each section. getItemViewType finds the section for a position
 * by comparing it against running totals of those sizes. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder dispatches on the holder's class to a populate method. The
 * notification and signature rows turn the adapter position back into an index in their own list
 * by subtracting the sizes of the sections before them.
 */
package com.ralvinia.home.features.health.medical.incident

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.graphics.DrawableUtilities
import com.ralvinia.home.common.media.MediaThumbnailAdapter
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.health.medical.incident.view.IncidentSummaryInfoView
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentActionsHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentChildProfileHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentDetailsHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentNatureHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentNotesHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentNotificationHolder
import com.ralvinia.home.features.health.medical.incident.viewholder.IncidentSignatureHolder
import java.text.ParseException
import model.incident.IncidentRecord

/**
 * View types produced by getItemViewType and read by onCreateViewHolder; onCreateViewHolder sends
 * any value it does not match to the notes layout.
 */
private const val INCIDENT_CHILD_PROFILE_TYPE = 0
private const val INCIDENT_NATURE_TYPE = 1
private const val INCIDENT_DETAILS_TYPE = 2
private const val INCIDENT_ACTIONS_TYPE = 3
private const val INCIDENT_NOTIFICATION_TYPE = 4
private const val INCIDENT_SIGNATURE_TYPE = 5
private const val INCIDENT_NOTES_TYPE = 6

/**
 * The chained plus(1) calls give the values 0 through 6 in this order, the same numbers as the
 * private view types above.
 */
const val ITEM_TYPE_INCIDENT_PROFILE = 0
const val ITEM_TYPE_INCIDENT_NATURE = ITEM_TYPE_INCIDENT_PROFILE.plus(1)
const val ITEM_TYPE_INCIDENT_DETAILS = ITEM_TYPE_INCIDENT_NATURE.plus(1)
const val ITEM_TYPE_INCIDENT_ACTIONS = ITEM_TYPE_INCIDENT_DETAILS.plus(1)
const val ITEM_TYPE_INCIDENT_NOTIFICATIONS = ITEM_TYPE_INCIDENT_ACTIONS.plus(1)
const val ITEM_TYPE_INCIDENT_SIGNATURE = ITEM_TYPE_INCIDENT_NOTIFICATIONS.plus(1)
const val ITEM_TYPE_INCIDENT_NOTES = ITEM_TYPE_INCIDENT_SIGNATURE.plus(1)

/**
 * The click listener is not used by the rows themselves; it is only passed on to the media
 * thumbnail adapter inside the details row.
 */
class IncidentAdapter(private val clickListener: IncidentSummaryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Stays null until setupIncident is called. All reads go through safe calls, so binding before
    // then leaves fields empty instead of failing; the count is then 5, from the four single
    // sections, zero notifications, zero signatures and the notes row.
    private var incident: IncidentRecord? = null

    // notifyDataSetChanged is needed because the record decides how many notification and
    // signature rows exist, so every position can change.
    fun setupIncident(incident: IncidentRecord) {
        this.incident = incident
        notifyDataSetChanged()
    }


    // Views are inflated with attachToRoot false because RecyclerView attaches each item view
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            INCIDENT_CHILD_PROFILE_TYPE -> IncidentChildProfileHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_child_profile,
                    parent,
                    false
                )
            )
            INCIDENT_NATURE_TYPE -> IncidentNatureHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_nature,
                    parent,
                    false
                )
            )
            INCIDENT_DETAILS_TYPE -> IncidentDetailsHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_details,
                    parent,
                    false
                )
            )
            INCIDENT_ACTIONS_TYPE -> IncidentActionsHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_actions,
                    parent,
                    false
                )
            )
            INCIDENT_NOTIFICATION_TYPE -> IncidentNotificationHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_notifications,
                    parent,
                    false
                )
            )
            INCIDENT_SIGNATURE_TYPE -> IncidentSignatureHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_signature,
                    parent,
                    false
                )
            )
            else -> IncidentNotesHolder(
                inflater.inflate(
                    R.layout.item_incident_summary_notes,
                    parent,
                    false
                )
            )
        }
    }

    // Four single sections plus the notes row give a fixed 5 rows; each notification and each
    // signature adds one more. For example, 2 notifications and 1 signature give 8 rows.
    override fun getItemCount(): Int {

        return (getChildProfileCount()
                + getIncidentNatureItemCount()
                + getIncidentDetailsItemCount()
                + getIncidentActionsItemCount()
                + getIncidentNotificationsItemCount()
                + getIncidentSignatureItemCount()
                + getIncidentNotesItemCount())
    }

    // Dispatch is on the holder's runtime class, not on the view type. The position is passed on
    // only to the two sections backed by a list, which need it to pick their element.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        when (holder) {
            is IncidentChildProfileHolder -> populateIncidentChildProfileHolder(holder, context)
            is IncidentNatureHolder -> populateIncidentNatureHolder(holder, context)
            is IncidentDetailsHolder -> populateIncidentDetailsHolder(holder, context)
            is IncidentActionsHolder -> populateIncidentActionsHolder(holder, context)
            is IncidentNotificationHolder -> populateIncidentNotificationsHolder(
                holder,
                context,
                position
            )

            is IncidentSignatureHolder -> populateIncidentSignatureHolder(position, holder, context)
            is IncidentNotesHolder -> populateIncidentNotesHolder(holder)
        }
    }

    // Position 0 is handled first, so the later sums leave out the profile count and use <= to
    // cover that one-row offset. With 2 notifications and 1 signature: 1 is nature, 2 is details,
    // 3 is actions, 4 and 5 are notifications (<= 3+2), 6 is a signature (<= 6), and 7 falls to
    // notes. Any section size that changes must also change the matching offset in
    // populateIncidentNotificationsHolder and populateIncidentSignatureHolder.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> INCIDENT_CHILD_PROFILE_TYPE
            position <= getIncidentNatureItemCount() -> INCIDENT_NATURE_TYPE
            position <= (getIncidentNatureItemCount() + getIncidentDetailsItemCount()) -> INCIDENT_DETAILS_TYPE

            position <= (getIncidentNatureItemCount()
                    + getIncidentDetailsItemCount()
                    + getIncidentActionsItemCount()) -> INCIDENT_ACTIONS_TYPE

            position <= (getIncidentNatureItemCount()
                    + getIncidentDetailsItemCount()
                    + getIncidentActionsItemCount()
                    + getIncidentNotificationsItemCount()) -> INCIDENT_NOTIFICATION_TYPE

            position <= (getIncidentNatureItemCount()
                    + getIncidentDetailsItemCount()
                    + getIncidentActionsItemCount()
                    + getIncidentNotificationsItemCount()
                    + getIncidentSignatureItemCount()) -> INCIDENT_SIGNATURE_TYPE

            else -> INCIDENT_NOTES_TYPE
        }

    }

    // Each optional view is set to either VISIBLE or GONE on every bind, because a recycled holder
    // may still carry the visibility from an earlier bind.
    private fun populateIncidentChildProfileHolder(
        holder: IncidentChildProfileHolder,
        context: Context
    ) {
        holder.tvIncidentSummaryChildName.text = incident?.child?.fullName
        // A missing date of birth becomes an empty string, so the value can still be passed to the
        // validity check.
        var dateOfBirth: String = incident?.child?.dob ?: ""
        // The date and the age are shown only when the date matches yyyy-MM-dd. The display form
        // is dd MMM yyyy, and the age is worked out from the same string.
        if (DateUtilities.isValidDate(dateOfBirth, "yyyy-MM-dd")) {
            holder.tvIncidentSummaryAge.visibility = View.VISIBLE
            holder.tvIncidentSummaryDoB.visibility = View.VISIBLE
            holder.tvIncidentSummaryDoB.text =
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    dateOfBirth,
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                )

            holder.tvIncidentSummaryAge.text =
                context.resources.getString(
                    R.string.age_string,
                    DateUtilities.getAgeFromDoB(dateOfBirth, "yyyy-MM-dd")
                ).trim()
        } else {
            holder.tvIncidentSummaryAge.visibility = View.GONE
            holder.tvIncidentSummaryDoB.visibility = View.GONE
        }

        var gender: String? = incident?.child?.gender
        if (!gender.isNullOrEmpty()) {
            holder.tvIncidentSummaryGender.visibility = View.VISIBLE
            // capitalize upper-cases only the first character, so "female" is shown as "Female".
            holder.tvIncidentSummaryGender.text = gender.capitalize()
        } else {
            holder.tvIncidentSummaryGender.visibility = View.GONE
        }
        // Looks for a signature whose metadata type is "Parent"; when there is none, the reminder
        // banner is shown instead.
        val signaturePComp =
            incident?.signatures?.firstOrNull { it.metadata?.signatureType == "Parent" }
        if (signaturePComp == null) {
            holder.llIncidentSummaryReminder.visibility = View.VISIBLE
            // The reminder names the child's service whose fkey matches the incident's
            // serviceFkey. If none matches, null is passed as the format argument.
            holder.tvIncidentSummaryReminder.text =
                context.getString(
                    R.string.incident_reminder,
                    incident?.child?.services?.firstOrNull { it.fkey == incident?.serviceFkey }?.name
                )
        } else {
            holder.llIncidentSummaryReminder.visibility = View.GONE
        }
    }

    private fun populateIncidentNatureHolder(holder: IncidentNatureHolder, context: Context) {
        holder.tvIncidentSummarySubHeader.text =
            context.resources.getString(R.string.incident_summary_header_incident_nature)
        // toList turns the illness and trauma collection into a List for the injury view; the list
        // is set only when the collection is not null.
        incident?.details?.illnessTraumas?.let {
            holder.injuryAreaDetails.setInjuryList(it.toList())
        }
        holder.injuryAreaDetails.setSelectedInjuryLocation(incident?.details?.injuryLocation)
    }

    private fun populateIncidentDetailsHolder(holder: IncidentDetailsHolder, context: Context) {
        holder.tvIncidentSummarySubHeader?.text =
            context.resources.getString(R.string.incident_summary_header_incident_details)

        // Images whose metadata type is "signature" are left out here, because they are shown in
        // the signature rows.
        incident?.media?.filter { it.metadata?.type != "signature" }
            ?.let { mediaItems ->
                if (mediaItems.isNotEmpty()) {
                    holder.rvItemIncidentSummaryMedia?.visibility = View.VISIBLE

                    // Each bind builds a new horizontal layout manager and a new thumbnail adapter
                    // for the nested list, so nothing is carried over from a recycled holder.
                    val rvLayoutManager =
                        LinearLayoutManager(
                            holder.itemView.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    holder.rvItemIncidentSummaryMedia?.layoutManager = rvLayoutManager
                    val rvAdapter = MediaThumbnailAdapter(clickListener)
                    rvAdapter.setMediaList(mediaItems)
                    holder.rvItemIncidentSummaryMedia?.adapter = rvAdapter
                } else {
                    holder.rvItemIncidentSummaryMedia?.visibility = View.GONE
                }
            }

        // Clears the rows added by any earlier bind of this holder; without this, rebinding would
        // stack duplicate info rows.
        holder.llItemIncidentSummaryDetailsContainer?.removeAllViews()

        // The time row is added only when both time and date are present. The time goes from
        // HH:mm:ss to h:mm a (14:05:00 becomes 2:05 PM), and the date is formatted as EEE, dd MMM,
        // yyyy after it.
        incident?.details?.incidentTime?.let { time ->
            incident?.details?.incidentDate?.let { date ->
                holder.llItemIncidentSummaryDetailsContainer?.addView(
                    IncidentSummaryInfoView(
                        context,
                        context.resources.getString(R.string.incident_summary_sub_heading_time),
                        "${
                            TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(
                                time,
                                "HH:mm:ss",
                                "h:mm a"
                            )
                        }, ${
                            DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                                date,
                                "yyyy-MM-dd",
                                "EEE, dd MMM, yyyy"
                            )
                        }"
                    )
                )
            }
        }

        // The location, activity, cause and symptoms rows are always added, even when the value is
        // null.
        holder.llItemIncidentSummaryDetailsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_location),
                incident?.details?.location
            )
        )

        holder.llItemIncidentSummaryDetailsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_activity),
                incident?.details?.activityDescription
            )
        )

        holder.llItemIncidentSummaryDetailsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_cause),
                incident?.details?.injuryCause
            )
        )

        holder.llItemIncidentSummaryDetailsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_symptoms),
                incident?.details?.symptoms
            )
        )
        //If Child Unaccounted
        if (incident?.details?.childUnaccountedDetails.isNullOrEmpty()== false) {
            // Added only when unaccounted-child details are non-empty; a null value counts as
            // empty.
            holder.llItemIncidentSummaryDetailsContainer?.addView(
                IncidentSummaryInfoView(
                    context,
                    context.resources.getString(R.string.incident_taken_child_hint),
                    incident?.details?.childUnaccountedDetails
                )
            )
        }
        //If Child Missing
        if (incident?.details?.childMissingDetails.isNullOrEmpty() == false) {
            holder.llItemIncidentSummaryDetailsContainer?.addView(
                IncidentSummaryInfoView(
                    context,
                    context.resources.getString(R.string.incident_missing_child_hint),
                    incident?.details?.childMissingDetails
                )
            )
        }

    }

    private fun populateIncidentActionsHolder(holder: IncidentActionsHolder, context: Context) {
        holder.tvIncidentSummarySubHeader?.text =
            context.resources.getString(R.string.incident_summary_header_incident_actions)

        // Cleared for the same reason as the details container: this holder may already hold rows
        // from an earlier bind.
        holder.llItemIncidentSummaryActionsContainer?.removeAllViews()

        holder.llItemIncidentSummaryActionsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_actions),
                incident?.details?.actionTaken
            )
        )

        holder.llItemIncidentSummaryActionsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.resources.getString(R.string.incident_summary_sub_heading_steps),
                incident?.details?.preventionSteps
            )
        )
        //If medical Attention true
        val medicalAttentionSoughtDetails = if (incident?.details?.medicalAttentionSought == true) {
            incident?.details?.medicalAttentionSoughtDetails
        } else {
            context.getString(R.string.no)
        }

        holder.llItemIncidentSummaryActionsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.getString(R.string.incident_summary_sub_heading_medical_attention),
                medicalAttentionSoughtDetails
            )
        )

        // Same rule as medical attention: only a true flag shows the details, and anything else
        // shows "no".
        val emergencyServicesAttendedDetails = if (incident?.details?.emergencyServicesAttended == true) {
            incident?.details?.emergencyServicesAttendedDetails
        } else {
            context.getString(R.string.no)
        }

        holder.llItemIncidentSummaryActionsContainer?.addView(
            IncidentSummaryInfoView(
                context,
                context.getString(R.string.incident_summary_sub_heading_emergency_services),
                emergencyServicesAttendedDetails
            )
        )

    }

    private fun populateIncidentNotificationsHolder(
        holder: IncidentNotificationHolder,
        context: Context,
        position: Int
    ) {
        holder.tvIncidentSummarySubHeader?.text =
            context.resources.getString(R.string.incident_summary_header_incident_notifications)

        // Subtracts the four single sections before the notifications. With the earlier example,
        // positions 4 and 5 become indices 0 and 1.
        val notificationPosition =
            position - (getChildProfileCount()
                    + getIncidentNatureItemCount()
                    + getIncidentDetailsItemCount()
                    + getIncidentActionsItemCount())

        val notification = incident?.details?.notifications?.get(notificationPosition)

        // Only the first notification row shows the sub-header view, so the group has a single
        // header over it.
        if (notificationPosition == 0) {
            holder.viewIncidentSummarySubHeaderNotifications?.visibility = View.VISIBLE
        } else {
            holder.viewIncidentSummarySubHeaderNotifications?.visibility = View.GONE
        }

        notification?.let { notification ->
            holder.tvItemIncidentSummaryNotificationStatus?.text =
                if (notification.notifiedSuccessfully) {
                    context.resources.getString(R.string.incident_summary_notification_status_success)
                } else {
                    context.resources.getString(R.string.incident_summary_notification_status_failed)
                }
            holder.tvItemIncidentSummaryNotificationName?.text =
                notification.name?.capitalize()
            holder.tvItemIncidentSummaryNotificationRelationship?.text =
                notification.role?.capitalize()
            // Shows the date as EEE, dd MMM, yyyy, then a space and the time converted from
            // HH:mm:ss to h:mm a.
            holder.tvItemIncidentSummaryNotificationTime?.text =
                "${
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        notification.date,
                        "yyyy-MM-dd",
                        "EEE, dd MMM, yyyy"
                    )
                } ${
                    TimeUtilities.convertStringTimeFormatToAnotherStringTimeFormat(
                        notification.time,
                        "HH:mm:ss",
                        "h:mm a",
                    )
                }"
        }


    }

    private fun populateIncidentSignatureHolder(
        position: Int,
        holder: IncidentSignatureHolder,
        context: Context
    ) {
        // Also subtracts every notification row. With 2 notifications, position 6 becomes
        // signature index 0.
        val signaturePosition = position - (getChildProfileCount()
                + getIncidentNatureItemCount()
                + getIncidentDetailsItemCount()
                + getIncidentActionsItemCount()
                + getIncidentNotificationsItemCount())

        val signatureMediaItem = incident?.signatures?.get(signaturePosition)

        // As with notifications, only the first signature row shows the sub-header view.
        if (signaturePosition == 0) {
            holder.viewIncidentSummarySubHeaderSignatures?.visibility = View.VISIBLE
        } else {
            holder.viewIncidentSummarySubHeaderSignatures?.visibility = View.GONE
        }

        holder.tvIncidentSummarySubHeader?.text =
            context.resources.getString(R.string.incident_summary_header_incident_acknowledgment)

        // The contributor's first and last names are formatted into a full name, which is then
        // paired with the contributor's userType.
        val nameString = context.getString(
            R.string.contributor_medical_full_name,
            signatureMediaItem?.metadata?.contributor?.firstName,
            signatureMediaItem?.metadata?.contributor?.lastName
        )
        holder.tvItemIncidentSummarySignature?.text =
            context.getString(
                R.string.incident_summary_signature_name_role,
                nameString,
                signatureMediaItem?.metadata?.contributor?.userType
            )

        // The contributor timestamp is read with a pattern that has a literal T, six fractional
        // digits and a literal Z. A ParseException leaves the date blank, and a null timestamp
        // sets the text to null.
        holder.tvItemIncidentSummarySignatureDate?.text =
            signatureMediaItem?.metadata?.contributor?.at?.let {
                try {
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
                        "EEE, dd MMM, yyyy"
                    )
                } catch (e: ParseException) {
                    ""
                }
            }

        val signatureUrl = signatureMediaItem?.thumbURL
        // The URL is stored as the view's tag before the load starts, so the callback can check
        // that this view still belongs to the same signature.
        holder.ivItemIncidentSummarySignatureImage?.tag = signatureUrl
        // Glide's blocking get() must run off the main thread, so the 100×100 bitmap is fetched
        // inside doAsync.
        doAsync {
            val btm =
                Glide.with(context)
                    .asBitmap()
                    .load(signatureMediaItem?.thumbURL)
                    .submit(100, 100)
                    .get()

            uiThread {
                // A scrolled holder can be rebound to another signature while the load is running.
                // The image is set only if the tag still matches the URL, so a late result cannot
                // overwrite a newer one.
                if (holder.ivItemIncidentSummarySignatureImage?.tag == signatureUrl) {
                    // The loaded bitmap's colours are inverted before it is shown.
                    holder.ivItemIncidentSummarySignatureImage?.setImageBitmap(
                        DrawableUtilities.invertBitmapColors(btm)
                    )
                }
            }
        }
    }

    private fun populateIncidentNotesHolder(holder: IncidentNotesHolder) {
        // The text is set only when the note is non-empty; otherwise the view keeps whatever it
        // already held.
        if (!incident?.note.isNullOrEmpty()) {
            holder.tvIncidentSummaryNotes.text = incident?.note
        }
    }

    // The notes, actions, details, nature and profile sections always give exactly one row each.
    private fun getIncidentNotesItemCount() = 1

    // One row for each signature; 0 when there is no incident or no signature list.
    private fun getIncidentSignatureItemCount() = incident?.signatures?.size ?: 0

    // One row for each notification; 0 when there is no incident, no details or no notification
    // list.
    private fun getIncidentNotificationsItemCount() = incident?.details?.notifications?.size ?: 0

    private fun getIncidentActionsItemCount() = 1

    private fun getIncidentDetailsItemCount() = 1

    private fun getIncidentNatureItemCount() = 1

    private fun getChildProfileCount() = 1

}
