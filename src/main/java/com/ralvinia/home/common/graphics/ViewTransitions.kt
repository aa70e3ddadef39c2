package com.ralvinia.home.common.graphics

import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.addTransition(name: String) {
    transitionName = name
}

/**
 * Shows the view and slides it back to its resting position while fading it in.
 */
fun View.slideUpFromBottom(listener: AnimatorListenerAdapter? = null) {
    // Translation is not reset first, so the view slides only if an earlier call moved it.
    this.visibility = View.VISIBLE
    alpha = 0f
    animate()
            .translationY(0f)
            .alpha(1f)
            .setListener(listener)
            .start()
}

/**
 * Slides the view down by its own height while fading it out.
 * Note this.height.toFloat is pixel dependent and may not work in all
 * cases. Measured depth and width of the target view dependent.
 */
fun View.slideDownToBottom(listener: AnimatorListenerAdapter? = null) {

    // The view stays visible at zero alpha; nothing here changes its visibility.
    animate().translationY(this.height.toFloat())
            .setListener(listener)
            .alpha(0f).start()
}
