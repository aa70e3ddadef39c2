/*
 * Builds an Intent that opens InboxDetailsActivity with a fragment class name and optional
 * fragment arguments as extras, or returns null when the Context is null.
 */
package com.ralvinia.home.features.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle

interface IInboxListView {

    fun getInboxDetailsActivityIntent(context: Context?, fragmentClassName: String, fragmentArgs: Bundle? = null) =
        context?.let { Intent(it, InboxDetailsActivity::class.java).apply {
            putExtra("FRAGMENT_TAG_KEY", fragmentClassName)
            putExtra("FRAGMENTS_ARG_KEY", fragmentArgs)
        }}
}
