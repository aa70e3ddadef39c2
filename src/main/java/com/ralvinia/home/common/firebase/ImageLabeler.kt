/*
 * Runs ML Kit on-device image labelling on a bitmap or a file Uri. prepare turns the source into
 * an InputImage, shouldPerformLabelling checks that the Uri's MIME type is an image, and
 * labelImage hands labels at or above defaultThreshold to a callback.
 */
package com.ralvinia.home.common.firebase

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabel
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.model.enums.EnumGeneralMimeType
import java.io.IOException

class ImageLabeler(
    private val context: Context,
    private val defaultThreshold: Float = 0.7f,
) {
    fun prepare(bitmap: Bitmap, rotation: Int): InputImage {
        return InputImage.fromBitmap(bitmap, rotation)
    }

    /**
     * A file that cannot be read gives null after the IOException is printed.
     */
    fun prepare(fileUri: Uri): InputImage? {
        val inputImage = try {
            InputImage.fromFilePath(context, fileUri)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        return inputImage
    }

    /**
     * Completion gets labels, possibly empty, with null on success, or null with an Error holding
     * the exception message on failure. Each call builds a new client, closed once the task ends
     * either way.
     */
    fun labelImage(
        inputImage: InputImage,
        completion: (List<ImageLabel>?, Error?) -> Unit,
    ) {
        val options = ImageLabelerOptions.Builder()
            .setConfidenceThreshold(defaultThreshold)
            .build()

        val labeler = ImageLabeling.getClient(options)
        labeler.process(inputImage)
            .addOnSuccessListener { labels ->
                completion.invoke(labels, null)
            }
            .addOnFailureListener { exception ->
                completion.invoke(null, Error(exception.message))
            }
            .addOnCompleteListener {
                labeler.close()
            }
    }

    fun shouldPerformLabelling(fileUri: Uri): Boolean {
        val mimeType = MediaUtilities.getMimeType(context, fileUri)

        // A Uri whose MIME type cannot be found counts as not an image.
        return mimeType?.let {
            MediaUtilities.getMediaMIMEType(mimeType) == EnumGeneralMimeType.Image
        } ?: kotlin.run {
            false
        }
    }
}
