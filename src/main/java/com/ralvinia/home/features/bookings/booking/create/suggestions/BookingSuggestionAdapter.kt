/*
 * Shows booking suggestions and user-created booking requests in one RecyclerView list. It adds a
 * trailing footer row when FeatureAccessController reports that booking requests are enabled.
 * getItemCount and getItemViewType both check that flag, so the footer is the extra last position
 * and itemsList covers only the rows before it. Suggestions and requests share one layout and
 * SuggestionHolder, and the setupView overload is picked by the item's runtime type. Clicks go out
 * through ItemClickListener, which must be set before any row is clicked, or the lateinit access
 * throws.
 */
package com.ralvinia.home.features.bookings.booking.create.suggestions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * View-type values returned by getItemViewType. SUGGESTION and REQUEST inflate the same row
 * layout.
 */
const val ITEM_TYPE_SUGGESTION = 0
const val ITEM_TYPE_REQUEST = 1
const val ITEM_TYPE_FOOTER = 2

class BookingSuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var itemClickListener: ItemClickListener

    private var itemsList: List<Any> = emptyList()

    fun setItems(itemsList: List<Any>) {
        this.itemsList = itemsList
        // Replaces the whole list and redraws every row; no per-item change is reported.
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_SUGGESTION,
            ITEM_TYPE_REQUEST -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_suggestion, parent, false)
                SuggestionHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_booking_suggestion_footer, parent, false)
                FooterHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot is reserved for the footer when booking requests are enabled. Example: 4
        // items with the flag on gives 5 rows, and position 4 is the footer.
        return itemsList.size + if (FeatureAccessController.isBookingRequestEnabled()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SuggestionHolder -> bindSuggestionsView(holder, position)
            is FooterHolder -> bindFooterView(holder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer check must come first. Position itemCount - 1 lies past the end of
            // itemsList when the footer exists, so indexing it would throw.
            position == itemCount - 1
                && FeatureAccessController.isBookingRequestEnabled() -> {
                ITEM_TYPE_FOOTER
            }
            (itemsList[position] is SuggestionSummary) -> {
                ITEM_TYPE_SUGGESTION
            }
            else -> {
                ITEM_TYPE_REQUEST
            }
        }
    }

    private fun bindSuggestionsView(holder: SuggestionHolder, position: Int) {
        // Both safe casts are tried, and whichever matches the item's type configures the holder.
        // An item of any other type leaves the row as the recycled holder had it.
        val suggestionSummary = (itemsList[position] as? SuggestionSummary)
        suggestionSummary?.let {
            holder.setupView(it)
            holder.setHasConflicts(it.existingConflicts.isNotEmpty())
        }

        val newBookingRequest = itemsList[position] as? NewBookingRequest
        newBookingRequest?.let { holder.setupView(it) }
    }

    private fun bindFooterView(holder: FooterHolder) {
        // The footer checkbox is always shown ticked. Tapping anywhere on the row asks the
        // listener to start a new time request.
        holder.chkSelected.setChecked(true)
        holder.itemView.setOnClickListener {
            itemClickListener.onRequestTimeClicked()
        }
    }

    inner class SuggestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvStartTime: TextLabel = itemView.findViewById(R.id.tvItemSuggestionStartTime)
        var tvEndTime: TextLabel = itemView.findViewById(R.id.tvItemSuggestionEndTime)
        var tvRoomName: TextLabel = itemView.findViewById(R.id.tvItemSuggestionRoom)
        var chkSelected: CheckBox = itemView.findViewById(R.id.chkItemSuggestion)

        /**
         * Times arrive as "HH:mm:ss" and are shown as "h:mm a", for example "14:30:00" becomes
         * "2:30 PM".
         */
        fun setupView(item: NewBookingRequest) {
            tvStartTime.setText(
                if (item.startTime.isNotEmpty()) {
                    DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        item.startTime, "HH:mm:ss", "h:mm a"
                    )
                } else {
                    itemView.context?.getString(R.string.any_time)
                }
            )

            tvEndTime.setText(
                if (item.endTime.isNullOrEmpty()) {
                    itemView.context?.getString(R.string.any_time)
                } else {
                    item.endTime?.let {
                        DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                            it, "HH:mm:ss", "h:mm a"
                        )
                    } ?: itemView.context?.getString(R.string.any_time)
                }
            )

            // Requests show their comment in the room slot, falling back to the space-requested
            // label when the comment is null.
            tvRoomName.setText(item.comment ?: itemView.context.getString(R.string.space_requested))
            // Request rows are always ticked. Tapping one does not toggle it but hands the request
            // to the listener.
            chkSelected.setChecked(true)

            itemView.setOnClickListener { itemClickListener.onNewBookingRequestClicked(item) }
        }

        fun setupView(item: SuggestionSummary) {
            tvStartTime.setText(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    item.startTime, "HH:mm:ss", "h:mm a"
                )
            )
            tvEndTime.setText(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                    item.endTime, "HH:mm:ss", "h:mm a"
                )
            )

            tvRoomName.setText(
                when {
                    // When no space is left (availableCount zero or below), the room name is
                    // wrapped in the no-space string instead of shown bare.
                    item.availableCount > 0 -> {
                        item.roomName
                    }
                    else -> {
                        itemView.context.getString(
                            R.string.no_space,
                            item.roomName
                        )
                    }
                }
            )

            chkSelected.setChecked(item.isSelected)
            itemView.setOnClickListener {
                // The selection flag is flipped on the shared SuggestionSummary object itself, so
                // the listener and any other holder of that object see the new state.
                item.isSelected = !item.isSelected
                chkSelected.setChecked(item.isSelected)
                itemClickListener.onSuggestionClicked(item)
            }
        }

        fun setHasConflicts(hasConflicts: Boolean) {
            // A row with conflicts is disabled, so it ignores taps, and dimmed to 30% opacity.
            // Without conflicts it is re-enabled at full opacity, which resets recycled rows.
            itemView.setEnabled(!hasConflicts)
            itemView.setAlpha(if (hasConflicts) 0.3f else 1.toFloat())
        }
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var chkSelected: CheckBox = itemView.findViewById(R.id.chkItemRequestTime)
    }

    interface ItemClickListener {
        fun onSuggestionClicked(suggestion: SuggestionSummary)
        fun onRequestTimeClicked()
        fun onNewBookingRequestClicked(newBookingRequest: NewBookingRequest)
    }
}
