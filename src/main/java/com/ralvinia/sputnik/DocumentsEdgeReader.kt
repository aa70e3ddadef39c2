/*
 * Wraps the Edge constructor as a function object, building one Edge from a ResponseReader per
 * call.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object DocumentsEdgeReader : Function1<ResponseReader, GetDocumentsByChildIdQuery.Edge> {
  override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Edge =
      GetDocumentsByChildIdQuery.Edge(reader)
}
