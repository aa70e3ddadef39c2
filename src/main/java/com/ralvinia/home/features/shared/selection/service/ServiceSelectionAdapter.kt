/*
 * Shows a list of services, each row with an icon, the service name and a comma-joined list of its
 * children's full names, plus an optional provider switcher row after them. Callers push state
 * through setServiceList, setSelectedService and showProviderSwitcher, and each of these rebinds
 * every row. The selected service is highlighted by matching fkey. Row clicks go to the
 * ServiceSelectionListener given to setListener; until one is set, clicks do nothing. The view
 * type reported for a position decides which holder is created and which bind branch runs.
 */
package com.ralvinia.home.features.shared.selection.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.features.shared.selection.children.ChildSelectorViewType
import com.ralvinia.home.features.shared.selection.children.ProviderSwitcherViewHolder
import com.ralvinia.home.model.classes.ServiceChildren
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.items.ProviderSwitcherItemView

class ServiceSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: ServiceSelectionListener? = null
    private var serviceList: List<ServiceChildren> = listOf()
    private var selectedService: Service? = null
    /**
     * Defaults to true, so a new adapter with no services still reports one item, the switcher.
     */
    private var showProviderSwitcher = true

    fun setServiceList(serviceList: List<ServiceChildren>) {
        this.serviceList = serviceList
        notifyDataSetChanged()
    }

    fun setSelectedService(selectedService: Service?) {
        this.selectedService = selectedService
        notifyDataSetChanged()
    }

    fun setListener(listener: ServiceSelectionListener) {
        this.listener = listener
    }

    fun showProviderSwitcher(isVisible: Boolean) {
        this.showProviderSwitcher = isVisible
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the int from getItemViewType back into the enum; the when is used as an
        // expression, so every enum value needs a branch.
        val viewTypeAdapted = ChildSelectorViewType.valueOf(viewType)
        return when (viewTypeAdapted) {
            ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER -> {
                ProviderSwitcherViewHolder(ProviderSwitcherItemView(parent.context))
            }
            ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_icon_title_subtitle, parent, false)
                ServiceViewHolder(itemView)
            }
        }
    }

    /**
     * Example: three services with the switcher shown give four items, with services at positions
     * 0 to 2 and the switcher at 3.
     */
    override fun getItemCount(): Int = serviceList.size + getCountForProviderSwitcher()

    private fun getCountForProviderSwitcher(): Int {
        return if (showProviderSwitcher) PROVIDER_SWITCHER_ITEM_COUNT else 0
    }

    // The provider switcher, when shown, is always the last item
    override fun getItemViewType(position: Int): Int {
        return if (showProviderSwitcher && position == itemCount - 1) {
            ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER.value
        } else {
            ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServiceViewHolder) {
            // Only service positions reach this branch, so position indexes serviceList directly.
            val data = serviceList[position]
            val context = holder.itemView.context
            GlideImageUtilities.loadProfileImage(context, holder.ivIcon, data.service.image, data.service.name?.first().toString())
            holder.tvTitle.text = data.service.name

            val participants = data.children.joinToString { it.fullName.toString() }

            holder.tvSubtitle.text = participants

            // Both branches set a color because holders are recycled; without the reset, a reused
            // row would keep the highlight.
            if (selectedService?.fkey == data.service.fkey) {
                holder.clRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_cosmic_shade_8))
            } else {
                holder.clRoot.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.transparent))
            }

            // The lambda captures this bind's data, so a click reports the service shown in the
            // row when it was last bound.
            holder.itemView.setOnClickListener {
                listener?.onServiceSelected(data.service)
            }
        } else if (holder is ProviderSwitcherViewHolder) {
            // The provider name is read from a new ContextRepository on every bind; with no
            // current context, the label is left as it was.
            val currentContext = ContextRepository().getCurrentContext()
            if (currentContext != null) {
                // joinToString separates with ", " by default, so ["A", "B"] becomes "A, B".
                val selectedProviderName = currentContext.service.joinToString { it }
                holder.providerSwitcherView.setProviderName(selectedProviderName)
            }

            holder.itemView.setOnClickListener {
                listener?.onProviderSwitcherClicked()
            }
        }
    }

    /**
     * Finds its four views once, when the holder is created, so binding does not search the layout
     * again.
     */
    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val tvTitle: TextLabel = itemView.findViewById(R.id.tvTitle)
        val tvSubtitle: TextLabel = itemView.findViewById(R.id.tvSubtitle)
        val clRoot: ConstraintLayout = itemView.findViewById(R.id.clRoot)
    }

    interface ServiceSelectionListener {
        fun onServiceSelected(service: Service)
        fun onProviderSwitcherClicked()
    }

    companion object {
        private const val PROVIDER_SWITCHER_ITEM_COUNT = 1
    }
}
