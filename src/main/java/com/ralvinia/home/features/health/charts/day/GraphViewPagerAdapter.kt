/*
 * Paged adapter for (date, events) pairs that shows either day graphs or week graphs, depending on
 * the single graphType it is built with. Creation picks the holder type. Binding pushes the item's
 * events into any IGraphViewHolder, attaches the click listener and tints day graphs. Attaching a
 * view reports its date, its events and any week average to the optional listeners. Category
 * selection is stored in adapter state and read at holder creation and at bind time.
 */
package com.ralvinia.home.features.health.charts.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.features.health.charts.interfaces.IGraphViewHolder
import com.ralvinia.home.features.health.charts.week.GraphValueClickListener
import com.ralvinia.home.features.health.charts.week.WeekGraphViewHolder
import com.ralvinia.home.model.enums.EnumEventCategory

import java.util.Locale

import model.Event

/*
    Displays 1 of 2 possible types based upon what
    the graphType input tells us to display. We can
    show the day graph or the average activity by
    hour for the week
 */
class GraphViewPagerAdapter(private val graphType: GraphType,
                            private val showExpandedGraph : Boolean = false,
                            private val listChangedListener: OnChildHealthDataChangedListener?=null,
                            private val onItemClickListener: View.OnClickListener?=null,
                            private val weekGraphListener : OnWeekGraphDataChangedListener? = null,
                            private val graphValueOnClickListener : GraphValueClickListener? = null):
    PagedListAdapter<Pair<String, List<Event>>, RecyclerView.ViewHolder>(DiffCallback) {

    enum class GraphType{
        Day,
        Week
    }
    interface OnWeekGraphDataChangedListener{
        fun setAverageGraphValue(average : Float)
    }

    interface OnChildHealthDataChangedListener{
        fun setDateChanged(date : String)
        fun setEventList(eventList : List<Event>)
    }

    /**
     * Read when a week holder is created and when a day holder is bound; null means no category
     * tint and no category for the week holder.
     */
    private var selectedCategory : EnumEventCategory? = null
    private var selectedDate : String? = null

    /**
     * Does not notify the adapter, so the new category only reaches holders created or bound
     * afterwards.
     */
    fun setSelectedCategory(category : EnumEventCategory)  {
        selectedCategory = category
    }
    /**
     * Unlike setSelectedCategory, this forces every visible item to be rebound.
     */
    fun setSelectedDate(date : String) {
        selectedDate = date
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(graphType){
            GraphType.Day -> {
                // onCreateViewHolder has no item position, so the indicator flag is decided from
                // item 0 and fixed for the life of the holder. It is true only when item 0's date
                // equals today in yyyy-MM-dd form and that item has at least one event.
                val todaysDate = DateUtilities.getToday("yyyy-MM-dd")
                val graphStart = getItem(0)
                val showGraphCurrentTimeIndicator = todaysDate == graphStart?.first && graphStart?.second?.isNotEmpty() == true
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_day_graph_container, parent, false)
                DayGraphViewHolder(
                    itemView = view,
                    showCurrentTimeIndicator = showGraphCurrentTimeIndicator,
                    showExpandedGraph = showExpandedGraph
                )
            }
            GraphType.Week -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_week_graph_container, parent, false)
                WeekGraphViewHolder(
                    itemView = view,
                    selectedCategory = selectedCategory,
                    valueClickListener = graphValueOnClickListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not implement IGraphViewHolder are left unbound. A null item, such as a
        // placeholder that has not loaded, still gets the click listener but no graph data.
        if(holder is IGraphViewHolder){
            getItem(position)?.second?.let {
                holder.addGraphData(it)
            }
            onItemClickListener?.let { listener ->
                holder.itemView.setOnClickListener(listener)
            }

            //Tint the day graph based upon the selected category
            if(holder is DayGraphViewHolder){
                selectedCategory?.let {
                    // The colour is looked up by the lowercased category name with an empty type,
                    // so only the category decides the tint.
                    holder.addAccentColor(EventDisplayUtilities(it.toString().lowercase(Locale.getDefault()), "").getAssociatedColorResource())
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Each time a page becomes visible, the listener receives that page's date and event list,
        // keeping outside views in step with the shown graph.
        getItem(holder.adapterPosition)?.let {
            listChangedListener?.setDateChanged(it.first)
            listChangedListener?.setEventList(it.second)
        }

        if(holder is WeekGraphViewHolder){
            weekGraphListener?.setAverageGraphValue(holder.getGraphAverage())
        }
    }

    /**
     * Items are the same when their date keys match. Their contents are the same when the event
     * lists are equal, which triggers a rebind only when a day's events change.
     */
    object DiffCallback: DiffUtil.ItemCallback<Pair<String, List<Event>>>(){
        override fun areItemsTheSame(oldItem: Pair<String, List<Event>>, newItem: Pair<String, List<Event>>): Boolean {
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(oldItem: Pair<String, List<Event>>, newItem: Pair<String, List<Event>>): Boolean {
            return oldItem.second == newItem.second
        }
    }
}
