/*
 * Stateless function object wrapping LastUpdatedBy.invoke, so code expecting a (ResponseReader) ->
 * LastUpdatedBy function can read that nested object directly.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy

internal object LastUpdatedByReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.LastUpdatedBy =
      LastUpdatedBy.invoke(reader)
}
