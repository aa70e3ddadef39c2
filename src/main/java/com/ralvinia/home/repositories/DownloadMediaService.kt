/*
 * Queues media downloads through Android's DownloadManager and runs them one at a time.
 * downloadMedia adds items as PENDING and launchDownload starts a chain only when none is running.
 * downloadNext enqueues the first pending item, and a background poll marks it SUCCESS or FAILED
 * and calls downloadNext again until no pending item is left, which clears isRunning. Each change
 * to the queue is posted to downloadQueueLiveData. Sharing items stay in the sharing cache folder
 * and their names go to fileNamesList; other items are copied into public storage and their cache
 * file is deleted.
 */
package com.ralvinia.home.repositories

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.addUniqueAndPost
import com.ralvinia.home.common.clearAndPost
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.NetworkUtilities
import com.ralvinia.home.extensions.models.isImageContent
import com.ralvinia.home.extensions.models.isVideoContent
import com.ralvinia.home.network.errors.MediaDownloadError
import com.ralvinia.home.repositories.DownloadMediaStatus.FAILED
import com.ralvinia.home.repositories.DownloadMediaStatus.SUCCESS
import java.io.File
import java.io.FileInputStream
import model.Media
import org.joda.time.DateTime

fun List<DownloadMediaItem>.countStatus(status: DownloadMediaStatus): Int {
    return count { it.status == status }
}

fun List<DownloadMediaItem>.getFailedItems(): List<DownloadMediaItem> {
    return filter { it.status == DownloadMediaStatus.FAILED }
}

/**
 * The sessionId of every item is a non-null Int, so passing null matches no item.
 */
fun List<DownloadMediaItem>.getSessionItems(sessionId: Int?): List<DownloadMediaItem> {
    return filter { it.sessionId == sessionId }
}

/**
 * Returns the first pending item in queue order, so items run in the order they were added, and a
 * retried item keeps its old place in the queue.
 */
fun List<DownloadMediaItem>.getNextPendingItem(): DownloadMediaItem? {
    return firstOrNull { it.status == DownloadMediaStatus.PENDING }
}

/**
 * With a null sessionId every failed item is reset to PENDING; otherwise only the failed items of
 * that session are reset.
 */
private fun List<DownloadMediaItem>.convertFailedToPending(sessionId: Int?) {
    var failedItems = getFailedItems()
    if (sessionId != null) {
        failedItems = failedItems.getSessionItems(sessionId)
    }
    failedItems.forEach {
        it.status = DownloadMediaStatus.PENDING
    }
}

object DownloadMediaService {

    private const val RALVINIA_MEDIA_FOLDER_NAME = "Ralvinia"

    /**
     * These build to "Ralvinia_TMP" for saved items and "Ralvinia_Sharing" for shared items.
     */
    const val RALVINIA_TMP_FOLDER_NAME = "${RALVINIA_MEDIA_FOLDER_NAME}_TMP"
    const val RALVINIA_TMP_SHARING_FOLDER_NAME = "${RALVINIA_MEDIA_FOLDER_NAME}_Sharing"

    /**
     * Relative MediaStore path used on Android 10 and later, so saved files land in
     * Downloads/Ralvinia.
     */
    private val RALVINIA_ALBUM_FOR_ANDROID_29 =
        Environment.DIRECTORY_DOWNLOADS + "/" + RALVINIA_MEDIA_FOLDER_NAME

    private const val NULL_URL_ERROR = "Download error: item url is null"
    private const val STORAGE_ERROR = "Download error: Storage file can not be created"

    /**
     * Both are assigned by setupDirectories, which only downloadMedia calls, so the download path
     * relies on downloadMedia having run first.
     */
    private lateinit var storageDir: File
    private lateinit var cacheDir: File

    /**
     * createSessionId returns the current value and then increments it, so the first ids are 1, 2,
     * 3; 0 is not issued until the counter wraps.
     */
    private var localRuntimeSessionId: Int = 1

    internal var downloadManager: DownloadManager? = null

    /**
     * True while a chain of downloadNext calls is active. launchDownload starts no second chain
     * while it is set, so only one DownloadManager request is tracked at a time.
     */
    private var isRunning = false
    private var downloadForSharing = false

    /**
     * The mutable queue list itself is posted, not a copy, so observers see later changes to it.
     */
    val downloadQueueLiveData = MutableLiveData<List<DownloadMediaItem>>()
    private val downloadQueue: MutableList<DownloadMediaItem> = mutableListOf()

    val fileNamesList = MutableLiveData<MutableList<String>>(mutableListOf())

    fun createSessionId() = localRuntimeSessionId++

