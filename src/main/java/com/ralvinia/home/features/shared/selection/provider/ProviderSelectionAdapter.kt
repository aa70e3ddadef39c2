/*
 * RecyclerView adapter that renders one row per context. Each row shows an initials icon built
 * from the first service name, all service names, and the identifier. Tapping a row hands its
 * context to the registered listener. The row whose userRef equals the current provider's gets a
 * shaded background, and the other rows get a transparent one. The list and the current provider
 * are pushed in from outside. Only the list setter triggers a rebind.
 */
package com.ralvinia.home.features.shared.selection.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.getInitials
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import model.stargate.ContextBody

class ProviderSelectionAdapter : RecyclerView.Adapter<ProviderSelectionAdapter.ProviderViewHolder>() {

    private var itemSelectListener: IProviderSelectListener? = null
    private var providerList: List<ContextBody> = emptyList()

    private var currentProvider: ContextBody? = null

    fun setProviderList(providerList: List<ContextBody>?) {
        // Null and empty input both end up as an empty list. notifyDataSetChanged then rebinds
        // every visible row.
        this.providerList = if (providerList.isNullOrEmpty()) emptyList() else providerList
        notifyDataSetChanged()
    }

    fun setCurrentProvider(currentProvider: ContextBody) {
        // No notify call follows, so the highlight only updates when rows are next bound, for
        // example after setProviderList.
        this.currentProvider = currentProvider
    }

    fun setItemSelectListener(itemSelectListener: IProviderSelectListener) {
        this.itemSelectListener = itemSelectListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder =
        ProviderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_provider_selection, parent, false)
        )

    override fun getItemCount(): Int = providerList.size

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        val currentItem = providerList[position]

        // first() requires at least one entry in service.
        val serviceName = currentItem.service.first()
        val providerInitials = serviceName.getInitials()

        GlideImageUtilities.loadProfileImage(
            holder.itemView.context, holder.ivProviderIcon, null, providerInitials
        )

        // The default separator is used, so ["Care", "Dental"] becomes "Care, Dental".
        holder.tvServiceNames.text = currentItem.service.joinToString { it }
        holder.tvProviderName.text = currentItem.identifier

        // The listener is read on each click, not at bind time, so a listener set after binding
        // still receives taps.
        holder.itemView.setOnClickListener {
            itemSelectListener?.onProviderSelected(currentItem)
        }

        // Rows are matched by userRef, not by object identity, so a freshly fetched copy of the
        // current context is still highlighted. When no current provider is set, the background is
        // left untouched.
        currentProvider?.let {
            if (it.userRef == currentItem.userRef) {
                holder.clRootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_cosmic_shade_8
                    )
                )
            } else {
                holder.clRootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.transparent
                    )
                )
            }
        }
    }

    inner class ProviderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val clRootView: ConstraintLayout = itemView.findViewById(R.id.clRoot)
        val ivProviderIcon: ImageView = itemView.findViewById(R.id.ivProviderImage)
        val tvServiceNames: TextLabel = itemView.findViewById(R.id.tvServiceNames)
        val tvProviderName: TextLabel = itemView.findViewById(R.id.tvProviderName)
    }
}
