/*
 * Lists children with their name, first service and health event count, and reports the child's
 * fkey when a row is clicked. Each list assignment replaces the whole list and redraws every row.
 * Holders only report a position, and the adapter maps it to a child at click time.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.ItemHealthJourneyBinding
import com.ralvinia.home.model.mapper.withBoldNumbers

class HealthJourneyAdapter(
    private val onChildClick: (childKey: String) -> Unit,
) : RecyclerView.Adapter<HealthJourneyAdapter.ViewHolder>() {

    /**
     * Each pair holds a child and its event count, and a null count is shown the same as zero.
     */
    var childrenHealthEventsCount: List<Pair<Child, Int?>> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemHealthJourneyBinding = ItemHealthJourneyBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // The bounds check drops clicks whose position is no longer valid, such as -1
        // (NO_POSITION) while a row is being removed, or a stale index after the list shrank.
        return ViewHolder(binding) { pos ->
            if (pos in childrenHealthEventsCount.indices) {
                onChildClick(childrenHealthEventsCount[pos].first.fkey)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(childrenHealthEventsCount[position])
    }

    override fun getItemCount(): Int {
        return childrenHealthEventsCount.size
    }

    class ViewHolder(
        private val binding: ItemHealthJourneyBinding,
        onItemClicked: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // recycled holders report their current row.
                onItemClicked(bindingAdapterPosition)
            }
        }

        fun bind(childData: Pair<Child, Int?>) {
            val context = binding.root.context
            val (child, eventsCount) = childData

            with(binding) {
                tvChildName.text = child.fullName
                // This is null, leaving the label empty, when the child has no services or an
                // empty list.
                tvServiceName.text = child.services?.firstOrNull()?.name
                tvEventsCount.text = getEventsCountString(context, eventsCount ?: 0)
                GlideImageUtilities.loadProfileImage(
                    context,
                    ivChildProfileImageView,
                    child.image,
                    GlideImageUtilities.getInitials(child.firstName, child.lastName),
                )
            }
        }

        /**
         * For a positive count, for example 3, this gives the plural string with its numbers in
         * bold. Zero or a negative count gives the no-new-events text instead.
         */
        private fun getEventsCountString(context: Context, eventsCount: Int): CharSequence =
            when {
                eventsCount > 0 -> {
                    SpannableString(
                        context.resources.getQuantityString(
                            R.plurals.health_journey_events_count, eventsCount, eventsCount
                        )
                    ).withBoldNumbers()
                }

                else -> context.resources.getString(R.string.health_journey_no_new_events)
            }
    }

}
