package com.ralvinia.educator.utilities.images.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream

/**
 * Registers [HeaderLoaderFactory], so Glide's url loads carry the user's bearer token. Declared in
 * the manifest (meta-data value "GlideModule").
 */
@Suppress("DEPRECATION")
class AuthenticatedGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Glide's defaults
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(GlideUrl::class.java, InputStream::class.java, HeaderLoaderFactory())
    }
}
