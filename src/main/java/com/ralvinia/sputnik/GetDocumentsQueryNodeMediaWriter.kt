/*
 * Writes each medium's marshaller into the list item writer; a null list writes nothing, and a
 * null medium passes a null marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetDocumentsQueryNodeMediaWriter : (List<GetDocumentsQuery.Medium?>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<GetDocumentsQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
