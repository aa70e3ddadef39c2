/*
 * Shows Child records as cards in a RecyclerView, each with the full name and an image loaded
 * through GlideImageUtilities, falling back to an initials placeholder. setChildList replaces the
 * whole list and redraws every row. Tapping a row passes its Child to the optional listener.
 */
package com.ralvinia.home.features.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.stardust.components.molecules.items.ChildCardView
import org.jetbrains.anko.sdk27.coroutines.onClick

class AccountChildAdapter(val clickListener: OnChildClickListener?) : RecyclerView.Adapter<AccountChildAdapter.ChildViewHolder>() {
    private var childList: List<Child> = emptyList()

    fun setChildList(childList: List<Child>) {
        this.childList = childList
        // Every row is redrawn because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_child_card, parent, false)

        return ChildViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return childList.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val child = childList[position]
        val context = holder.itemView.context

        // Null first or last names become empty strings, so a missing part never appears as the
        // text null.
        holder.cvChild.tvChildName.text = context.getString(R.string.account_child_name, child.firstName ?: "", child.lastName ?: "")
        GlideImageUtilities.loadMediaItem(context,
                holder.cvChild.ivChildImage,
                child.image,
                GlideImageUtilities.getPlaceholderDrawableForInitials(context,
                        GlideImageUtilities.getInitials(child.firstName, child.lastName), 0))

        // The Child captured here is the one bound at this position. A null listener makes taps do
        // nothing.
        holder.itemView.onClick {
            clickListener?.onChildSelected(child)
        }
    }

    interface OnChildClickListener {
        fun onChildSelected(child: Child)
    }

    inner class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvChild: ChildCardView = itemView.findViewById(R.id.cvChild)
    }
}
