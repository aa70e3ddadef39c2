/*
 * Writes each edge's marshaller into the list item writer; a null list writes nothing, and a null
 * edge passes a null marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetDocumentsQueryDocumentsEdgesWriter : (List<GetDocumentsQuery.Edge?>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<GetDocumentsQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
