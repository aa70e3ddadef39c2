package com.ralvinia.home.features.shared.lists

import android.content.Context

import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.repositories.ParentGuardianRepository

class MultiListPresenter {
    //Presenter variables
    private var view: IMultiListView? = null
    private var dataList: List<MultiSelectListActivity.ListItem> = ArrayList()
    private var canSelectChildrenFromMultipleServices: Boolean = true

    /**
     * Functions that binds the view to this MultiListPresenter class.
     */
    fun attachView(view: IMultiListView) {
        this.view = view
    }

    /**
     * Function sets the "canSelectChildrenFromMultipleServices" variable, which stores whether the user
     * can select children that belong to different services.
     * If it is false, only children of the same service as the already selected children can be selected.
     */
    fun setCanSelectChildrenFromMultipleServices(canSelectChildrenFromMultipleCentres: Boolean) {
        this.canSelectChildrenFromMultipleServices = canSelectChildrenFromMultipleCentres
    }

    fun setDataList(items: List<MultiSelectListActivity.ListItem>, context: Context?) {
        this.dataList = items
        setSubtitle(context)
        view?.reloadListItems()
    }

    fun selectItem(position: Int, context: Context?) {
        // Position must be a valid index into the current data list, or this throws.
        val dataItem = dataList[position]
        when (dataItem.isSelected) {
            true -> onChildUnSelected(dataItem)
            false -> onChildSelected(dataItem, context)
        }
        view?.reloadListItems()
    }

    /**
     * Function should only select a child "dataItem" IF:
     *      The user is allowed to select children's from other centres
     *      OR
     *      The child has no service
     *      OR
     *      The user cannot select children from other centres AND IS selecting a child that's associated to the same centre of another selected child
     */
    private fun onChildSelected(dataItem: MultiSelectListActivity.ListItem, context: Context?) {
        // When mixing services is allowed, the toggle is unconditional and subtitles are left
        // unchanged.
        if (canSelectChildrenFromMultipleServices) dataItem.isSelected =
            !dataItem.isSelected
        else {
            // A child whose service differs from the first selected child's is left unselected
            // with no feedback.
            dataItem.service?.let { service ->
                if (isCurrentlySelectingChildGoesToSameServiceAsOtherSelectedChildren(service)) {
                    dataItem.isSelected =
                        !dataItem.isSelected
                    // Runs after the toggle, so a first-selected item exists whose service name
                    // goes into the other items' subtitles.
                    setSubtitle(context)
                }
            } ?: run {
                // A child with no service can always be selected, even when mixing services is not
                // allowed.
                dataItem.isSelected =
                    !dataItem.isSelected
            }
        }
    }

    /**
     * Returns true if no child is selected yet, if the first selected child has no service,
     * or if the first selected child's service has the same fkey as the given service.
     */
    fun isCurrentlySelectingChildGoesToSameServiceAsOtherSelectedChildren(
        serviceOfCurrentlySelectedChild: Service
    ): Boolean {
        // Only the first selected item is compared, so the rule holds only while all selected
        // items share one service.
        return dataList.firstOrNull { it.isSelected }
            ?.let { it.service?.fkey == serviceOfCurrentlySelectedChild.fkey } ?: true
    }

    /**
     * Takes the service of the first selected item and sets a message naming that service as the subtitle
     * of every item that belongs to a different service.
     */
    fun setSubtitle(context: Context?) {
        dataList.firstOrNull { it.isSelected }?.service?.apply service@{
            // Items with no service have a null fkey, so they also get the message unless the
            // selected service's fkey is null too. A null context changes nothing.
            dataList.filter { it.service?.fkey != this.fkey }.forEach { item ->
                context?.apply {
                    item.subtitle = getString(R.string.multi_child_selection_message, this@service.name.orEmpty())
                }
            }
        }
    }

    fun getSelectedItems(): List<MultiSelectListActivity.ListItem> = dataList.filter { it.isSelected }

    /**
     * True when some item other than the one with this fkey is selected. For example, if that item
     * and one other are selected, the count is 2, so this returns true.
     */
    fun haveOtherTaggedChildren(currentlySelectingChildFkey: String?): Boolean {
        val firstSelectedChild =
            dataList.firstOrNull { it.isSelected && it.associatedFkey == currentlySelectingChildFkey }
        if (firstSelectedChild != null) {
            if (dataList.count { it.isSelected } > 1) {
                return true
            }
        }
        else
            return dataList.any { it.isSelected }

        return false
    }

    /**
     * Function called when a child in this view is un-selected.
     * If children from different services cannot be selected and no other child stays selected,
     * the subtitles of all items are reset to their service names.
     *
     * Also This function is used to toggle the un-selection in the datalist array
     */
    private fun onChildUnSelected(dataItem: MultiSelectListActivity.ListItem) {
        // Checked before the toggle, so the item being unselected still counts as selected here.
        if (!canSelectChildrenFromMultipleServices && !haveOtherTaggedChildren(dataItem.associatedFkey)) {
            dataList.forEach { it.subtitle = it.service?.name }
        }

        dataItem.isSelected =
            !dataItem.isSelected
    }

    fun getParentGuardianChildByPermission(): List<Child> {
        // Empty when there is no guardian value or no children list.
        return ParentGuardianRepository().getParentGuardian().value?.children?.let { ArrayList(it)} ?: emptyList()
    }

}
