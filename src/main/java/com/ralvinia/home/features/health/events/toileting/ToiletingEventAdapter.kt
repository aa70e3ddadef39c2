/*
 * Shows toileting event types as a single-choice list in a RecyclerView. Each row wraps its type
 * in a NewToiletingEventItem, and that item's isSelected flag sets the row's icon and background
 * in onBindViewHolder. Tapping a row clears every flag, sets the tapped one, reports the type
 * through ToiletingItemClickListener and redraws all rows. In editing mode a tap only shows a
 * toast, and the selection stays as it was.
 */
package com.ralvinia.home.features.health.events.toileting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class ToiletingEventAdapter(
    private val onClickListener: ToiletingItemClickListener,
    toiletingEvents: List<EnumEventType>,
    private val isEditing: Boolean,
    private val selectedItem: EnumEventType? = null,
) :
    RecyclerView.Adapter<ToiletingEventAdapter.ViewHolder>() {

    /**
     * Built once from the constructor list, and only entries equal to selectedItem start selected.
     * A null selectedItem leaves every row unselected, and a type listed twice would start
     * selected twice.
     */
    private var availableToiletingEvents: List<NewToiletingEventItem> = toiletingEvents.map {
        NewToiletingEventItem(eventType = it, isSelected = it == selectedItem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivToiletingEventIcon)
        val textView: TextLabel = itemView.findViewById(R.id.tvToiletingEventName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_toileting_event, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return availableToiletingEvents.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = availableToiletingEvents[position]
        val context: Context = holder.iconView.context
        val eventDisplayUtils = EventDisplayUtilities(
            item.eventType.eventCategory.toString(),
            item.eventType.toString()
        )
        // The label text comes from getEventNameString, given the context's resources, the package
        // name and EVENT_RESOURCE_NAME_END.
        with(holder.textView) {
            text = eventDisplayUtils.getEventNameString(
                context.resources, context.packageName, EVENT_RESOURCE_NAME_END
            )
        }
        val iconString = eventDisplayUtils.getEventIconSource()
        // A selected row swaps its type icon for one shared selected drawable. Other rows use the
        // drawable id that EventDisplayUtilities resolves from the second element of
        // getEventIconSource.
        val iconResourceId = when {
            item.isSelected -> R.drawable.ic_new_event_item_selected
            else -> eventDisplayUtils.getDrawableID(context, iconString.second)
        }
        with(holder.iconView) {
            setImageDrawable(context.getDrawable(iconResourceId))
        }

        val backgroundResource =
            if (item.isSelected) R.color.selected_item_color else R.color.transparent
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, backgroundResource))
        // The listener closes over this bound item, which is the same object held in
        // availableToiletingEvents, so changing its flag changes the adapter's own state.
        holder.itemView.setOnClickListener {
            // While editing, the tap leaves all flags unchanged and the listener is not called.
            if (isEditing) {
                // eventType can not be changed
                Toast.makeText(context, context.getString(R.string.can_not_change_event_type), Toast.LENGTH_LONG).show()
            } else {
                // Clearing every flag before setting the tapped one keeps at most one row
                // selected.
                availableToiletingEvents.forEach { toiletingEAvailable ->
                    toiletingEAvailable.isSelected = false
                }
                item.isSelected = true
                onClickListener.onItemSelected(item.eventType)
                // Redraws every row, so the previously selected row also loses its highlight and
                // selected icon.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the chosen type on each tap that is not in editing mode, including a tap on the row
     * that is already selected.
     */
    interface ToiletingItemClickListener {
        fun onItemSelected(item: EnumEventType)
    }
}

const val EVENT_RESOURCE_NAME_END = "event"
