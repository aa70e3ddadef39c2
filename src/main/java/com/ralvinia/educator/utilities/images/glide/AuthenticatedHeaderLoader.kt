/*
 * Supplies Glide with the URL and request headers for each GlideUrl image load, adding a bearer
 * Authorization header whenever a token is stored in AuthenticatedMediaRequester. The stream fetch
 * itself is delegated to the wrapped concrete loader.
 */
package com.ralvinia.educator.utilities.images.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaderFactory
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream
import java.net.MalformedURLException

class AuthenticatedHeaderLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) :
    BaseGlideUrlLoader<GlideUrl>(concreteLoader) {

    /**
     * Returns an empty string instead of throwing when the model is null or its URL is malformed.
     */
    override fun getUrl(model: GlideUrl?, width: Int, height: Int, options: Options?): String =
        try {
            model?.toURL()?.toString() ?: ""
        } catch (e: MalformedURLException) {
            ""
        }

    override fun getHeaders(
        model: GlideUrl?,
        width: Int,
        height: Int,
        options: Options?
    ): Headers? {
        // The token is read on every call, so a token set later applies to the next image request.
        val accessToken = getAccessToken()
        return if (accessToken != null) {
            LazyHeaders.Builder()
                .addHeader("Authorization", LazyHeaderFactory { "bearer $accessToken" })
                .build()
        } else {
            super.getHeaders(model, width, height, options)
        }
    }

    private fun getAccessToken(): String? = AuthenticatedMediaRequester().getToken()

    /**
     * Claims every GlideUrl model, so no GlideUrl falls through to another loader.
     */
    override fun handles(model: GlideUrl): Boolean = true
}
