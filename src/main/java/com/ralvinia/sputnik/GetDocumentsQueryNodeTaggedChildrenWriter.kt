/*
 * Writes each TaggedChildren entry's marshaller into the list item writer; a null list writes
 * nothing, and a null entry passes a null marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetDocumentsQueryNodeTaggedChildrenWriter : (List<GetDocumentsQuery.TaggedChildren?>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<GetDocumentsQuery.TaggedChildren?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
