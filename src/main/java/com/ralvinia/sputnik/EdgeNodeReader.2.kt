package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one Node object. It is stateless, so one shared instance suffices.
 */
internal object EdgeNodeReader : Function1<ResponseReader, GetDocumentsByChildIdQuery.Node> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Node =
      GetDocumentsByChildIdQuery.Node(reader)
}
