/*
 * Writes media items to a response list one by one through their marshallers; a null list produces
 * no writes.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MediumListWriter : Function2<List<GetObservationByIdQuery.Medium?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(medias: List<GetObservationByIdQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    medias?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
