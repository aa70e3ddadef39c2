/*
 * Shows the view or removes it from layout with GONE.
 */
package com.ralvinia.stardust.utilities

import android.view.View

fun View.setVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
