/*
 * Turns bitmaps, files and content URIs into byte arrays. File and URI reads go through one
 * stream-copy routine that closes the stream. Failures show up differently: fromFile throws if the
 * file is missing, fromURI prints the error and returns null, and a read error yields null.
 */
package com.ralvinia.home.sputnik.helpers

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class ByteArrayConverter {

    fun fromBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100) : ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, quality, stream)
        val data = stream.toByteArray()
        // Recycles the caller's bitmap, so it must not be drawn or compressed again after this
        // call.
        bitmap.recycle()
        return data
    }

    @Throws(FileNotFoundException::class)
    fun fromFile(file: File) : ByteArray? {
        val stream: InputStream = FileInputStream(file)
        return fromInputStream(stream)
    }

    fun fromURI(contentResolver: ContentResolver, uri: Uri): ByteArray? {
        var byteArray : ByteArray? = null

        try {
            // If openInputStream returns null, byteArray stays null, the same result as a missing
            // file.
            contentResolver.openInputStream(uri)?.let {
                byteArray = fromInputStream(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return byteArray
    }

    private fun fromInputStream(inputStream: InputStream): ByteArray? {
        val byteBuffer = ByteArrayOutputStream()
        try {
            var len: Int
            // copy the stream one byte at a time
            while (inputStream.read().also { len = it } != -1) {
                byteBuffer.write(len)
            }
            inputStream.close()
        } catch (e: IOException) {
            // Close errors are swallowed so that the read failure still ends in a null return.
            try { inputStream.close() } catch (ignored: IOException) { }
            return null
        }

        return byteBuffer.toByteArray()
    }

}
