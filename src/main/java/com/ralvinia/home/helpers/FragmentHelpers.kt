/*
 * Replaces the fragment shown in a container in one FragmentManager transaction, optionally
 * clearing the back stack first. Fragments that implement ITaggedFragment get their TAG on both
 * the fragment and the back stack entry, while other fragments are never added to the back stack.
 */
package com.ralvinia.home.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.ralvinia.home.common.fragments.ITaggedFragment

class FragmentHelpers(private val fragmentManager: FragmentManager) {

    fun addFragment(
        containerId: Int,
        fragment: Fragment,
        shouldAddToBackStack: Boolean = false,
        shouldRemoveBackStack: Boolean = false
    ): Int {
        if (shouldRemoveBackStack) {
            removeBackStack()
        }
        // Returns the id from commitAllowingStateLoss. This is a back stack entry id only when
        // addToBackStack ran, and a negative number otherwise.
        return fragmentManager.beginTransaction().apply {
            (fragment as? ITaggedFragment)?.apply {
                replace(containerId, fragment, TAG)
                if (shouldAddToBackStack) {
                    addToBackStack(TAG)
                }
            } ?: replace(containerId, fragment)
        }.commitAllowingStateLoss()
    }

    private fun removeBackStack() {
        // Pops once for every entry currently on the back stack. Each pop is queued rather than
        // run at once.
        for (i in 0 until fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }
}
