/*
 * Feeds a RecyclerView with medical list entries, showing each null entry as a loading row and
 * every other entry as a record card. setEvents stores the given list itself and refreshes
 * everything, removeEventsList drops it, and addEmptyItemForLoadingView appends a null placeholder
 * to the stored list. That means the caller's list changes too. getItemViewType chooses the row
 * kind by a null check, and onBindViewHolder fills record cards. Card clicks pass the entry's type
 * and id to the listener registered through setClickListener.
 */
package com.ralvinia.home.features.health.medical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.classes.MedicalListItemModel
import java.util.Locale
import model.SuccessResponse

/**
 * getItemViewType returns these values. onCreateViewHolder inflates the record layout only for
 * VIEW_TYPE_ITEM, and any other value gets the loading layout.
 */
const val VIEW_TYPE_ITEM = 0
const val VIEW_TYPE_LOADING = 1

/**
 * parentFkey is compared with each entry's creator key to decide whether the creator line reads as
 * the current user.
 */
class MedicalEventsAdapter(private val parentFkey: String?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var medicalEventList: MutableList<MedicalListItemModel?>? = null
    private var clickListener: MedicalEventClickListener? = null
    private var previousLastPosition = 0

    interface MedicalEventClickListener {
        fun onMedicalEventClicked(type: SuccessResponse.SuccessResponseType, id: Int)
    }

    fun setEvents(medicalEventList: MutableList<MedicalListItemModel?>) {
        this.medicalEventList = medicalEventList
        notifyDataSetChanged()
    }

    fun removeEventsList() {
        this.medicalEventList = null
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: MedicalEventClickListener) {
        this.clickListener = clickListener
    }

    /**
     * The placeholder becomes the last position, so itemCount - 1 is its index after the add. For
     * example, 10 entries put the null at index 10 and notify insertion at 10.
     */
    fun addEmptyItemForLoadingView() {
        medicalEventList?.add(null)
        notifyItemInserted(itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == VIEW_TYPE_ITEM) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_medical_record, parent, false)
            viewHolder = MedicalViewHolder(itemView)

        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_medical_loading_view, parent, false)
            viewHolder = MedicalLoadingViewHolder(view)
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return if (medicalEventList != null) {
            previousLastPosition = medicalEventList!!.size - 1
            medicalEventList!!.size
        } else 0
    }

    /**
     * A null entry, or no list at all, maps to the loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (medicalEventList?.get(position) == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        if (holder is MedicalViewHolder) {
            val item = medicalEventList?.get(position)

            // The first row always shows its date. Later rows hide it only when their calendar day
            // equals the previous entry's day, so different times on the same day still group
            // together. A null date on either side keeps the date visible. Both branches set
            // visibility because recycled holders keep the last value.
            if (position > 0 && itemCount > 1) {
                val previousDate = medicalEventList?.get(position - 1)?.date?.toLocalDate()
                val currentDate = item?.date?.toLocalDate()
                val areSameDates = currentDate?.equals(previousDate) ?: false

                if (areSameDates) {
                    holder.tvDate.visibility = View.GONE
                } else {
                    holder.tvDate.visibility = View.VISIBLE
                }
            } else {
                holder.tvDate.visibility = View.VISIBLE
            }

            if (item != null) {
                // Types other than these two set no icon, title or card colour here.
                when(item.type) {
                    SuccessResponse.SuccessResponseType.MEDICAL -> {
                        holder.ivIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                            context, R.drawable.ic_health_medicine
                        ))
                        holder.tvEventType.text = context.getString(R.string.medical_item_title_medicine)
                        holder.cvItemMedicalRecordRoot.setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.health_medical_medicine_bg)
                        )
                    }

                    SuccessResponse.SuccessResponseType.INCIDENTS -> {
                        holder.ivIcon.setBackgroundDrawable(ContextCompat.getDrawable(
                            context, R.drawable.ic_health_incident
                        ))
                        holder.tvEventType.text = context.getString(R.string.medical_item_title_incident)
                        holder.cvItemMedicalRecordRoot.setCardBackgroundColor(
                            ContextCompat.getColor(context, R.color.health_medical_incident_bg)
                        )
                    }
                    else -> {}
                }

                // The date is first written in this fixed pattern and then handed to DateUtilities
                // to be reformatted as weekday, day, month and year.
                val dateFormat = "yyyy-MM-dd"
                val dateString = item.date.toString(dateFormat, Locale.getDefault())
                val dateToDisplay = DateUtilities.getDateStringForDisplay(
                    dateString, dateFormat, "EEE, dd MMM, yyyy"
                )

                holder.tvDate.text = dateToDisplay
                holder.tvDetails.text = item.description

                // When the creator's key matches parentFkey, the creator line shows the "you"
                // string; otherwise it shows the creator's first and last name.
                if (parentFkey == item.creator.userFkey) {
                    holder.tvCreator.text = context.getString(R.string.you)
                } else {
                    holder.tvCreator.text = context.getString(R.string.contributor_medical_full_name, item.creator.firstName, item.creator.lastName)
                }

                // The listener is read when the click happens, so one set after binding still
                // receives clicks. With no listener, the click does nothing.
                holder.itemView.setOnClickListener {
                    clickListener?.onMedicalEventClicked(item.type, item.id)
                }
            }
        }
    }

}
