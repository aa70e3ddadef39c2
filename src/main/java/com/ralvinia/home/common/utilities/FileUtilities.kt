/*
 * Creates, locates, reads, writes and deletes app files on Android storage, and resolves content
 * URIs to file paths through MediaStore queries. Image capture files are created as empty temp
 * files in internal, app-specific external or cache storage. createTemporaryImageFile then turns
 * them into FileProvider content URIs under fileAuthority. Generated names come from
 * createTimestampedFilename or createSignatureFilename, both built from the current time down to
 * milliseconds. The object keeps no state between calls beyond its constants.
 */
package com.ralvinia.home.common.utilities

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil

import androidx.core.content.FileProvider

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object FileUtilities {

    /**
     * Authority that createTemporaryImageFile passes to FileProvider.getUriForFile when it builds
     * content URIs.
     */
    const val fileAuthority = "com.ralvinia.home.files"

    enum class DirectoryType {
        Internal, // Files
        External, // External
        Cache  // Cache
    }

    /**
     * prefix starts generated file names, extension is appended as the suffix, and mimeType holds
     * the matching MIME type.
     */
    enum class FileType(val prefix: String, val extension: String, val mimeType: String) {
        PNG("PNG", ".png", "image/png"),
        JPEG("JPEG", ".jpeg", "image/jpeg"),
        PDF("PDF", ".pdf", "application/pdf"),
        MP3("MP3", ".mp3", "audio/mpeg"),
        MP4("MP4", ".mp4", "video/mp4"),
        HTML("HTML", ".html", "text/html")
    }

    /**
     * Returns null when the chosen create method throws IOException, for example when its target
     * folder is absent. Exceptions raised by FileProvider are not caught here.
     */
    fun createTemporaryImageFile(
        context: Context,
        directory: DirectoryType,
    ): Uri? {
        val imageFile = try {
            when (directory) {
                DirectoryType.Internal -> createInternalImageFile(context)
                DirectoryType.External -> createExternalImageFile(context)
                DirectoryType.Cache -> createInternalCacheImageFile(context)
            }
        } catch (e: IOException) {
            return null
        }
        return FileProvider.getUriForFile(context, fileAuthority, imageFile)
    }

    @Throws(IOException::class)
    fun createExternalImageFile(
        context: Context
    ): File {
        // createTempFile puts random characters between this prefix and the .jpeg suffix, so two
        // calls in the same millisecond still get distinct files.
        val imageFileName = createTimestampedFilename(FileType.JPEG.prefix)
        // getExternalFilesDir may return null when external storage is unavailable, and
        // createTempFile then falls back to the default temporary directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,
            FileType.JPEG.extension,
            storageDir
        )
    }

    @Throws(IOException::class)
    fun createExternalFile(
        fileType: FileType,
        storageLocation: String,
        suggestedFileName: String? = null,
    ): File {
        // Only builds the path and does not create the file. A null suggestedFileName gives PDF,
        // an underscore, the timestamp and .pdf, while "report" gives "report.pdf".
        val filename = (suggestedFileName ?: createTimestampedFilename(fileType.prefix)) + fileType.extension
        val storageDir = Environment.getExternalStoragePublicDirectory(storageLocation)
        return File(storageDir, filename)
    }

    @Throws(IOException::class)
    fun createInternalImageFile(
        context: Context
    ): File {
        val imageFileName = createTimestampedFilename(FileType.JPEG.prefix)
        // Expects the images subfolder of filesDir to exist already, since it is not created here
        // and createTempFile throws IOException otherwise.
        val storageDir = File(context.filesDir, "images")
        return File.createTempFile(
            imageFileName,
            FileType.JPEG.extension,
            storageDir
        )
    }

    @Throws(IOException::class)
    fun createInternalCacheImageFile(
        context: Context
    ): File {
        val fileName = createTimestampedFilename(FileType.JPEG.prefix)
        val storageDir = context.cacheDir
        return File.createTempFile(
            fileName,
            FileType.JPEG.extension,
            storageDir
        )
    }

    /**
     * The directory is created when missing, and a null directory makes the file path relative.
     * The file name is the timestamped name alone, with no extension added.
     */
    @Throws(IOException::class)
    fun saveBitmap(
        image: Bitmap,
        fileType: FileType,
        fileDirectory: File?,
    ): Uri {
        fileDirectory?.mkdirs()

        val timestampedFilename = createTimestampedFilename(fileType.prefix)
        val file = File(fileDirectory, timestampedFilename)
        // Removes any file with the same name before the stream opens, so the write starts from an
        // empty file.
        if (file.exists()) file.delete()
        try {
            val outputStream = FileOutputStream(file)
            // PNG is lossless, so its quality argument has no effect. Every other type, including
            // PDF or MP3, is written as JPEG at quality 90.
            if (fileType == FileType.PNG) {
                image.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            } else {
                image.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is logged and then rethrown, so callers still see the failure.
            throw e
        }
        // The returned Uri holds the bare absolute path with no scheme, not a content URI.
        return Uri.parse(file.absolutePath)
    }

    private fun createTimestampedFilename(fileTypePrefix: String): String {
        // The pattern gives an eight-digit date, an underscore and nine digits of hours, minutes,
        // seconds and milliseconds. The JPEG prefix therefore yields JPEG_, 8 digits, an
        // underscore and 9 digits.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(Date())
        val name = "${fileTypePrefix}_$timestamp"
        return name
    }

    /**
     * Reads the MediaStore DATA column of the first row. Returns null when the query gives no
     * cursor, no rows or no such column.
     */
    fun getPathFromURI(context: Context, uri: Uri): String? {
        var res: String? = null
        val proj: Array<String> = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = context.contentResolver.query(uri, proj, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex: Int = it.getColumnIndex(proj[0])
                if (columnIndex >= 0) res = it.getString(columnIndex)
            }
        }
        return res
    }

    fun getFileForDirectoryType(context: Context, directory: DirectoryType): File {
        val dir = when (directory) {
            DirectoryType.Internal -> context.filesDir
            // Unlike createExternalImageFile, External here is the root of shared external
            // storage, not an app-specific folder.
            DirectoryType.External -> Environment.getExternalStorageDirectory()
            DirectoryType.Cache -> context.cacheDir
        }
        return dir
    }

    /**
     * Falls back to the URI's string form when the query returns no cursor. An empty result or a
     * missing DATA column also ends in that fallback, because getString or getColumnIndexOrThrow
     * then throws into the catch.
     */
    fun getAbsolutePathFromURI(context: Context, contentUri: Uri): String {
        var cursor: Cursor? = null
        return try {
            val projection =
                arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            if (cursor == null) {
                contentUri.toString()
            } else {
                val column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                cursor.getString(column_index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            contentUri.toString()
        } finally {
            // Runs on every path, including both fallback returns.
            cursor?.close()
        }
    }

    fun getInputStreamFromContentUri(
        contentResolver: ContentResolver,
        contentUri: Uri,
    ): InputStream? {
        return contentResolver.openInputStream(contentUri)
    }

    /**
     * path is parsed as a URI string. Any exception during the query or read yields null.
     */
    fun getAbsolutePath(path: String, contentResolver: ContentResolver): String? {
        val uri = Uri.parse(path)
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(uri, Array(1) { MediaStore.Images.ImageColumns.DATA },
                null, null, null)
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            cursor?.moveToFirst()

            // The index is null only when the query returned no cursor. Returning from inside try
            // still runs the finally block.
            if (column_index == null) {
                return null
            }
            cursor?.getString(column_index)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            cursor?.close()
        }

    }

    @Throws(IOException::class)
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap {
        return MediaStore.Images.Media.getBitmap(
            context.contentResolver,
            uri
        )
    }

    /**
     * The IOException comes from opening or reading the file.
     */
    @Throws(IOException::class)
    fun readByteArrayFromInternalStorage(inputFile: File): ByteArray {
        // Create byte array of the same size as the file:
        val buffer = ByteArray(inputFile.length().toInt())

        // Read the File as byte array:
        val inputStream = BufferedInputStream(FileInputStream(inputFile))
        inputStream.read(buffer, 0, buffer.size)
        inputStream.close()
        return buffer
    }

    private fun createSignatureFilename(): String {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(Date())
        // Signature names are the timestamp plus .sign with no type prefix: 8 digits, an
        // underscore, 9 digits, then .sign.
        return "$timestamp.sign"
    }

    fun isLocalFile(url: String?): Boolean {
        return !URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)
    }

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        // Returns false both when the file is missing and when the delete fails.
        return if (file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    fun convertBitmapToByteArray(input: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG output ignores the quality value of 90, so the bytes are lossless.
        input.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }
    fun saveByteArrayToInternalStorage(
        folderName: String,
        inputByteArray: ByteArray,
        context: Context
    ): String {
        // getDir creates the private folder if it does not exist, so no mkdirs call is needed
        // before writing.
        val path = context.getDir(folderName, Context.MODE_PRIVATE)
        val fullPath = "${path.path}/${createSignatureFilename()}"
        val signatureFile = File(fullPath)
        val fos = FileOutputStream(signatureFile)
        fos.write(inputByteArray)
        fos.flush()
        fos.close()
        // The file name is generated here, so the returned path is the only record of where the
        // bytes went.
        return fullPath
    }
}
