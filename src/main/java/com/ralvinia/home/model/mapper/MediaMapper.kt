/*
 * Wraps a local Uri in a Media value, using the caller's id and a MIME type resolved through the
 * Context.
 */
package com.ralvinia.home.model.mapper

import android.content.Context
import android.net.Uri
import com.ralvinia.home.common.MediaUtilities
import model.Media

object MediaMapper {

    fun createFromUri(context: Context, uri: Uri, id: Int): Media {
        val mimeType: String? = MediaUtilities.getMimeType(context, uri)

        // Apart from the id and MIME type, uri.path and two copies of uri.toString() fill the only
        // non-null slots.
        return Media(
            id, null, null, null, mimeType,
            uri.path, null, uri.toString(),
            null, uri.toString(),
            null
        )
    }
}
