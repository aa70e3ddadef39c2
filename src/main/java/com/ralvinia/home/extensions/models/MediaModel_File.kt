package com.ralvinia.home.extensions.models

import android.content.ContentResolver

import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.enums.EnumGeneralMimeType

import java.io.File
import java.io.FileNotFoundException

import model.Media

/**
 * Resolves the file backing this media, or null if it cannot be found.
 */
internal fun MediaModel.toFile(contentResolver: ContentResolver): File? {
  // Only FileNotFoundException becomes null; other failures during path resolution propagate to
  // the caller.
  return try {
    when (mediaSourceType) {
      // Gallery and video camera sources go through the content resolver; a null URL falls through
      // to the checks below.
      MediaSourceType.PHOTO_GALLERY, MediaSourceType.VIDEO_GALLERY, MediaSourceType.VIDEO_CAMERA -> media.url?.let {
        File(FileUtilities.getAbsolutePath(it, contentResolver))
      }

      else -> null
    } ?: if (media.url?.contains("com.ralvinia.home.files") == true) {
      File(media.url!!)
    } else {
      // Any other URL is resolved again via the content resolver; a null URL yields null.
      media.url?.let {
        File(FileUtilities.getAbsolutePath(it, contentResolver))
      }
    }
  } catch (e: FileNotFoundException) {
    e.printStackTrace()
    null
  }
}

internal fun MediaModel.requiresByteDataConversion(): Boolean {
  // Camera photos always need conversion; with no source type, only files under the app's own path
  // do.
  return when (mediaSourceType) {
    MediaSourceType.PHOTO_CAMERA -> true
    null -> media.url?.contains("com.ralvinia.home.files") == true
    else -> false
  }
}

/**
 * Indicates whether the Media object represents a video content. Determines if the MIME type
 * associated with the Media object corresponds to a video, helping to distinguish
 * between different types of Media content such as images or videos.
 *
 * @return Boolean indicating if the Media is a video content. If the MIME type
 *         is a video, it returns true; otherwise, false.
 */
fun Media.isVideoContent() = mimeType?.let {
  // A null MIME type gives false.
  MediaUtilities.getMediaMIMEType(mimeType!!) == EnumGeneralMimeType.Video
} ?: false

/**
 * Indicates whether the Media object represents visual content. Determines if the MIME type
 * associated with the Media object corresponds to visual content, helping to distinguish
 * between different types of Media content such as images or videos.
 *
 * @return Boolean indicating if the Media is visual content. If the MIME type
 *         is classified as image, it returns true; otherwise, false.
 */
val Media.isImageContent
  get() = mimeType != null && MediaUtilities.getMediaMIMEType(mimeType!!) == EnumGeneralMimeType.Image

/**
 * Indicates whether the Media object has been liked.
 *
 * This property checks the `isLiked` flag on the Media object and returns its value.
 * If the `isLiked` value is null, it defaults to false.
 *
 * @return Boolean indicating whether the Media object is liked. True if the `isLiked` value
 *         is true, otherwise false.
 */
fun Media.isLiked() = isLiked ?: false
