package com.ralvinia.home.components.menu

/**
 * Provides media options interface
 */

interface MediaMenuOptions {
    /**
     * Called by MediaMenuComponent.onMediaOptionSelected for the matching menu item.
     */
    fun optionMediaDownload()
    fun optionMediaShare()
    fun optionMediaLike()

}
