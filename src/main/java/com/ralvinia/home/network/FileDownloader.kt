/*
 * Fetches a file over HTTP with a bearer token and saves it in the cache directory under one fixed
 * name, so each download replaces the previous file. The outcome goes to the completion as either
 * a file or an error, on the caller's thread, while the response is still open.
 */
package com.ralvinia.home.network

import android.content.Context
import com.velralin.IAuthenticationManager
import com.ralvinia.home.network.errors.EmptyBodyResponseError
import com.ralvinia.home.network.errors.MediaDownloadError
import com.ralvinia.home.network.errors.UnsuccessfulRequestError
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file with the user's access token into the app's cache folder. Runs the request on
 * the calling thread.
 */
class FileDownloader(private val context: Context) {

    fun downloadFinancialStatement(authenticationManager: IAuthenticationManager, url: String, completion: (File?, Error?) -> Unit) {
        val request = Request.Builder()
            .url(url)
            .header(NetworkKeys.AUTHORIZATION_KEY, "Bearer ${authenticationManager.accessToken}")
            .build()
        try {
            OkHttpClient().newCall(request).execute().use { response ->
                val body = response.body
                // A failed status is reported before the body is looked at, so an error page is
                // never written to the file.
                when {
                    !response.isSuccessful -> completion(null, UnsuccessfulRequestError(response.code, response.message))
                    body == null -> completion(null, EmptyBodyResponseError())
                    else -> {
                        val file = File(context.cacheDir, FINANCIAL_STATEMENT_FILE_NAME)
                        // Streams the body straight to disk. An IOException while copying lands in
                        // the catch below as a MediaDownloadError.
                        file.outputStream().use { body.byteStream().copyTo(it) }
                        completion(file, null)
                    }
                }
            }
        } catch (e: IOException) {
            completion(null, MediaDownloadError(e.message ?: ""))
        }
    }

    companion object {
        private const val FINANCIAL_STATEMENT_FILE_NAME = "financial_statement.pdf"
    }
}
