/*
 * Callback for passing on the selected child, or null for none.
 */
package com.ralvinia.home.features.shared.selection.children

import com.velralin.model.Child

interface IChildSelectionListener {
    fun setSelectedChild(child: Child?)
}
