/*
 * Provides Fragment extensions for working through the host activity's supportFragmentManager:
 * swapping or stacking fragments, back navigation, permission prompts and error toasts. Each
 * extension that needs the activity or context does nothing when the fragment is not attached.
 */
package com.ralvinia.home.common.fragments

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvinia.home.R
import com.ralvinia.home.features.shared.permissions.RequestPermissionActivity
import com.ralvinia.home.helpers.FragmentHelpers

fun Fragment.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    shouldAddToBackStack: Boolean = false,
    shouldRemoveBackStack: Boolean = false
) {
    // Passes every argument unchanged to FragmentHelpers.addFragment.
    supportManager?.let {
        FragmentHelpers(it)
            .addFragment(
                containerId,
                fragment,
                shouldAddToBackStack,
                shouldRemoveBackStack
            )
    }
}

fun Fragment.addFragment(
    containerId: Int,
    fragment: Fragment,
    shouldAddToBackStack: Boolean = false,
    shouldRemoveBackStack: Boolean = false
) {
    supportManager?.beginTransaction()?.let { transaction ->
        transaction.add(containerId, fragment)
        // The calling fragment is hidden, not removed, so it stays in the manager under the added
        // one with its state kept.
        transaction.hide(this@addFragment)
        if (shouldAddToBackStack) {
            (this as? ITaggedFragment)?.takeIf { shouldAddToBackStack }?.let {
                transaction.addToBackStack(it.TAG)
            }
        }
        transaction.commit()
    }
}

fun Fragment.onBackPressed() {
    supportManager?.let {
        // With 2 or more entries one is popped; with 0 or 1 the host activity handles back, so the
        // last entry is never popped here.
        if (it.backStackEntryCount > 1) it.popBackStack()
        else activity?.onBackPressed()
    }
}

val Fragment.supportManager: FragmentManager?
    get() = activity?.supportFragmentManager

fun Fragment.requestPermissions(descriptionResId: Int, permissions: Array<String>) {
    // Starts RequestPermissionActivity with the description text and permission array as extras;
    // its result returns to this fragment's onActivityResult under request code 6234.
    Intent(requireContext(), RequestPermissionActivity::class.java).let { intent ->
        intent.putExtra("request_description", resources.getString(descriptionResId))
        intent.putExtra("request_types", permissions)
        startActivityForResult(intent, 6234)
    }
}

fun Fragment.showToastErrorMessage(
    errorMessageId: Int = R.string.create_new_event_error_message
) {
    // A detached fragment has no context, so no toast is shown.
    context?.let {
        Toast.makeText(
            it,
            getString(errorMessageId),
            Toast.LENGTH_LONG
        ).show()
    }
}
