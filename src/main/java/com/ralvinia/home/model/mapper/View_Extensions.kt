/*
 * Visibility helpers: true shows a view and false removes it from layout (GONE, not INVISIBLE),
 * and a Group hands one click listener to each view it references.
 */
package com.ralvinia.home.model.mapper

import android.view.View
import androidx.constraintlayout.widget.Group

fun View.setVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmName("setVisibilityOf")
fun setVisibility(view: View, isVisible: Boolean) = view.setVisibility(isVisible)

fun Group.addOnClickListener(listener: (View) -> Unit) {
    referencedIds.forEach { id -> rootView.findViewById<View>(id)?.setOnClickListener(listener) }
}
