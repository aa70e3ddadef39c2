/*
 * Writes a list of feelings into a response list by handing each element's marshaller to the item
 * writer in order; a null list writes nothing.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FeelingListWriter : Function2<List<GetObservationByIdQuery.Feeling?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(feelings: List<GetObservationByIdQuery.Feeling?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null element is not skipped; it passes a null marshaller to writeObject.
    feelings?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
