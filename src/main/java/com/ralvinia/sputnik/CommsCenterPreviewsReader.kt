/*
 * Exposes CommsCenterPreviews.invoke as a plain Kotlin function object, for callers that take a
 * (ResponseReader) -> CommsCenterPreviews function instead of a field mapper.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews

internal object CommsCenterPreviewsReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.CommsCenterPreviews =
      CommsCenterPreviews.invoke(reader)
}
