package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds an Edge from the reader. Field parsing is left to Edge's constructor.
 */
class EdgeFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Edge> {
  override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Edge =
      GetDocumentsByChildIdQuery.Edge(responseReader)
}
