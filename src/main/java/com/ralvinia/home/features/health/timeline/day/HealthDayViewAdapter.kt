/*
 * Shows health events as timeline rows. setEventList replaces the list and redraws every row. Each
 * bind fills one row's icon, title, creator, time and note indicator from one event, then sets a
 * click listener that passes the event to the ItemCallBack, if one is set.
 */
package com.ralvinia.home.features.health.timeline.day

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.features.health.getTimeFormatted
import model.Event

/**
 * parentFkey is compared with the creator's userFkey to label the viewer's own events; it may be
 * null.
 */
class HealthDayViewAdapter(private val parentFkey: String?) : RecyclerView.Adapter<HealthDayViewHolder>() {

    interface ItemCallBack {
        fun onItemClicked(event: Event)
    }

    /**
     * Null until setEventList is called, so the adapter shows zero rows.
     */
    private var eventList: List<Event>? = null

    fun setEventList(eventList: List<Event>) {
        this.eventList = eventList
        notifyDataSetChanged()
    }

    /**
     * While null, row clicks are ignored.
     */
    var itemCallBack: ItemCallBack? = null

    fun setCallBacks(itemCallBack: ItemCallBack) {
        this.itemCallBack = itemCallBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthDayViewHolder {
        val context: Context = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return HealthDayViewHolder(inflater.inflate(R.layout.item_health_timeline, parent, false), this)
    }

    override fun getItemCount(): Int = eventList?.size ?: 0

    override fun onBindViewHolder(holder: HealthDayViewHolder, position: Int) {

        val context = holder.itemView.context

        eventList?.get(position)?.let { event ->

            // icon image view
            holder.ivActionTypeIcon?.let { imageView ->
                val eventDisplayUtilities = EventDisplayUtilities(event.category, event.action)
                // The drawable id comes from the second element of getEventIconSource(), resolved
                // by getDrawableID.
                imageView.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, eventDisplayUtilities.getDrawableID(holder.itemView.context, eventDisplayUtilities.getEventIconSource().second)))
                // The title is set only when the icon view exists, because it sits inside that
                // branch.
                holder.tvEventType?.let {
                    it.text = eventDisplayUtilities.getEventNameString(context.resources, context.packageName)
                }
            }

            // created by
            event.contributors.firstOrNull { it.action == "created" }?.let {
                // Uses the first contributor whose action is "created"; if none matches, the
                // subtitle is left as is, so a reused row keeps its old text.
                holder.tvCreatorName?.text = if (it.userFkey == parentFkey) {
                    context.getString(R.string.contributor_you)
                } else {
                    context.getString(R.string.contributor_type_and_name, it.userType?.capitalize(), it.firstName)
                }
            }

            // time
            holder.tvEventTime?.let {
                it.text = event.getTimeFormatted("h:mm a")
            }

            // contains note/comment
            holder.ivCommenticon?.let {
                // A null or empty note hides the comment icon with GONE, which also frees its
                // space.
                it.visibility = if (event.note.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        holder.itemView.setOnClickListener {
            // The event is read from the current list at click time, not captured at bind time.
            eventList?.get(position)?.let { event ->
                itemCallBack?.onItemClicked(event)
            }
        }
    }
}
