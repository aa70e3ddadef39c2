/*
 * Keeps the latest children list and the attached view. updateDataset pushes the list only when
 * both are set. getChildAtIndex returns null when no list is held but throws for an index outside
 * the list.
 */
package com.ralvinia.home.features.shared.selection.children

import com.velralin.model.Child

class ChildSelectionPresenter {
    private var view: IChildSelectionView? = null
    private var childrenList: List<Child>? = null

    fun setView(view: IChildSelectionView) {
        this.view = view
    }

    fun removeView() {
        this.view = null
    }

    fun setChildrenList(childrenList: List<Child>) {
        this.childrenList = childrenList
    }

    fun updateDataset() {
        childrenList?.let {
            view?.updateRecyclerView(childrenList = it)
        }
    }

    fun getChildAtIndex(index: Int): Child? {
        return childrenList?.get(index)
    }
}
