/*
 * Returns a lazy sequence of all descendants, excluding this view.
 */
package com.ralvinia.home.common.utilities

import android.view.View

fun View.childrenRecursiveSequence(): Sequence<View> {
    return ViewChildrenRecursiveSequence(this)
}
