/*
 * Builds a version label from fixed name, code and flavor values and writes it into a TextLabel
 * through a formatted string resource.
 */
package com.ralvinia.home.common.utilities

import android.content.Context
import com.ralvinia.stardust.components.atoms.texts.TextLabel

object AppVersionUtilities {
    private fun getFullVersionInfo() : String {
        // With the current values this gives "2.1.3 (3063)"; the " S" suffix is added only for a
        // staging or bravo flavor, matched case-insensitively.
        val version = "${getVersionName()} (${getVersionCode()})".run {
            if (getBuildFlavor().equals("staging", true) || getBuildFlavor().equals("bravo", true))
                "$this S"
            else this
        }
        return version
    }

    fun setAppVersion(textView: TextLabel, resID:Int, context: Context) {
        textView.text = context.resources.getString(resID  , getFullVersionInfo())
    }

    private fun getBuildFlavor(): String = "production"

    private fun getVersionCode(): Int = 3063

    fun getVersionName(): String = "2.1.3"
}
