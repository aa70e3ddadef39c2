package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Context's constructor reads every field, so this only forwards the reader.
 */
class ContextMapper : ResponseFieldMapper<CommsCentrePreviewsByServiceIdQuery.Context> {
  public override fun map(responseReader: ResponseReader): CommsCentrePreviewsByServiceIdQuery.Context? =
      CommsCentrePreviewsByServiceIdQuery.Context(responseReader)
}
