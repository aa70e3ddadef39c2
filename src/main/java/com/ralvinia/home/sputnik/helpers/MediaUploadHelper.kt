/*
 * Loads a media item's bytes through the content resolver, treating its url as a Uri. Read
 * failures and a missing stream give null rather than an exception.
 */
package com.ralvinia.home.sputnik.helpers

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException
import java.net.URISyntaxException

import model.Media

class MediaUploadHelper(private val contentResolver: ContentResolver, private val media: Media) {

    fun prepareByteArray(): ByteArray? {
        return try {
            ByteArrayConverter().fromURI(contentResolver, Uri.parse(media.url))
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

}