    @Synchronized
    fun retryDownload(context: Context, sessionId: Int? = null) {
        downloadQueue.convertFailedToPending(sessionId)
        downloadQueueLiveData.postValue(downloadQueue)
        launchDownload(context)
    }

    @Synchronized
    fun discardDownloadsItems(status: DownloadMediaStatus, sessionId: Int?) {
        // Only queue entries are dropped here; requests already handed to DownloadManager are not
        // removed.
        if (sessionId != null) {
            downloadQueue.removeAll { it.sessionId == sessionId && it.status == status }
        } else {
            downloadQueue.removeAll { it.status == status }
        }
        downloadQueueLiveData.postValue(downloadQueue)
    }

    @Synchronized
    fun discardDownloadsItemsForSession(sessionId: Int, stopRunning: Boolean) {
        val downloadItemsToBeRemoved = downloadQueue.filter {
            it.sessionId == sessionId
        }
        removeItemsFromDownloadManager(downloadItemsToBeRemoved)
        downloadQueue.removeAll { it.sessionId == sessionId }
        // Removing a request makes its poller find no row. With stopRunning false, isRunning stays
        // true and that poller calls downloadNext, so items of other sessions continue. With
        // stopRunning true, the chain ends there.
        isRunning = stopRunning.not()

        // Only cleared when the latest batch was for sharing.
        if (downloadForSharing) fileNamesList.clearAndPost()

        downloadQueueLiveData.postValue(downloadQueue)
    }

    @Synchronized
    fun discardAllDownloadsItems() {
        removeItemsFromDownloadManager(downloadQueue)
        // With isRunning false, the poller of a just-removed request ends without calling
        // downloadNext.
        isRunning = false
        downloadQueue.clear()
        downloadQueueLiveData.postValue(downloadQueue)
    }

    private fun removeItemsFromDownloadManager(downloadQueue: List<DownloadMediaItem>) {
        downloadQueue.forEach { item ->
            item.downloadID?.let {
                downloadManager?.remove(it)
            }
        }
    }

    @Synchronized
    fun downloadMedia(
        mediaItems: List<Media>,
        context: Context,
        sessionId: Int,
        downloadForSharing: Boolean = false
    ) {
        // This flag only tells the latest batch, for setupDirectories and the sharing clean-up.
        // Each item keeps its own batch's choice in forSharing, which decides its folder and
        // handling, so a later batch of the other kind does not change it.
        this.downloadForSharing = downloadForSharing
        // If no external files directory exists or the cache folder cannot be created, nothing is
        // queued and only the storage error is logged.
        if (setupDirectories(context)) {
            if (downloadManager == null) {
                downloadManager =
                    context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            }
            val downloadItems = mediaItems.map {
                DownloadMediaItem(
                    it,
                    DownloadMediaStatus.PENDING,
                    sessionId = sessionId,
                    forSharing = downloadForSharing
                )
            }

            // An item whose Media equals that of any existing entry, in any session or status, is
            // skipped. The old entry keeps its session and its forSharing value.
            downloadQueue.addUniqueMediaItem(downloadItems)
            downloadQueueLiveData.postValue(downloadQueue)
            launchDownload(context)
        } else logError(MediaDownloadError(STORAGE_ERROR))
    }

    @Synchronized
    private fun launchDownload(context: Context) {
        if (isRunning.not()) {
            isRunning = true
            downloadNext(context)
        }
    }

