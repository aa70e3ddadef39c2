/*
 * Maps the adapter's integer view types to the two row kinds. valueOf(Int) throws
 * Resources.NotFoundException for any other value, such as 0 or 3.
 */
package com.ralvinia.home.features.shared.selection.children

import android.content.res.Resources

enum class ChildSelectorViewType(val value: Int) {
    VIEW_TYPE_CHILD_SELECTION(1),
    VIEW_TYPE_PROVIDER_SWITCHER(2);

    companion object {
        fun valueOf(value: Int): ChildSelectorViewType {
            return values().find { it.value == value }
                ?: throw Resources.NotFoundException("Could not find View Type with value: $value")
        }
    }
}
