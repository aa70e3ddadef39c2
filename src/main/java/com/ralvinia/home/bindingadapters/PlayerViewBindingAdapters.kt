/*
 * Binding adapter that loads placeholder artwork into a PlayerView through GlideImageUtilities; a
 * null URL leaves the view unchanged.
 */
package com.ralvinia.home.bindingadapters

import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvinia.home.common.graphics.GlideImageUtilities

@BindingAdapter("setArtworkUrl")
fun setArtworkUrl(playerView: PlayerView, placeholderUrl: String?) {
    placeholderUrl?.let { GlideImageUtilities.loadExpPLayerPlaceholderImage(playerView, it) }
}
