/*
 * Lazily walks every descendant of a view, excluding the view itself, with a stack of pending
 * child sequences.
 */
package com.ralvinia.home.common.utilities

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Sequence over all descendant views of the given view.
 */
internal class ViewChildrenRecursiveSequence(
    private val view: View
) : Sequence<View> {

    override fun iterator(): Iterator<View> {
        // A view that is not a ViewGroup has no descendants, so the sequence is empty.
        if (view !is ViewGroup)
            return emptyList<View>().iterator()
        return RecursiveViewIterator(view)
    }

    private class RecursiveViewIterator(view: ViewGroup) : Iterator<View> {
        private val sequences = ArrayList<Sequence<View>>()
        private var current: Iterator<View> = view.children.iterator()

        override fun next(): View {
            return if (hasNext()) {
                val next = current.next()
                // Nested children are pushed and then visited only after the current level is used
                // up, last in first out: root children A holding a1, B holding b1, and C yield A,
                // B, C, b1, a1.
                if (next is ViewGroup && next.childCount > 0)
                    sequences.add(next.children)
                next
            } else {
                throw NoSuchElementException()
            }
        }

        override fun hasNext(): Boolean {
            if (!current.hasNext() && sequences.isNotEmpty())
                current = sequences.removeLast().iterator()
            return current.hasNext()
        }


        private fun <T> MutableList<T>.removeLast(): T {
            if (isEmpty())
                throw NoSuchElementException()
            return removeAt(size - 1)
        }
    }
}
