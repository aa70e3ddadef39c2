package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildListWriter : Function2<List<GetObservationByIdQuery.Child?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(childs: List<GetObservationByIdQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null element passes a null marshaller.
    childs?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
