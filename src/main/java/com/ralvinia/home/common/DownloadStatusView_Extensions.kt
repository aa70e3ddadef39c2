/*
 * Switches a DownloadStatusView between a pending banner that shows the remaining item count and a
 * success banner with a fixed icon. Each function fills both text views, sets the animation view,
 * then makes the banner visible through setVisibility. The two pending variants differ only in
 * their title string.
 */
package com.ralvinia.home.common

import android.view.View
import com.ralvinia.home.R
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.molecules.DownloadStatusView

fun DownloadStatusView.displayPendingState(remainingItems: Int) {
    tvTitle.text =
        context.getString(R.string.download_banner_title, remainingItems)
    tvSubtitle.text =
        context.getString(R.string.download_banner_description)
    // Starts the loading animation only when the banner is not yet visible and items remain, so
    // repeated count updates don't restart it.
    if (visibility != View.VISIBLE && remainingItems > 0) {
        lvDownloadAnimation.setAnimation("loading_animation.json")
    }
    setVisibility(this, true)
}

fun DownloadStatusView.displaySuccessState() {
    tvTitle.text = context.getString(R.string.download_success_banner_title)
    tvSubtitle.text = context.getString(R.string.download_success_banner_description)
    // Clears any running animation before swapping in the static success drawable.
    lvDownloadAnimation.clearAnimation()
    lvDownloadAnimation.setImageDrawable(context.getDrawable(R.drawable.ic_download_successfull))
    setVisibility(this, true)
}

fun DownloadStatusView.displayPendingStateForSharing(remainingItems: Int) {
    tvTitle.text =
        context.getString(R.string.download_banner_title_for_sharing, remainingItems)
    tvSubtitle.text =
        context.getString(R.string.download_banner_description)
    if (visibility != View.VISIBLE && remainingItems > 0) {
        lvDownloadAnimation.setAnimation("loading_animation.json")
    }
    setVisibility(this, true)

}
