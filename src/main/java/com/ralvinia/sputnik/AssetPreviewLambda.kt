/*
 * Parses an AssetPreview fragment from a ResponseReader by delegating to AssetPreview.invoke, as a
 * reusable function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.AssetPreview

internal object AssetPreviewLambda : Function1<ResponseReader, AssetPreview> {
    override fun invoke(reader: ResponseReader): AssetPreview = AssetPreview.invoke(reader)
}
