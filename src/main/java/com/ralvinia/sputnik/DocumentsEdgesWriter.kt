/*
 * Writes each edge of a list through the edge's own marshaller; a null list writes nothing, and a
 * null edge passes a null marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DocumentsEdgesWriter : Function2<List<GetDocumentsByChildIdQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<GetDocumentsByChildIdQuery.Edge?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
