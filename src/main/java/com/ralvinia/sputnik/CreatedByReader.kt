/*
 * Stateless function object wrapping CreatedBy.invoke, so code expecting a (ResponseReader) ->
 * CreatedBy function can read that nested object directly.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.CommsCentrePreviewsByServiceFkeyQuery.CreatedBy

internal object CreatedByReader : Function1<ResponseReader, CommsCentrePreviewsByServiceFkeyQuery.CreatedBy> {
  override fun invoke(reader: ResponseReader): CommsCentrePreviewsByServiceFkeyQuery.CreatedBy =
      CreatedBy.invoke(reader)
}
