/*
 * Builds an AuthenticatedHeaderLoader around whatever GlideUrl-to-InputStream loader the
 * multi-model factory supplies, so requests gain authentication headers while fetching stays with
 * that inner loader; teardown has nothing to release.
 */
package com.ralvinia.educator.utilities.images.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class HeaderLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
        AuthenticatedHeaderLoader(
            multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            )
        )

    override fun teardown() {
        // Nothing to release
    }
}
