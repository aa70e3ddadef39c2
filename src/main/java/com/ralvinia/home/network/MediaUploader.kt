/*
 * Both uploadFile overloads wrap their content as a RequestBody and meet in upload. That method
 * builds the multipart form, wraps it for progress reporting, posts it with a bearer token, and
 * turns the reply into an id or an error for the completion.
 */
package com.ralvinia.home.network

import com.velralin.IAuthenticationManager
import com.velralin.SputnikConfiguration
import com.ralvinia.home.network.errors.EmptyBodyResponseError
import com.ralvinia.home.network.errors.MediaUploadError
import com.ralvinia.home.network.errors.UnsuccessfulRequestError
import networking.config.NetworkConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Uploads one media file to the gateway's media endpoint as multipart form data (fields
 * consumer_token and file) and answers the media id the server gives back ({"id": Int}).
 * Runs the request on the calling thread.
 */
class MediaUploader(
    private val authenticationManager: IAuthenticationManager,
    private val progressListener: MultiPartUploadProgressRequestBody.Listener? = null
) {

    /**
     * Streams the file from disk when the request is written. A mime type OkHttp cannot parse
     * leaves the part without a content type.
     */
    fun uploadFile(consumerToken: String, file: File, fileName: String, mimeType: String, completion: (Int?, Error?) -> Unit) =
        upload(consumerToken, file.asRequestBody(mimeType.toMediaTypeOrNull()), fileName, completion)

    /**
     * Same as the File overload, but the whole content is already in memory.
     */
    fun uploadFile(consumerToken: String, byteArray: ByteArray, fileName: String, mimeType: String, completion: (Int?, Error?) -> Unit) =
        upload(consumerToken, byteArray.toRequestBody(mimeType.toMediaTypeOrNull()), fileName, completion)

    private fun upload(consumerToken: String, content: RequestBody, fileName: String, completion: (Int?, Error?) -> Unit) {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("consumer_token", consumerToken)
            .addFormDataPart("file", fileName, content)
            .build()
        // The gateway URL is read from the current network environment on each call, and the
        // access token is read once, when the request is built.
        val request = Request.Builder()
            .url(NetworkConfig(SputnikConfiguration.networkEnvironment).gatewayEndpoint + MEDIA_PATH)
            .header(NetworkKeys.AUTHORIZATION_KEY, "Bearer ${authenticationManager.accessToken}")
            .post(MultiPartUploadProgressRequestBody(body, progressListener))
            .build()
        try {
            OkHttpClient().newCall(request).execute().use { response ->
                val responseBody = response.body?.string()
                when {
                    !response.isSuccessful -> completion(null, UnsuccessfulRequestError(response.code, response.message))
                    responseBody.isNullOrEmpty() -> completion(null, EmptyBodyResponseError())
                    else -> completion(JSONObject(responseBody).getInt("id"), null)
                }
            }
        } catch (e: IOException) {
            completion(null, MediaUploadError(e.message))
        } catch (e: JSONException) {
            // A body that is not JSON, or that lacks an integer id, ends here as a
            // MediaUploadError.
            completion(null, MediaUploadError(e.message))
        }
    }

    companion object {
        private const val MEDIA_PATH = "/media"
    }
}
