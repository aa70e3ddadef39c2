/*
 * Contract for a view that redraws its list from given children.
 */
package com.ralvinia.home.features.shared.selection.children

import com.velralin.model.Child

interface IChildSelectionView {
    fun updateRecyclerView(childrenList: List<Child>)
}
