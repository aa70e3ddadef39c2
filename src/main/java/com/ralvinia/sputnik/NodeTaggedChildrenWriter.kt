/*
 * Writes each TaggedChildren of a list through its own marshaller, the reverse of
 * NodeTaggedChildrenListReader; a null list writes nothing, and a null element passes a null
 * marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeTaggedChildrenWriter : Function2<List<GetDocumentsByChildIdQuery.TaggedChildren?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<GetDocumentsByChildIdQuery.TaggedChildren?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