    @Synchronized
    private fun downloadNext(context: Context) {
        val mediaItem = downloadQueue.getNextPendingItem()
        if (mediaItem == null) {
            isRunning = false
            return
        }

        // When offline, the item is marked FAILED and downloadFailed calls downloadNext again.
        // Every pending item then fails in turn, one nested call per item.
        if (NetworkUtilities.isConnected(context)) {
            // The name is the current time plus the extension from getFileType. It is kept with
            // the item so the success step can find the file in the cache folder.
            val fileName = "${DateTime.now().toString("yyyy-MM-dd HH_mm_ss.SSSSSS")}${
                getFileType(mediaItem)
            }"
            val url = mediaItem.item.url
            if (url != null) {
                download(fileName, url, mediaItem, context)
            } else {
                // There is no downloadID yet, so this overload finds the entry by its Media.
                downloadFailed(mediaItem, context)
                logError(MediaDownloadError(NULL_URL_ERROR))
            }
        } else downloadFailed(mediaItem, context)
    }

    /**
     * The video check comes first; content that is neither video nor image gets no extension.
     */
    private fun getFileType(mediaItem: DownloadMediaItem) = when {
        mediaItem.item.isVideoContent() -> ".mp4"
        mediaItem.item.isImageContent -> ".jpeg"
        else -> ""
    }

    private fun download(fileName: String, url: String, mediaItem: DownloadMediaItem, context: Context) {
        val file = File(cacheDirFor(mediaItem.forSharing), fileName)
        val uri = getUri(url)

        val request = DownloadManager.Request(uri)
        // Only downloads saved to the gallery show a system notification.
        if (mediaItem.forSharing.not()) request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setDestinationUri(Uri.fromFile(file))
        request.allowScanningByMediaScanner()

        // downloadID is stored before tracking starts, so the discard methods and
        // downloadFailed(downloadID) can find this item.
        doAsync {
            downloadManager?.let { dManager ->
                val downloadID = dManager.enqueue(request)
                mediaItem.downloadID = downloadID
                dManager.trackDownloading(downloadID, context, fileName, mediaItem)
            }
        }
    }

    private fun getUri(url: String): Uri {
        // http and https URLs, and any string containing "content", are parsed as they are;
        // anything else is taken as a local path, so "/a/b.jpg" becomes a file URI.
        return if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            Uri.parse(url)
        } else if (url.contains("content")) {
            Uri.parse(url)
        } else {
            Uri.fromFile(File(url))
        }
    }

    // Polls the download until it reaches a paused, successful or failed state
    private fun DownloadManager.trackDownloading(downloadID: Long, context: Context, fileName: String, mediaItem: DownloadMediaItem) {
        var keepTrack = true

        doAsync {
            // Pending and running states fall through the when, so the loop keeps querying until a
            // final state, a missing row or an exception.
            while (keepTrack) {
                try {
                    val cursor = this@trackDownloading.query(DownloadManager.Query().setFilterById(downloadID))
                    if (cursor.moveToFirst()) {
                        when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_PAUSED -> {
                                // A paused download is removed and counted as failed, without
                                // waiting for it to resume.
                                this@trackDownloading.remove(downloadID)
                                downloadFailed(downloadID, context)
                                cursor.logErrorReason("STATUS_PAUSED")
                                keepTrack = false
                            }
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                downloadFinishedSuccessfully(downloadID, context, fileName, mediaItem)
                                keepTrack = false
                            }
                            DownloadManager.STATUS_FAILED -> {
                                downloadFailed(downloadID, context)
                                cursor.logErrorReason("STATUS_FAILED")
                                keepTrack = false
                            }
                        }
                    } else {
                        keepTrack = false
                        if (isRunning) downloadNext(context)
                    }
                    cursor.close()
                } catch (e: Exception) {
                    downloadFailed(downloadID, context)
                    logError(e)
                    keepTrack = false
                }
            }
        }
    }

    /**
     * The numeric DownloadManager reason code is logged without translation.
     */
    private fun Cursor.logErrorReason(status: String) {
        val errorReason = getInt(getColumnIndex(DownloadManager.COLUMN_REASON))
        logError(MediaDownloadError("Download status: $status, reason: $errorReason"))
    }

    @Synchronized
    private fun downloadFinishedSuccessfully(downloadID: Long, context: Context, fileName: String, mediaItem: DownloadMediaItem) {
        // If the entry was discarded meanwhile, no status changes, but the file is still shared or
        // moved.
        downloadQueue.find { it.downloadID == downloadID }?.status = SUCCESS
        if (mediaItem.forSharing) {
            fileNamesList.addUniqueAndPost(fileName)
        } else {
            moveFileToGallery(fileName, context, mediaItem.item)
        }
        downloadQueueLiveData.postValue(downloadQueue)
        logResult(SUCCESS, context)
        downloadNext(context)
    }

    private fun moveFileToGallery(fileName: String, context: Context, media: Media) {
        val from = File(cacheDirFor(false), fileName)

        // On Android 10 and later, the file is inserted through MediaStore under
        // Downloads/Ralvinia. Images are re-encoded and videos are copied byte by byte. Older
        // versions copy the file into Pictures/Ralvinia and ask the media scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, RALVINIA_ALBUM_FOR_ANDROID_29)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, media.mimeType)

            if (media.isImageContent) context.saveImage(from, contentValues)
            else context.saveVideo(from, contentValues)
        } else {
            val to = File(storageDir, fileName)
            from.copyTo(to, overwrite = true)
            val contentUri = Uri.fromFile(from)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri))
            showFileInGallery(to, context)
        }

        // Only the non-sharing cache file is deleted; it is skipped when saveImage throws.
        from.delete()
    }

    private fun showFileInGallery(to: File, context: Context) {
        val uri = Uri.fromFile(to)
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also {
            it.data = uri
            context.sendBroadcast(it)
        }
    }

    @Synchronized
    private fun downloadFailed(downloadID: Long, context: Context) {
        downloadQueue.find { it.downloadID == downloadID }?.status = FAILED
        downloadQueueLiveData.postValue(downloadQueue)
        logResult(FAILED, context)
        downloadNext(context)
    }

    /**
     * Used before a request is enqueued, when only Media equality can identify the entry.
     */
    @Synchronized
    private fun downloadFailed(mediaItem: DownloadMediaItem, context: Context) {
        downloadQueue.find { it.item == mediaItem.item }?.status = FAILED
        downloadQueueLiveData.postValue(downloadQueue)
        logResult(FAILED, context)
        downloadNext(context)
    }

    /**
     * Each accepted item is added at once, so a repeated Media within newItems is also skipped.
     */
    private fun MutableList<DownloadMediaItem>.addUniqueMediaItem(newItems: List<DownloadMediaItem>) {
        newItems.forEach { item ->
            if (none { it.item == item.item }) add(item)
        }
    }

    private fun logError(throwable: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(throwable)
    }

    /**
     * Only the final states are logged, as one event with a success or failure result; PENDING and
     * a null context log nothing.
     */
    private fun logResult(status: DownloadMediaStatus, context: Context?) {
        if (context != null) {
            when (status) {
                SUCCESS -> {
                    val value = Bundle()
                    value.putString("result", "success")
                    AnalyticsEventLogger(context).logEvent("learning_download_media", value)
                }
                FAILED -> {
                    val value = Bundle()
                    value.putString("result", "failure")
                    AnalyticsEventLogger(context).logEvent("learning_download_media", value)
                }
                else -> {}
            }
        }
    }

    private fun setupDirectories(context: Context): Boolean {
        // Uses the first directory returned for Pictures; a null first entry makes setup fail.
        val externalFilesDir = context.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)?.get(0)
            ?: return false
        // A sharing batch empties the sharing folder before its items are queued.
        if (downloadForSharing) {
            cacheDir = File(externalFilesDir, RALVINIA_TMP_SHARING_FOLDER_NAME)
            deleteCachedSharedFiles()
        } else {
            cacheDir = File(externalFilesDir, RALVINIA_TMP_FOLDER_NAME)
        }

        storageDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ),
            RALVINIA_MEDIA_FOLDER_NAME
        )
        var success = true
        // Only the cache folder is created here, one level deep; storageDir is only assigned.
        if (!cacheDir.exists()) {
            success = cacheDir.mkdir()
        }
        return success
    }

    /**
     * The cache folder of an item's batch. Both folders sit in the external files directory that
     * setupDirectories put cacheDir in, and each was created when its first batch was queued.
     */
    private fun cacheDirFor(forSharing: Boolean) =
        File(cacheDir.parentFile, if (forSharing) RALVINIA_TMP_SHARING_FOLDER_NAME else RALVINIA_TMP_FOLDER_NAME)

    private fun Context.saveImage(from: File, contentValues: ContentValues) {
        val resolver = contentResolver
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        if (uri != null) {
            val outstream = resolver.openOutputStream(uri)
            // The whole image is decoded into memory and written as JPEG at quality 100, whatever
            // the source format.
            val bitmap = BitmapFactory.decodeFile(from.path)
            if (outstream != null) {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outstream)
                outstream.close()
            }
            // On a decode failure the empty MediaStore row is deleted and the exception reaches
            // the caller's catch in trackDownloading.
            if (bitmap == null) {
                resolver.delete(uri, null, null)
                throw IllegalStateException("Download error: image can not be decoded")
            }
        }

        contentValues.clear()
    }

    private fun Context.saveVideo(source: File, contentValues: ContentValues) {
        val resolver = contentResolver
        val relativeURI = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
        if (relativeURI != null) {
            resolver.writeFileToDisk(relativeURI, source)
        }
    }

    private fun ContentResolver.writeFileToDisk(relativeURI: Uri, source: File) {
        val outputStream = openOutputStream(relativeURI)
        val inputStream = FileInputStream(source.path)
        val buf = ByteArray(1024)
        var len: Int

        // Copies in 1 KB chunks until read returns -1 at end of file.
        while (inputStream.read(buf).also { len = it } > 0) outputStream?.write(buf, 0, len)

        outputStream?.flush()
        outputStream?.close()
        inputStream.close()
    }

    /**
     * Does nothing unless the latest batch was for sharing; only files directly in cacheDir are
     * deleted, not subfolders.
     */
    fun deleteCachedSharedFiles() {
        if (downloadForSharing) {
            cacheDir.listFiles()?.forEach {
                it.delete()
            }
        }
    }
}
