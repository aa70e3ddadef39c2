/*
 * Inflates the media viewer options menu, hides its observation item, and routes download, share
 * and like selections to a MediaMenuOptions callback. The menu passed to inflateMenu is kept until
 * the owner's ON_DESTROY, so setMenuIsLiked only changes the like icon between those two points
 * and does nothing otherwise.
 */
package com.ralvinia.home.components.menu

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ralvinia.home.R

/**
 * Handles actions on item selected event for Media (photos/videos) options menu
 *
 * In order to use this class, declare in the fragment the following:
 *
 * private val menuComponent = MediaMenuComponent(this)
 *
 *
 */
class MediaMenuComponent(lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    /**
     * Kept so setMenuIsLiked can reach the like item after inflation; null before inflateMenu and
     * after destroy.
     */
    private var menu: Menu? = null

    init {
        // Registering at construction is what makes onDestroy run when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Dropping the reference keeps the menu from outliving its owner.
        menu = null
    }

    fun inflateMenu(
        menu: Menu?,
        menuInflater: MenuInflater
    ): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_media_viewer, menu)
        menu?.let {
            // The observation item is hidden on every inflation.
            it.findItem(R.id.menuItemViewObservation)?.isVisible = false
        }
        return true
    }

    /**
     * Returns true only for the download, share and like ids; any other id gives false and calls
     * no option.
     */
    fun onMediaOptionSelected(menuItem: MenuItem, options: MediaMenuOptions): Boolean {
        val handled: Boolean
        when (menuItem.itemId) {
            R.id.menuItemDownload -> {
                handled = true
                options.optionMediaDownload()
            }
            R.id.menuItemShare -> {
                handled = true
                options.optionMediaShare()
            }
            R.id.menuItemLikeMedia -> {
                handled = true
                options.optionMediaLike()
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    fun setMenuIsLiked(context: Context, isLiked: Boolean) {
        val likeMediaMenuItem = menu?.findItem(R.id.menuItemLikeMedia)
        likeMediaMenuItem?.let {
            // Filled heart when liked, empty heart otherwise.
            val drawable = if (isLiked) R.drawable.ic_heart_filled else R.drawable.ic_heart_empty
            it.icon = ContextCompat.getDrawable(context, drawable)
        }
    }
}
