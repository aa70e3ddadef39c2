/*
 * Puts a child-profile image into the children filter menu item and keeps it matched to a
 * ChildrenListViewModel. attachToMenu must run first because it inflates the action view and
 * caches its image view. Until then update and setOnActionViewClickListener do nothing, since the
 * cached view is null.
 */
package com.ralvinia.home.features.shared.selection.children

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.stardust.components.atoms.images.IconImageView

class ChildSelectionActionView(private val context: Context) {

    private var filterIconImageView: IconImageView? = null

    fun attachToMenu(menu: Menu) {
        menu.findItem(R.id.menuItemFilterChildren)?.apply {
            setActionView(
                LayoutInflater.from(context)
                    .inflate(R.layout.action_view_child_selection, null)
            )
        }
        // Looks the item up again, so a menu without menuItemFilterChildren leaves
        // filterIconImageView null instead of throwing.
        filterIconImageView = menu
            .findItem(R.id.menuItemFilterChildren)
            ?.actionView
            ?.findViewById(R.id.ivChildProfileImageView)
    }

    /**
     * With a selected child, shows that child's image with its capitalized initials as fallback
     * text. With none selected, the placeholder is the total child count, so three children show
     * "3".
     */
    fun attachViewModel(childrenListViewModel: ChildrenListViewModel) {
        val selectedChild = childrenListViewModel.getSelectedChild()
        if (selectedChild != null) {
            update(
                imageUrl = selectedChild.image,
                placeholderText = GlideImageUtilities.getInitials(
                    selectedChild.firstName?.capitalize(),
                    selectedChild.lastName?.capitalize()
                ),
            )
        } else {
            update(placeholderText = childrenListViewModel.getTotalChildrenCount().toString())
        }
    }

    fun setOnActionViewClickListener(listener: View.OnClickListener) {
        filterIconImageView?.setOnClickListener(listener)
    }

    /**
     * Loads the profile image into the action view, falling back to the placeholder text
     */
    fun update(
        imageUrl: String? = null,
        placeholderText: String,
    ) {
        filterIconImageView?.let {
            GlideImageUtilities.loadProfileImage(
                context,
                it,
                imageUrl,
                placeholderText,
            )
        }
    }
}
