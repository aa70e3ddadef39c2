package com.ralvinia.home.common.utilities

import android.app.Activity
import android.content.Intent
import android.net.Uri

/*
 * The purpose of this class is to create Intent actions.
 */
object IntentActions {
    /*
     * start intent with provided action and uri.
     */
    fun startAction(activity: Activity, action: String, uri: Uri) {
        // No resolve check is made first, so startActivity throws ActivityNotFoundException when
        // no installed app handles the action.
        val intent = Intent(action)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * The number is appended after "tel:" exactly as given, without trimming or encoding.
     */
    fun parseTelephone(phone: String): Uri = Uri.parse("tel:$phone")
}
