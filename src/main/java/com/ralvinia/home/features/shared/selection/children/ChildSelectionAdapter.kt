package com.ralvinia.home.features.shared.selection.children

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Child
import com.velralin.model.EnumChildStatus
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.hasMoreThanOneItem
import com.ralvinia.home.common.hasMultipleServices
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.stardust.components.molecules.items.ProviderSwitcherItemView

/**
 * Rows are an optional "all children" row at position 0, then one row per child, then an optional
 * provider switcher row in the last position.
 */
class ChildSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var childrenList: List<Child>? = null
    private var lastSelectedChildFkey: String? = null
    var itemCallBack: ChildSelectorClickListener? = null
    private var showAllChildrenOption = true
    private var disableInactiveChildren: Boolean = false
    private var showProviderSwitcher: Boolean = false

    /**
     * Sets whether the "see all" option should be displayed.
     *
     * @param show Set to true to show the "see all" option and false to hide it.
     */
    fun setShowAllChildrenOption(show: Boolean) {
        this.showAllChildrenOption = show
    }

    /**
     * Sets the list of children to be displayed in the adapter.
     *
     * @param childList The list of [Child] objects
     */
    fun setChildrenList(childList: List<Child>) {
        this.childrenList = childList
        notifyDataSetChanged()
    }

    /**
     * Sets the last selected child's fkey to update the UI accordingly.
     *
     * @param selectedChildFkey The [fkey] of the last selected child or null.
     */
    fun setLastSelectedChild(selectedChildFkey: String?) {
        this.lastSelectedChildFkey = selectedChildFkey
        notifyDataSetChanged()
    }

    /**
     * Sets the callback listener for item click events.
     *
     * @param listener The [ChildSelectorClickListener] implementation.
     */
    fun setCallBacks(listener: ChildSelectorClickListener) {
        this.itemCallBack = listener
    }

    /**
     * Sets whether inactive children should be disabled.
     * Inactive children are then not clickable and use the inactive text color.
     *
     * @param disable Set to true to disable inactive children and false to enable them.
     */
    fun setDisableInactiveChildren(disable: Boolean) {
        disableInactiveChildren = disable;
    }

    /**
     * @param show required to disable/enable the showProviderSwitcher.
     */
    fun showProviderSwitcher(show: Boolean) {
        showProviderSwitcher = show
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The int view type is mapped back to the enum produced by getItemViewType.
        return when (ChildSelectorViewType.valueOf(viewType)) {
            ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER -> {
                ProviderSwitcherViewHolder(
                    ProviderSwitcherItemView(
                        parent.context
                    )
                )
            }
            ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_child_selection, parent, false);

                ChildSelectionViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        // While no list has been set the count stays 0, so the provider switcher is not shown
        // either.
        childrenList?.let { childrenList ->
            val childCount = when {
                // For example, 3 children with the "see all" option and the switcher give 3 + 1 +
                // 1 = 5 rows. A single child never gets the extra row, so it gives 1 + 1 = 2.
                getCountForAllChildren(childrenList) == 1 -> childrenList.count() + 1
                else -> childrenList.count()
            }

            count = childCount + getCountForProviderSwitcher()
        }

        return count
    }

    /**
     * @return see all option required when we have more than one child.
     */
    private fun getCountForAllChildren(childrenList: List<Child>) =
        if (showAllChildrenOption && childrenList.hasMoreThanOneItem()) 1 else 0

    private fun getCountForProviderSwitcher() = if (showProviderSwitcher) 1 else 0

    override fun getItemViewType(position: Int) = when {
        // The switcher is always the last row, so its position depends on itemCount and shifts
        // with the list size.
        showProviderSwitcher && position == itemCount - 1 -> ChildSelectorViewType.VIEW_TYPE_PROVIDER_SWITCHER.value
        else -> ChildSelectorViewType.VIEW_TYPE_CHILD_SELECTION.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (holder) {
            is ChildSelectionViewHolder -> {
                childrenList?.let { childrenList ->
                    var child: Child? = null

                    when {
                        // This uses the same condition as getCountForAllChildren, so when the
                        // extra row exists each child sits one position later than its list index.
                        showAllChildrenOption && childrenList.hasMoreThanOneItem() -> {
                            when (position) {
                                0 -> populateAllChildrenView(holder, context)
                                else -> {
                                    child = childrenList[position - 1]
                                    populateChildView(child, holder)
                                }
                            }
                        }
                        else -> {
                            child = childrenList[position]
                            populateChildView(child, holder)
                        }
                    }

                    // child stays null only for the "all children" row, so that row always keeps
                    // its click listener.
                    if (child != null && disableInactiveChildren && child.status() != EnumChildStatus.ACTIVE) {
                        holder.itemView.setOnClickListener(null)
                    } else {
                        // The listener receives the adapter position plus whether the "all
                        // children" row is present, so it can map the position back to a list
                        // index.
                        holder.itemView.setOnClickListener {
                            itemCallBack?.onItemClicked(
                                position,
                                showAllChildrenOption && childrenList.hasMoreThanOneItem()
                            )
                        }
                    }
                }
            }
            is ProviderSwitcherViewHolder -> {
                // A new ContextRepository is created on each bind. The provider name is the
                // current context's services joined with the default ", " separator.
                ContextRepository().getCurrentContext()?.let {
                    holder.providerSwitcherView.setProviderName(it.service.joinToString { it })
                }
                holder.itemView.setOnClickListener { itemCallBack?.onProviderSwitcherClicked() }
            }
        }
    }

    private fun populateAllChildrenView(holder: ChildSelectionViewHolder, context: Context) {
        holder.ivChildProfilePic?.let {
            GlideImageUtilities.loadProfileImage(
                context,
                it,
                null,
                childrenList?.size.toString()
            )
        }
        holder.tvChildName.text = context.getString(R.string.all_children)
        holder.tvServiceName.text = context.getString(R.string.see_all)
        holder.pvUpgrade?.visibility = View.GONE
        holder.tvUpgradeMessage.visibility = View.GONE
        // This row is shown as selected when no child fkey is stored.
        holder.setSelected(lastSelectedChildFkey == null)
    }


    private fun populateChildView(child: Child?, holder: ChildSelectionViewHolder) {
        holder.ivChildProfilePic?.let {
            GlideImageUtilities.loadProfileImage(
                holder.itemView.context,
                it,
                child?.image,
                GlideImageUtilities.getInitials(child?.firstName, child?.lastName)
            )
        }
        holder.tvChildName.text = child?.fullName
        // A service name appears only when hasMultipleServices is false. Otherwise the text is set
        // to "", which clears text left from a recycled row.
        holder.tvServiceName.text =
            child.takeIf { it?.hasMultipleServices() == false }?.services?.firstOrNull()?.name ?: ""

        // Active children hide the status line. Any other status is shown in the child_status
        // string with the status name capitalised.
        if (child?.status() == EnumChildStatus.ACTIVE) {
            holder.tvChildStatus.visibility = View.GONE
        } else {
            holder.tvChildStatus.visibility = View.VISIBLE
            holder.tvChildStatus.text = holder.itemView.context.getString(
                R.string.child_status,
                child?.status()?.toString()?.capitalize()
            )
        }

        val isActive = child?.status() == EnumChildStatus.ACTIVE
        val isSelected = lastSelectedChildFkey == (child?.fkey ?: false)

        setColorForChildStatus(isActive, isSelected, holder, holder.itemView.context)
    }

    /**
     * Sets the background color and text color of the item view based on the active status and selection of the child.
     *
     * @param isActive indicating whether the child is active (`true`) or inactive (`false`).
     * @param isSelected indicating whether the child is currently selected (`true`) or not (`false`).
     * @param holder The [ChildSelectionViewHolder] associated with the item view.
     * @param context The [Context]
     */
    private fun setColorForChildStatus(
        isActive: Boolean,
        isSelected: Boolean,
        holder: ChildSelectionViewHolder,
        context: Context
    ) {
        // Rows are recycled, so the default text colour is reset before each branch. Without this,
        // the inactive colour would stay on a reused row.
        updateTextColors(holder, context, R.color.color_cosmic_shade_0)

        when {
            // While inactive children are disabled, an inactive child gets the transparent
            // background and inactive text even if it is the selected one.
            disableInactiveChildren -> {
                when {
                    isActive -> {
                        if (isSelected) {
                            holder.clParentLayout?.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.color_cosmic_shade_8)
                            )
                        } else {
                            holder.clParentLayout?.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.transparent)
                            )
                        }
                    }
                    else -> {
                        holder.clParentLayout?.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.transparent)
                        )
                        updateTextColors(holder, context, R.color.inactive_text_color)
                    }
                }
            }
            // Every branch sets a background, so a recycled row never keeps the previous row's
            // highlight.
            isSelected -> {
                holder.clParentLayout?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.color_cosmic_shade_8)
                )
            }
            else -> {
                holder.clParentLayout?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.transparent)
                )
            }
        }
    }

    /**
     * Updates the text colors of the child name, service name, and status text views in the given [ChildSelectionViewHolder]
     * based on the provided [textColor] resource ID.
     *
     * @param holder The [ChildSelectionViewHolder] associated with the item view.
     * @param context The [Context], used to access resources.
     * @param textColor The resource ID of the color to be applied to the text views.
     */
    private fun updateTextColors(
        holder: ChildSelectionViewHolder,
        context: Context,
        textColor: Int
    ) {
        holder.tvChildName.setTextColor(ContextCompat.getColor(context, textColor))
        holder.tvServiceName.setTextColor(ContextCompat.getColor(context, textColor))
        holder.tvChildStatus.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
