/*
 * Builds a share intent for files already stored in a Ralvinia_Sharing folder under the first
 * external pictures directory. Each file name is turned into a content URI through MediaUtilities.
 */
package com.ralvinia.home.helpers

import android.content.Context
import android.content.Intent
import android.os.Environment

import com.ralvinia.home.common.MediaUtilities

import java.io.File

object IntentHelper {

    fun createShareMediaIntent(context: Context?, downloadMediaFile: List<String>): Intent? {
        // Returns null when the context is null, or when no first external pictures directory is
        // available.
        context?.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)
            ?.getOrNull(0)
            ?.let { externalFilesDir ->
                val directory = File(externalFilesDir, "Ralvinia_Sharing")
                // Names whose content URI comes back null are dropped, so the intent can carry
                // fewer streams than names given, or none at all.
                val files =
                    downloadMediaFile.mapNotNull { fileName ->
                        val file = File(directory, fileName)
                        MediaUtilities.getMediaContentUri(
                            file,
                            context,
                            "com.ralvinia.home.files"
                        )
                    }
                return Intent().apply {
                    action = Intent.ACTION_SEND_MULTIPLE
                    // The wildcard type lets one intent carry files of mixed media kinds.
                    type = "*/*"
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files))
                }
            }

        return null
    }
}
