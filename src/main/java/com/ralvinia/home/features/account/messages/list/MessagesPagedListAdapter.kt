/*
 * Shows paged message summaries in a RecyclerView, with a loading placeholder row for each
 * position whose item has not loaded yet and a filled message row otherwise. getItemViewType picks
 * the row kind from getItem, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * fills message rows and also drives paging callbacks. The optional OnPagedListChangedListener
 * hears when position 0 binds, when the data source reports the last item, and when a new
 * first-page list has nothing loaded. Item taps go to a listener supplied separately through
 * setClickListener.
 */
package com.ralvinia.home.features.account.messages.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.datasources.messages.MessageSummaryPagedKeyDataSource
import com.ralvinia.home.model.classes.account.message.MessageSummary
import com.ralvinia.stardust.components.atoms.texts.KerningTextView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import java.util.Locale

class MessagesPagedListAdapter(private val pageListener: OnPagedListChangedListener? = null) : PagedListAdapter<MessageSummary, RecyclerView.ViewHolder>(
        DIFF_CALLBACK
) {

    /**
     * Stays null until setClickListener is called, so taps before then do nothing; it is read at
     * tap time, so a listener set later still applies to rows already bound.
     */
    private var clickListener: MessageItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than VIEW_TYPE_ITEM, in practice VIEW_TYPE_LOADING, gets the
        // placeholder layout.
        if (viewType == VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_messages, parent, false)
            viewHolder = MessageViewHolder(view)
        } else {
            val loadingView = LayoutInflater.from(parent.context).inflate(R.layout.item_messages_empty, parent, false)
            viewHolder = MessageLoadingViewHolder(loadingView)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // A null item is a position the PagedList has not loaded yet, so it is shown as a loading
        // row until the item arrives.
        return when (getItem(position)) {
            null -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context

        // Placeholder holders are left unbound, but the paging callbacks below still run for every
        // position.
        if (holder is MessageViewHolder) {
            val message = getItem(position)

            if (message != null) {
                holder.tvTitle.text = message.title
                // The fallback is the service name's first character in upper case, for example
                // "news" gives "N"; with no name an empty string is passed.
                GlideImageUtilities.loadProfileImage(context, holder.ivMessageServiceIcon, message.service.image, message.service.name?.firstOrNull()?.toString()?.toUpperCase(Locale.getDefault()) ?: "")
                holder.tvBody.text = message.body
                // The timestamp is parsed with a numeric zone offset pattern and then shown as a
                // relative time-ago label.
                holder.tvDate.text = DateTimeDisplayUtilities.getTimeAgoFormatted(context, DateUtilities.getDateFromString(message.createdDateTime, "yyyy-MM-dd'T'HH:mm:ssZ"))

                // The listener is reset on every bind, so a recycled row reports the message it
                // currently shows.
                holder.itemView.setOnClickListener {
                    clickListener?.onMessageClicked(message)
                }
            }
        }

        (currentList?.dataSource as? MessageSummaryPagedKeyDataSource)?.also {
            // This is checked on each bind, so the callback can fire again whenever the last row
            // is rebound.
            if (it.isLastItem(position)) {
                pageListener?.onLastPageLoaded()
            }
        }

        // This fires whenever position 0 is bound, including rebinding after scrolling back to the
        // top, not only on the first load.
        if (position == 0) {
            pageListener?.onFirstPageLoaded()
        }
    }

    override fun onCurrentListChanged(previousList: PagedList<MessageSummary>?, currentList: PagedList<MessageSummary>?) {
        super.onCurrentListChanged(previousList, currentList)

        (currentList?.dataSource as? MessageSummaryPagedKeyDataSource)?.also {
            // An empty list is reported only when the data source is on its first page and no
            // items are loaded, not when a later page comes back empty.
            if (it.isFirstPage() && currentList?.loadedCount == 0) {
                pageListener?.onEmptyList()
            }
        }
    }

    fun onLastPageLoaded(context: Context) {
        context.safeToast(R.string.message_list_last_page_loaded)
    }

    fun setClickListener(clickListener: MessageItemClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Looks up the row's views once per holder so binds do not repeat findViewById.
     */
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMessageServiceIcon: ImageView = itemView.findViewById(R.id.ivItemMessageServiceIcon)
        val tvTitle: KerningTextView = itemView.findViewById(R.id.tvItemMessageTitle)
        val tvDate: TextLabel = itemView.findViewById(R.id.tvItemMessageDate)
        val tvBody: TextLabel = itemView.findViewById(R.id.tvItemMessageBody)
    }

    inner class MessageLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shimmer: ShimmerFrameLayout = itemView.findViewById(R.id.svItemMessages)
    }

    interface MessageItemClickListener {
        fun onMessageClicked(message: MessageSummary)
    }

    interface OnPagedListChangedListener {
        fun onEmptyList()
        fun onFirstPageLoaded()
        fun onLastPageLoaded()
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MessageSummary> = object : DiffUtil.ItemCallback<MessageSummary>() {
            override fun areItemsTheSame(oldItem: MessageSummary, newItem: MessageSummary): Boolean {
                // Identity needs both the message id and the service fkey, so equal ids from two
                // services count as different rows.
                return oldItem.id == newItem.id && oldItem.service.fkey == newItem.service.fkey
            }

            override fun areContentsTheSame(oldItem: MessageSummary, newItem: MessageSummary): Boolean {
                // Content equality defers to MessageSummary.equals; when it returns false,
                // DiffUtil rebinds that row.
                return oldItem == newItem
            }
        }
    }
}
