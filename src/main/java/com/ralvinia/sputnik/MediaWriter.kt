/*
 * Writes each Medium in a list to a response list writer through the element's own marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MediaWriter : (List<GetObservationByIdWithContentQuery.Medium?>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(value: List<GetObservationByIdWithContentQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null element passes a null marshaller.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
