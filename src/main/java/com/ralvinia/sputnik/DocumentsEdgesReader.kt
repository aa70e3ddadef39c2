/*
 * Reads one element of an edges list: readObject hands that element's nested reader to
 * DocumentsEdgeReader, which builds the Edge.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object DocumentsEdgesReader : Function1<ResponseReader.ListItemReader,
    GetDocumentsByChildIdQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetDocumentsByChildIdQuery.Edge =
      reader.readObject<GetDocumentsByChildIdQuery.Edge> {
    DocumentsEdgeReader(it)
  }
}
