package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContributorsWriter : (List<GetObservationByIdWithContentQuery.Contributor?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<GetObservationByIdWithContentQuery.Contributor?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items; a null element passes a null marshaller.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
