/*
 * RecyclerView adapter that shows one row per date key of health events. Each row's subtitle is
 * either the "you" string, when the parent created the day's first event, or the day's service
 * names. Call setServiceList before rows bind, since names are looked up only at bind time. Call
 * setDayEvents to fill the rows.
 */
package com.ralvinia.home.features.health.timeline.week

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.features.health.EventIItemCallBack
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event

class HealthWeekViewAdapter(private val parentFkey: String?, private val selectedCategory: EnumEventCategory? = null) :
	RecyclerView.Adapter<HealthWeekViewHolder>() {

	private var dayEvents: Map<String, List<Event>>? = null
	private var serviceList: List<Service>? = null
	private var dates: List<String>? = null
	var itemCallBack: EventIItemCallBack? = null

	fun setDayEvents(dayEvents: Map<String, List<Event>>) {
		this.dayEvents = dayEvents
		// The keys are sorted descending as plain strings, and each adapter position indexes this
		// list to find its day.
		dates = dayEvents.keys.toList().sortedDescending()
		notifyDataSetChanged()
	}

	fun setCallBacks(itemCallBack: EventIItemCallBack) {
		this.itemCallBack = itemCallBack
	}

	fun setServiceList(serviceList: List<Service>) {
		this.serviceList = serviceList
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthWeekViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_health_timeline, parent, false)
		return HealthWeekViewHolder(view)
	}

	override fun getItemCount(): Int {
		// The row count comes from the map's size, which equals the length of dates.
		return dayEvents?.size ?: 0
	}

	override fun onBindViewHolder(holder: HealthWeekViewHolder, position: Int) {
		val context = holder.itemView.context
		// "You" when the parent created the day's first event
		val creator = dates?.get(position)?.let { dayEvents?.get(it)?.firstOrNull()?.contributors?.firstOrNull { contributor ->
			contributor.action == "created" && contributor.userFkey == parentFkey
		} }?.let { context.getString(R.string.contributor_you) }
		dates?.get(position)?.let { date ->
			val events = dayEvents?.get(date)
			selectedCategory?.let { holder.setSelectedCategory(it) }
			// Holders are recycled, so the service name is cleared on every bind.
			holder.setServiceName("")
			holder.setEvents(context,events?: emptyList(), date)
			// When no "created" contributor on the first event matches parentFkey, creator is null
			// and the subtitle lists that day's distinct services instead. For example, three
			// events from the same service give one name.
			if(creator.isNullOrEmpty()){
				val eventServices = events?.map { it.serviceFkey }?.distinct()
				// Service keys with no match in serviceList are dropped, and if serviceList was
				// never set the subtitle is empty.
				val serviceNames = eventServices?.mapNotNull { serviceFkey ->
					serviceList?.find { it.fkey == serviceFkey }?.name
				}
				holder.setSubtitleText(serviceNames?.joinToString(",")?:"")
			}else{
				holder.setSubtitleText(creator)
			}

		}

		// The date is looked up again when the row is clicked, so the click passes the day's
		// current event list to itemCallBack.
		holder.itemView.setOnClickListener {
			dates?.get(position)?.let { date ->
				dayEvents?.get(date)?.let { eventList ->
					itemCallBack?.onItemClicked(eventList)
				}
			}
		}
	}
}
