/*
 * View helpers that set visibility, measure a view's bottom edge including its margin, and test
 * whether a shown view overlaps the display; isVisibleOnScreen builds on visibleRect's screen
 * coordinates.
 */
package com.ralvinia.stardust.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

fun View.setIsVisible(isVisible: Boolean, defaultNonVisibleState: Int = View.GONE) {
    visibility = if (isVisible) View.VISIBLE else defaultNonVisibleState
}

fun View.absoluteBottom(): Int {
    // Margin counts only when the layout params carry margins, so bottom 200 with bottomMargin 16
    // gives 216, otherwise 200.
    return this.bottom + ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
    ?: 0)
}


fun View.isVisibleOnScreen(): Boolean {
    if (!isShown) {
        return false
    }

    val actualPosition = visibleRect()
    val screen = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) // This is full screen
    println("Screen: $screen Visible Rect: $actualPosition")
    // True when any part overlaps the display; intersect also shrinks actualPosition to the
    // overlap.
    return actualPosition.intersect(screen)
}

fun View.visibleRect(): Rect {
    val location = IntArray(2) // [0] -> x, [1] -> y
    getLocationOnScreen(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
